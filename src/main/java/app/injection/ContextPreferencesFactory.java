/*
 * Produces MaxPreferences through AppModule, with the Context taken from a provider on each
 * request.
 */
package app.injection;

import android.content.Context;

import app.preferences.MaxPreferences;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContextPreferencesFactory implements Provider<MaxPreferences> {
  private final AppModule module;

  /**
   * Stored unresolved: its get() runs only inside this factory's get(), never in the constructor.
   */
  private final Provider<Context> contextProvider;

  /**
   * Neither argument is checked for null; a null one shows up only at the first get().
   */
  public ContextPreferencesFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public MaxPreferences get() {
    return provideContextPreferences(module, contextProvider.get());
  }

  public static ContextPreferencesFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new ContextPreferencesFactory(module, contextProvider);
  }

  /**
   * If provideMaxPreferences returns null, checkNotNullFromProvides throws NullPointerException.
   */
  public static MaxPreferences provideContextPreferences(AppModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideMaxPreferences(context));
  }
}
