/*
 * Provides WeatherApi through AppModule's provideWeatherService.
 */
package app.injection;

import api.WeatherApi;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RepositoryFactory implements Provider<WeatherApi> {
  private final AppModule module;

  public RepositoryFactory(AppModule module) {
    this.module = module;
  }

  /**
   * Every call goes back to the module; nothing is held between calls.
   */
  @Override
  public WeatherApi get() {
    return provideRepository(module);
  }

  public static RepositoryFactory create(AppModule module) {
    return new RepositoryFactory(module);
  }

  /**
   * Static form for callers that hold a module; a null result throws NullPointerException.
   */
  public static WeatherApi provideRepository(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideWeatherService());
  }
}
