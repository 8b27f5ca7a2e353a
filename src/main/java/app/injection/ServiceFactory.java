package app.injection;

import landing.LandingViewModel;

/**
 * Supplies a LandingViewModel through the module's provideLandingViewModel on every get(), without
 * caching.
 */
public final class ServiceFactory implements rj.a_2<LandingViewModel> {
  private final AppModule module;

  public ServiceFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public LandingViewModel get() {
    return provideService(module);
  }

  public static ServiceFactory create(AppModule module) {
    return new ServiceFactory(module);
  }

  public static LandingViewModel provideService(AppModule instance) {
    return li.c_2.e(instance.provideLandingViewModel());
  }
}
