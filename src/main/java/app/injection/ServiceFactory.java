/*
 * Supplies LandingViewModel objects from AppModule's provideLandingViewModel, after a null check.
 */
package app.injection;

import landing.LandingViewModel;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ServiceFactory implements Provider<LandingViewModel> {
  private final AppModule module;

  public ServiceFactory(AppModule module) {
    this.module = module;
  }

  /**
   * Calls the module on every request, so how many instances exist is up to the module.
   */
  @Override
  public LandingViewModel get() {
    return provideService(module);
  }

  public static ServiceFactory create(AppModule module) {
    return new ServiceFactory(module);
  }

  /**
   * A null result throws NullPointerException.
   */
  public static LandingViewModel provideService(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideLandingViewModel());
  }
}
