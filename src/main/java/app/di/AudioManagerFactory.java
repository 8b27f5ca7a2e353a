/*
 * Builds an AudioFocusRequester from the system AudioManager, looked up through the module's
 * context, and an AppStateObserver taken from the injected provider.
 */
package app.di;

import android.content.Context;
import android.media.AudioManager;

import app.session2.AudioFocusRequester;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import state.AppStateObserver;

/**
 * Implements the raw Provider type; the AudioFocusRequester return type of get is visible only
 * when called through this class.
 */
public final class AudioManagerFactory implements Provider {
  public final AudioConfigModule module;

  public final Provider<AppStateObserver> appStateObserverProvider;

  public AudioManagerFactory(AudioConfigModule module, Provider<AppStateObserver> appStateObserverProvider) {  
    this.module = module;
    this.appStateObserverProvider = appStateObserverProvider;
  }

  @Override
  public AudioFocusRequester get() {  
    // The observer is obtained before the system service lookup.
    AppStateObserver appStateObserver = appStateObserverProvider.get();
    return Preconditions.checkNotNull(
        new AudioFocusRequester((AudioManager) module.context.getSystemService(Context.AUDIO_SERVICE),
            appStateObserver),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
