/*
 * Creates a new HandlerProvider named SmartAlarmSensorThread on every get call.
 */
package app.di;

import core.HandlerProvider;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SmartAlarmSensorThreadFactory implements Provider {
  public final AppModule module;

  public SmartAlarmSensorThreadFactory(AppModule module) {  
    this.module = module;
  }

  @Override
  public HandlerProvider get() {  
    // Differs from the movement thread factory only in the name passed; the second argument, 5, is
    // the same in both.
    return Preconditions.checkNotNull(
        new HandlerProvider("SmartAlarmSensorThread", 5),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
