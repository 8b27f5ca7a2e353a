package app.injection;

import android.content.Context;

import app.preferences.SessionPreferences;

/**
 * Supplies SessionPreferences built by the module for the Context that contextProvider returns at
 * each get(). No instance is kept here.
 */
public final class ContextSyncFactory implements rj.a_2<SessionPreferences> {
  private final AppModule module;

  private final rj.a_2<Context> contextProvider;

  public ContextSyncFactory(AppModule module, rj.a_2<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SessionPreferences get() {
    return provideContextSync(module, contextProvider.get());
  }

  public static ContextSyncFactory create(AppModule module,
      rj.a_2<Context> contextProvider) {
    return new ContextSyncFactory(module, contextProvider);
  }

  public static SessionPreferences provideContextSync(AppModule instance, Context context) {
    return li.c_2.e(instance.provideSessionPreferences(context));
  }
}
