/*
 * Supplies AppExecutors from AppModule's provideAppExecutors and needs no other inputs.
 */
package app.injection;

import app.util.AppExecutors;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class EventStoreFactory implements Provider<AppExecutors> {
  private final AppModule module;

  public EventStoreFactory(AppModule module) {
    this.module = module;
  }

  /**
   * Calls the module on every request; no instance is stored.
   */
  @Override
  public AppExecutors get() {
    return provideEventStore(module);
  }

  public static EventStoreFactory create(AppModule module) {
    return new EventStoreFactory(module);
  }

  /**
   * Throws NullPointerException if the module yields null.
   */
  public static AppExecutors provideEventStore(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppExecutors());
  }
}
