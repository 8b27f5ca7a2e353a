/*
 * Returns the Profile that AppModule's provideProfile supplies, after a null check.
 */
package app.injection;

import com.ixnevex.drive.persistence.tables.Profile;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProfileFactory implements Provider<Profile> {
  private final AppModule module;

  public ProfileFactory(AppModule module) {
    this.module = module;
  }

  /**
   * Each call asks the module again; this factory keeps no Profile.
   */
  @Override
  public Profile get() {
    return provideProfile(module);
  }

  public static ProfileFactory create(AppModule module) {
    return new ProfileFactory(module);
  }

  /**
   * A null result throws NullPointerException.
   */
  public static Profile provideProfile(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideProfile());
  }
}
