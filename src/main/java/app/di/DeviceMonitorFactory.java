/*
 * Creates a new DeviceMonitor from the app module's context each time get is called.
 */
package app.di;

import dagger.internal.Preconditions;
import device.DeviceMonitor;
import javax.inject.Provider;

public final class DeviceMonitorFactory implements Provider {
  public final AppModule module;

  public DeviceMonitorFactory(AppModule module) {  
    this.module = module;
  }

  @Override
  public DeviceMonitor get() {  
    // The null check cannot fail here, because a constructor result is never null.
    return Preconditions.checkNotNull(
        new DeviceMonitor(module.context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
