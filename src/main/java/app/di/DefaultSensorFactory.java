/*
 * Picks the motion sensor: the device's default linear acceleration sensor when present, otherwise
 * its default accelerometer.
 */
package app.di;

import android.hardware.Sensor;
import android.hardware.SensorManager;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DefaultSensorFactory implements Provider {
  public final AppModule module;

  public final Provider<SensorManager> sensorManagerProvider;

  public DefaultSensorFactory(AppModule module, Provider<SensorManager> sensorManagerProvider) {  
    this.module = module;
    this.sensorManagerProvider = sensorManagerProvider;
  }

  @Override
  public Sensor get() {  
    // The SensorManager is obtained once and used for both lookups.
    SensorManager sensorManager = sensorManagerProvider.get();
    // use linear acceleration if available, fall back to the accelerometer
    Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_LINEAR_ACCELERATION);
    // When neither sensor exists, checkNotNull throws NullPointerException, so get fails on a
    // device without an accelerometer.
    return Preconditions.checkNotNull(
        sensor == null ? sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) : sensor,
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
