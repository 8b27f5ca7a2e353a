/*
 * Produces AnalyticsLogger instances from AppModule, passing in a Context fetched from the
 * injected provider.
 */
package app.injection;

import android.content.Context;

import app.util.AnalyticsLogger;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContextLoggerFactory implements Provider<AnalyticsLogger> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public ContextLoggerFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * Fetches the Context first, then calls the module, and repeats both steps on every call, so two
   * calls can return different loggers unless the module shares one.
   */
  @Override
  public AnalyticsLogger get() {
    return provideContextLogger(module, contextProvider.get());
  }

  public static ContextLoggerFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new ContextLoggerFactory(module, contextProvider);
  }

  /**
   * A null from the module surfaces here as NullPointerException.
   */
  public static AnalyticsLogger provideContextLogger(AppModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideAnalyticsLogger(context));
  }
}
