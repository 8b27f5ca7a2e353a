/*
 * Creates a new PlatformService from the app module's context each time get is called.
 */
package app.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import platform.PlatformService;

public final class PlatformServiceFactory implements Provider {
  public final AppModule module;

  public PlatformServiceFactory(AppModule module) {  
    this.module = module;
  }

  @Override
  public PlatformService get() {  
    // checkNotNull never throws here, since a newly constructed object is never null.
    return Preconditions.checkNotNull(
        new PlatformService(module.context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
