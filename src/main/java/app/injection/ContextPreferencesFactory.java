package app.injection;

import android.content.Context;

import app.preferences.MaxPreferences;

/**
 * Supplies MaxPreferences from the module for a Context.
 */
public final class ContextPreferencesFactory implements rj.a_2<MaxPreferences> {
  private final AppModule module;

  private final rj.a_2<Context> contextProvider;

  public ContextPreferencesFactory(AppModule module, rj.a_2<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public MaxPreferences get() {
    // Context and preferences are both requested anew on every call. Any caching lives in the
    // module or the provider.
    return provideContextPreferences(module, contextProvider.get());
  }

  public static ContextPreferencesFactory create(AppModule module,
      rj.a_2<Context> contextProvider) {
    return new ContextPreferencesFactory(module, contextProvider);
  }

  public static MaxPreferences provideContextPreferences(AppModule instance, Context context) {
    return li.c_2.e(instance.provideMaxPreferences(context));
  }
}
