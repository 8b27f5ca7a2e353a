/*
 * Provides SessionPreferences from AppModule, using a Context pulled from its provider on every
 * request.
 */
package app.injection;

import android.content.Context;

import app.preferences.SessionPreferences;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContextSyncFactory implements Provider<SessionPreferences> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public ContextSyncFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * Nothing is cached: each call fetches the Context and asks the module again.
   */
  @Override
  public SessionPreferences get() {
    return provideContextSync(module, contextProvider.get());
  }

  public static ContextSyncFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new ContextSyncFactory(module, contextProvider);
  }

  /**
   * Lets a caller that already holds a Context skip the Provider; a null from
   * provideSessionPreferences throws.
   */
  public static SessionPreferences provideContextSync(AppModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideSessionPreferences(context));
  }
}
