/*
 * Builds a VolumeObserver from the app context, a HandlerProvider, an AudioFocusRequester and an
 * integer volume level computed from the AudioManager reached through the NotificationHolder.
 */
package app.di;

import android.media.AudioManager;

import app.session2.AudioFocusRequester;
import app.session2.NotificationHolder;
import settings.RecordingSettings;
import core.HandlerProvider;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import volume.VolumeObserver;

public final class VolumeObserverFactory implements Provider {
  public final AppModule module;

  public final Provider<HandlerProvider> sensorThreadProvider;

  public final Provider<AudioFocusRequester> audioFocusRequesterProvider;

  /**
   * The holder supplies the AudioManager used for the volume level through its audioFocusRequester
   * field, separately from the requester passed as the third argument, so the two can be different
   * objects.
   */
  public final Provider<NotificationHolder> notificationHolderProvider;

  public VolumeObserverFactory(AppModule module, Provider<HandlerProvider> sensorThreadProvider,
      Provider<AudioFocusRequester> audioFocusRequesterProvider,
      Provider<NotificationHolder> notificationHolderProvider) {  
    this.module = module;
    this.sensorThreadProvider = sensorThreadProvider;
    this.audioFocusRequesterProvider = audioFocusRequesterProvider;
    this.notificationHolderProvider = notificationHolderProvider;
  }

  /**
   * Example: a maximum music volume of 15 and a ratio of 0.5 give (int) 7.5 = 7, since the cast
   * truncates toward zero. Arguments are evaluated left to right, so the holder provider runs
   * after the handler and requester providers.
   */
  @Override
  public VolumeObserver get() {  
    // the volume level is a fraction of the maximum music stream volume
    return Preconditions.checkNotNull(
        new VolumeObserver(module.context, sensorThreadProvider.get(), audioFocusRequesterProvider.get(),
            (int) (notificationHolderProvider.get().audioFocusRequester.audioManager
                .getStreamMaxVolume(AudioManager.STREAM_MUSIC) * RecordingSettings.getVolumeRatio())),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
