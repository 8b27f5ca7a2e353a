/*
 * Builds a NotificationHolder from an AudioFocusRequester and the NotificationManager, both
 * obtained from injected providers on each get call.
 */
package app.di;

import android.app.NotificationManager;

import app.session2.AudioFocusRequester;
import app.session2.NotificationHolder;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NotifierFactory implements Provider {
  public final AudioConfigModule module;

  /**
   * Supplies the requester held by the notification holder; VolumeObserverFactory later reaches an
   * AudioManager through the holder's audioFocusRequester field.
   */
  public final Provider<AudioFocusRequester> audioPolicyProvider;

  public final Provider<NotificationManager> notificationManagerProvider;

  public NotifierFactory(AudioConfigModule module,
      Provider<AudioFocusRequester> audioPolicyProvider,
      Provider<NotificationManager> notificationManagerProvider) {  
    this.module = module;
    this.audioPolicyProvider = audioPolicyProvider;
    this.notificationManagerProvider = notificationManagerProvider;
  }

  @Override
  public NotificationHolder get() {  
    // The requester is fetched before the notification manager, following argument order.
    return Preconditions.checkNotNull(
        new NotificationHolder(audioPolicyProvider.get(), notificationManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
