/*
 * Hands out the otto Bus that AppModule provides, failing on null.
 */
package app.injection;

import com.squareup.otto.Bus;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BusFactory implements Provider<Bus> {
  private final AppModule module;

  public BusFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Bus get() {
    return provideBus(module);
  }

  public static BusFactory create(AppModule module) {
    return new BusFactory(module);
  }

  /**
   * Static, so it can be used without a factory; a null from provideBus throws
   * NullPointerException.
   */
  public static Bus provideBus(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideBus());
  }
}
