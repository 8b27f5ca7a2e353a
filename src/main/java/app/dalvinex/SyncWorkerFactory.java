/*
 * Builds an OpenWeatherRepository around a WeatherApi taken from one Provider. create() only
 * stores the provider, and each get() pulls it once and returns a new repository.
 */
package app.dalvinex;

import api.WeatherApi;

import javax.inject.Provider;

public final class SyncWorkerFactory implements Provider<OpenWeatherRepository> {
  private final Provider<WeatherApi> provider;

  public SyncWorkerFactory(Provider<WeatherApi> provider) {
    this.provider = provider;
  }

  public static SyncWorkerFactory create(Provider<WeatherApi> provider) {
    return new SyncWorkerFactory(provider);
  }

  public static OpenWeatherRepository newInstance(WeatherApi weatherApi) {
    return new OpenWeatherRepository(weatherApi);
  }

  @Override
  public OpenWeatherRepository get() {
    return newInstance(provider.get());
  }
}
