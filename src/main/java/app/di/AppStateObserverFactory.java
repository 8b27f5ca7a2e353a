/*
 * Supplies a new AppStateObserver on each get call, built around the ActivityTracker obtained from
 * the injected provider.
 */
package app.di;

import activity.ActivityTracker;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import state.AppStateObserver;

public final class AppStateObserverFactory implements Provider<AppStateObserver> {
  public final AppModule module;

  /**
   * Yields the ActivityTracker handed to each new observer; it is called once per get.
   */
  public final Provider<ActivityTracker> applicationProvider;

  public AppStateObserverFactory(AppModule module, Provider<ActivityTracker> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AppStateObserver get() {
    // The null check cannot fail here, because a constructor result is never null.
    return Preconditions.checkNotNull(
        new AppStateObserver(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
