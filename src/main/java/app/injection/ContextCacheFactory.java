/*
 * Builds AuthPreferences from AppModule, using a Context taken from a second provider at the time
 * of the call.
 */
package app.injection;

import android.content.Context;

import app.preferences.AuthPreferences;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContextCacheFactory implements Provider<AuthPreferences> {
  private final AppModule module;

  /**
   * Read anew on each get(), so the module receives whatever Context this provider yields at that
   * moment.
   */
  private final Provider<Context> contextProvider;

  public ContextCacheFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AuthPreferences get() {
    return provideContextCache(module, contextProvider.get());
  }

  public static ContextCacheFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new ContextCacheFactory(module, contextProvider);
  }

  /**
   * Throws NullPointerException if provideAuthPreferences returns null.
   */
  public static AuthPreferences provideContextCache(AppModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthPreferences(context));
  }
}
