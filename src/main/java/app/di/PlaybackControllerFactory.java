/*
 * Builds a PlaybackController from the app module's context and an AudioFocusRequester fetched
 * from the injected provider.
 */
package app.di;

import app.session2.AudioFocusRequester;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import playback.PlaybackController;

public final class PlaybackControllerFactory implements Provider {
  public final AppModule module;

  /**
   * Yields the AudioFocusRequester the controller receives; one is requested per get call.
   */
  public final Provider<AudioFocusRequester> notifierProvider;

  public PlaybackControllerFactory(AppModule module, Provider<AudioFocusRequester> notifierProvider) {  
    this.module = module;
    this.notifierProvider = notifierProvider;
  }

  @Override
  public PlaybackController get() {  
    return Preconditions.checkNotNull(
        new PlaybackController(module.context, notifierProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
