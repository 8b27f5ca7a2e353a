/*
 * Builds an EnvironmentMonitor from the app module's context, a HandlerProvider and an
 * InterruptionListener, each fetched from its provider on every get call.
 */
package app.di;

import core.HandlerProvider;
import dagger.internal.Preconditions;
import environment.EnvironmentMonitor;
import javax.inject.Provider;
import settings.InterruptionListener;

public final class EnvironmentMonitorFactory implements Provider {
  public final AppModule module;

  public final Provider<HandlerProvider> sensorThreadProvider;

  public final Provider<InterruptionListener> interruptionListenerProvider;

  public EnvironmentMonitorFactory(AppModule module, Provider<HandlerProvider> sensorThreadProvider,
      Provider<InterruptionListener> interruptionListenerProvider) {  
    this.module = module;
    this.sensorThreadProvider = sensorThreadProvider;
    this.interruptionListenerProvider = interruptionListenerProvider;
  }

  @Override
  public EnvironmentMonitor get() {  
    // Arguments are evaluated left to right, so the HandlerProvider is obtained before the
    // InterruptionListener, and a failure in either provider stops construction.
    return Preconditions.checkNotNull(
        new EnvironmentMonitor(module.context, sensorThreadProvider.get(), interruptionListenerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
