package app.injection;

import android.content.Context;

import app.preferences.AlarmPreferences;

/**
 * Supplies AlarmPreferences built by the module for a Context.
 */
public final class ContextServiceFactory implements rj.a_2<AlarmPreferences> {
  private final AppModule module;

  private final rj.a_2<Context> contextProvider;

  public ContextServiceFactory(AppModule module, rj.a_2<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AlarmPreferences get() {
    // The Context is fetched from its provider on every call, so each result uses whatever Context
    // that provider returns then.
    return provideContextService(module, contextProvider.get());
  }

  public static ContextServiceFactory create(AppModule module,
      rj.a_2<Context> contextProvider) {
    return new ContextServiceFactory(module, contextProvider);
  }

  public static AlarmPreferences provideContextService(AppModule instance, Context context) {
    return li.c_2.e(instance.provideAlarmPreferences(context));
  }
}
