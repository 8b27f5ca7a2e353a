/*
 * Looks up the system SensorManager through the app module's context.
 */
package app.di;

import android.content.Context;
import android.hardware.SensorManager;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SensorManagerFactory implements Provider {
  public final AppModule module;

  public SensorManagerFactory(AppModule module) {  
    this.module = module;
  }

  @Override
  public SensorManager get() {  
    // The cast passes null through, so a null lookup result reaches checkNotNull, which then
    // throws NullPointerException.
    return Preconditions.checkNotNull(
        (SensorManager) module.context.getSystemService(Context.SENSOR_SERVICE),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
