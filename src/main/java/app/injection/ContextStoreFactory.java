/*
 * Supplies AppPreferences by passing a Context from a provider to AppModule.
 */
package app.injection;

import android.content.Context;

import app.preferences.AppPreferences;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContextStoreFactory implements Provider<AppPreferences> {
  private final AppModule module;

  /**
   * Queried once per get(); if this provider returns a new Context each time, the module gets a
   * new argument each time.
   */
  private final Provider<Context> contextProvider;

  public ContextStoreFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppPreferences get() {
    return provideContextStore(module, contextProvider.get());
  }

  public static ContextStoreFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new ContextStoreFactory(module, contextProvider);
  }

  /**
   * Can be called directly by a caller that already has a Context; a null result from the module
   * throws NullPointerException.
   */
  public static AppPreferences provideContextStore(AppModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppPreferences(context));
  }
}
