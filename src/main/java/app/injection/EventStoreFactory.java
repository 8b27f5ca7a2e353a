package app.injection;

import app.util.AppExecutors;

/**
 * Supplies the module's AppExecutors. Each get() calls provideAppExecutors again, with no caching
 * here.
 */
public final class EventStoreFactory implements rj.a_2<AppExecutors> {
  private final AppModule module;

  public EventStoreFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public AppExecutors get() {
    return provideEventStore(module);
  }

  public static EventStoreFactory create(AppModule module) {
    return new EventStoreFactory(module);
  }

  public static AppExecutors provideEventStore(AppModule instance) {
    return li.c_2.e(instance.provideAppExecutors());
  }
}
