package app.di;

import audiosettings.AudioParams;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds a new AudioParams from the module's context on every get(). Nothing is cached.
 */
public final class AudioParamsFactory implements Provider {
  public final AudioConfigModule module;

  public AudioParamsFactory(AudioConfigModule module) {  
    this.module = module;
  }

  @Override
  public AudioParams get() {  
    return Preconditions.checkNotNull(
        new AudioParams(module.context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
