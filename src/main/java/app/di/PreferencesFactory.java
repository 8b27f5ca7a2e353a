/*
 * Wraps the injected SharedPreferences in a new InterruptionListener each time get is called,
 * returning the listener rather than the preferences themselves.
 */
package app.di;

import android.content.SharedPreferences;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import settings.InterruptionListener;

public final class PreferencesFactory implements Provider {
  public final AudioConfigModule module;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public PreferencesFactory(AudioConfigModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {  
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public InterruptionListener get() {  
    // Each call builds a separate listener over whatever preferences object the provider returns.
    return Preconditions.checkNotNull(
        new InterruptionListener(sharedPreferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
