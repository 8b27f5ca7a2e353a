/*
 * Builds a new ActivityTracker from the Application supplied by the injected provider each time
 * get is called.
 */
package app.di;

import android.app.Application;

import activity.ActivityTracker;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Implements the raw Provider type, so callers going through the interface receive Object; only
 * calls through this class see the ActivityTracker return type.
 */
public final class ApplicationAudioFactory implements Provider {
  public final AppModule module;

  public final Provider<Application> applicationProvider;

  public ApplicationAudioFactory(AppModule module, Provider<Application> applicationProvider) {  
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ActivityTracker get() {  
    // The Application provider runs once per get.
    return Preconditions.checkNotNull(
        new ActivityTracker(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
