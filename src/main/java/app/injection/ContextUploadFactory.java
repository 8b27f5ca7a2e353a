/*
 * Creates UserPreferences through AppModule, with a Context obtained from a provider at the time
 * of the call.
 */
package app.injection;

import android.content.Context;

import app.preferences.UserPreferences;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContextUploadFactory implements Provider<UserPreferences> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  /**
   * Both references are stored as given, without checks; a missing one fails at the first get().
   */
  public ContextUploadFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public UserPreferences get() {
    return provideContextUpload(module, contextProvider.get());
  }

  public static ContextUploadFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new ContextUploadFactory(module, contextProvider);
  }

  /**
   * Wraps provideUserPreferences so that a null result throws NullPointerException instead of
   * being returned.
   */
  public static UserPreferences provideContextUpload(AppModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserPreferences(context));
  }
}
