/*
 * Builds SensorData from the SensorManager, the chosen Sensor and a HandlerProvider, each fetched
 * from its provider on every get call.
 */
package app.di;

import android.hardware.Sensor;
import android.hardware.SensorManager;

import core.HandlerProvider;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import sensor.SensorData;

public final class SensorDataFactory implements Provider {
  public final AppModule module;

  public final Provider<SensorManager> sensorManagerProvider;

  /**
   * When bound to DefaultSensorFactory, this yields linear acceleration if the device has it,
   * otherwise the accelerometer.
   */
  public final Provider<Sensor> sensorProvider;

  public final Provider<HandlerProvider> sensorThreadProvider;

  public SensorDataFactory(AppModule module, Provider<SensorManager> sensorManagerProvider,
      Provider<Sensor> sensorProvider, Provider<HandlerProvider> sensorThreadProvider) {  
    this.module = module;
    this.sensorManagerProvider = sensorManagerProvider;
    this.sensorProvider = sensorProvider;
    this.sensorThreadProvider = sensorThreadProvider;
  }

  @Override
  public SensorData get() {  
    // The manager is fetched before the sensor and the handler provider, following argument order;
    // DefaultSensorFactory, if bound here, requests its own SensorManager separately.
    return Preconditions.checkNotNull(
        new SensorData(sensorManagerProvider.get(), sensorProvider.get(), sensorThreadProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
