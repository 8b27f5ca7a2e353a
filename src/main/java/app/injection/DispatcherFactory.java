package app.injection;

import app.dalvinex.DashboardApi;
import app.dalvinex.OpenWeatherRepository;

/**
 * Supplies a DashboardApi from the module's provideDriveRepository, which takes an
 * OpenWeatherRepository.
 */
public final class DispatcherFactory implements rj.a_2<DashboardApi> {
  private final AppModule module;

  private final rj.a_2<OpenWeatherRepository> dispatcherProvider;

  public DispatcherFactory(AppModule module,
      rj.a_2<OpenWeatherRepository> dispatcherProvider) {
    this.module = module;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public DashboardApi get() {
    // The OpenWeatherRepository is pulled from its provider on each call, before the module is
    // asked.
    return provideDispatcher(module, dispatcherProvider.get());
  }

  public static DispatcherFactory create(AppModule module,
      rj.a_2<OpenWeatherRepository> dispatcherProvider) {
    return new DispatcherFactory(module, dispatcherProvider);
  }

  public static DashboardApi provideDispatcher(AppModule instance,
      OpenWeatherRepository openWeatherRepository) {
    return li.c_2.e(instance.provideDriveRepository(openWeatherRepository));
  }
}
