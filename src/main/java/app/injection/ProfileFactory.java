package app.injection;

import com.ixnevex.drive.persistence.tables.Profile;

/**
 * Supplies the module's Profile. get() asks the module on every call, so instance sharing is up to
 * the module.
 */
public final class ProfileFactory implements rj.a_2<Profile> {
  private final AppModule module;

  public ProfileFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Profile get() {
    return provideProfile(module);
  }

  public static ProfileFactory create(AppModule module) {
    return new ProfileFactory(module);
  }

  public static Profile provideProfile(AppModule instance) {
    return li.c_2.e(instance.provideProfile());
  }
}
