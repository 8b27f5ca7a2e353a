/*
 * Produces a DashboardApi by handing an OpenWeatherRepository, taken from its provider, to
 * AppModule's provideDriveRepository.
 */
package app.injection;

import app.dalvinex.DashboardApi;
import app.dalvinex.OpenWeatherRepository;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DispatcherFactory implements Provider<DashboardApi> {
  private final AppModule module;

  /**
   * Supplies the OpenWeatherRepository argument and is asked once on every get().
   */
  private final Provider<OpenWeatherRepository> dispatcherProvider;

  /**
   * Stores both arguments without checking them.
   */
  public DispatcherFactory(AppModule module,
      Provider<OpenWeatherRepository> dispatcherProvider) {
    this.module = module;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public DashboardApi get() {
    return provideDispatcher(module, dispatcherProvider.get());
  }

  public static DispatcherFactory create(AppModule module,
      Provider<OpenWeatherRepository> dispatcherProvider) {
    return new DispatcherFactory(module, dispatcherProvider);
  }

  /**
   * On each call the repository is fetched first, then the module is called; a null DashboardApi
   * throws NullPointerException.
   */
  public static DashboardApi provideDispatcher(AppModule instance,
      OpenWeatherRepository openWeatherRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideDriveRepository(openWeatherRepository));
  }
}
