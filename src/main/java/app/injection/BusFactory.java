package app.injection;

import com.squareup.otto.Bus;

/**
 * Supplies an Otto Bus from the module. get() delegates on every call.
 */
public final class BusFactory implements rj.a_2<Bus> {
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

  public static Bus provideBus(AppModule instance) {
    return li.c_2.e(instance.provideBus());
  }
}
