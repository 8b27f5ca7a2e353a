/*
 * Builds an AudioConfiguration by passing freshly obtained AudioParams to the module's
 * audioConfiguration method, so the buffer floor and directory choice live in the module, not
 * here.
 */
package app.di;

import com.dorvedor.drive.audio.AudioConfiguration;

import audiosettings.AudioParams;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AudioConfigurationFactory implements Provider {
  public final AudioConfigModule module;

  public final Provider<AudioParams> audioParamsProvider;

  public AudioConfigurationFactory(AudioConfigModule module,
      Provider<AudioParams> audioParamsProvider) {  
    this.module = module;
    this.audioParamsProvider = audioParamsProvider;
  }

  @Override
  public AudioConfiguration get() {  
    // The params provider is called once per get, before the module method runs.
    return Preconditions.checkNotNull(
        module.audioConfiguration(audioParamsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
