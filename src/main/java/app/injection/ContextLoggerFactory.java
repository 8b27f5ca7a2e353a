package app.injection;

import android.content.Context;

import app.util.AnalyticsLogger;

/**
 * Supplies an AnalyticsLogger built by provideAnalyticsLogger for the Context that contextProvider
 * returns at each get(). Nothing is cached here.
 */
public final class ContextLoggerFactory implements rj.a_2<AnalyticsLogger> {
  private final AppModule module;

  private final rj.a_2<Context> contextProvider;

  public ContextLoggerFactory(AppModule module, rj.a_2<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AnalyticsLogger get() {
    return provideContextLogger(module, contextProvider.get());
  }

  public static ContextLoggerFactory create(AppModule module,
      rj.a_2<Context> contextProvider) {
    return new ContextLoggerFactory(module, contextProvider);
  }

  public static AnalyticsLogger provideContextLogger(AppModule instance, Context context) {
    return li.c_2.e(instance.provideAnalyticsLogger(context));
  }
}
