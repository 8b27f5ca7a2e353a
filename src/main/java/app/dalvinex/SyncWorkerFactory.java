package app.dalvinex;

import api.WeatherApi;

import rj.a_2;

/**
 * Each get() resolves the WeatherApi again and returns a fresh OpenWeatherRepository. No instance
 * is kept.
 */
public final class SyncWorkerFactory implements a_2<OpenWeatherRepository> {
  private final a_2<WeatherApi> provider;

  public SyncWorkerFactory(a_2<WeatherApi> provider) {
    this.provider = provider;
  }

  public static SyncWorkerFactory create(a_2<WeatherApi> provider) {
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
