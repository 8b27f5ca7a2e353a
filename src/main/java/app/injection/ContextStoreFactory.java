package app.injection;

import android.content.Context;

import app.preferences.AppPreferences;

/**
 * Supplies AppPreferences from the module for the Context its provider yields. Both are requested
 * afresh on every get(), and nothing is held between calls.
 */
public final class ContextStoreFactory implements rj.a_2<AppPreferences> {
  private final AppModule module;

  private final rj.a_2<Context> contextProvider;

  public ContextStoreFactory(AppModule module, rj.a_2<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppPreferences get() {
    return provideContextStore(module, contextProvider.get());
  }

  public static ContextStoreFactory create(AppModule module,
      rj.a_2<Context> contextProvider) {
    return new ContextStoreFactory(module, contextProvider);
  }

  public static AppPreferences provideContextStore(AppModule instance, Context context) {
    return li.c_2.e(instance.provideAppPreferences(context));
  }
}
