/*
 * Builds a new TouchSensor around the ActivityTracker obtained from the injected provider each
 * time get is called.
 */
package app.di;

import activity.ActivityTracker;
import activity.TouchSensor;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TouchSensorFactory implements Provider {
  public final AppModule module;

  /**
   * Yields an ActivityTracker; ApplicationAudioFactory builds one from the Application when that
   * is the bound provider.
   */
  public final Provider<ActivityTracker> applicationProvider;

  public TouchSensorFactory(AppModule module, Provider<ActivityTracker> applicationProvider) {  
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public TouchSensor get() {  
    return Preconditions.checkNotNull(
        new TouchSensor(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
