/*
 * Yields AlarmPreferences from AppModule, which takes a Context resolved at the time of the
 * request.
 */
package app.injection;

import android.content.Context;

import app.preferences.AlarmPreferences;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContextServiceFactory implements Provider<AlarmPreferences> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public ContextServiceFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * Does two lookups per call, the Context provider first and then the module; nothing is kept
   * between calls.
   */
  @Override
  public AlarmPreferences get() {
    return provideContextService(module, contextProvider.get());
  }

  /**
   * Equivalent to calling the constructor; each call makes a separate factory.
   */
  public static ContextServiceFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new ContextServiceFactory(module, contextProvider);
  }

  /**
   * Throws NullPointerException when provideAlarmPreferences returns null.
   */
  public static AlarmPreferences provideContextService(AppModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideAlarmPreferences(context));
  }
}
