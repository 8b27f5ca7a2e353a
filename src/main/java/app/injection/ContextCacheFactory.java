package app.injection;

import android.content.Context;

import app.preferences.AuthPreferences;

/**
 * Supplies AuthPreferences from the module, built for the Context taken from contextProvider on
 * each get(). This class keeps no instance between calls.
 */
public final class ContextCacheFactory implements rj.a_2<AuthPreferences> {
  private final AppModule module;

  private final rj.a_2<Context> contextProvider;

  public ContextCacheFactory(AppModule module, rj.a_2<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AuthPreferences get() {
    return provideContextCache(module, contextProvider.get());
  }

  public static ContextCacheFactory create(AppModule module,
      rj.a_2<Context> contextProvider) {
    return new ContextCacheFactory(module, contextProvider);
  }

  public static AuthPreferences provideContextCache(AppModule instance, Context context) {
    return li.c_2.e(instance.provideAuthPreferences(context));
  }
}
