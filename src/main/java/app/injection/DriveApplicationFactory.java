/*
 * Returns the DriveApplication that AppModule's provideApplication gives, after a null check.
 */
package app.injection;

import com.ixnevex.drive.DriveApplication;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DriveApplicationFactory implements Provider<DriveApplication> {
  private final AppModule module;

  public DriveApplicationFactory(AppModule module) {
    this.module = module;
  }

  /**
   * Delegates to the static method on each call; this class holds no application instance of its
   * own.
   */
  @Override
  public DriveApplication get() {
    return provideDriveApplication(module);
  }

  public static DriveApplicationFactory create(AppModule module) {
    return new DriveApplicationFactory(module);
  }

  /**
   * A null result throws NullPointerException.
   */
  public static DriveApplication provideDriveApplication(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideApplication());
  }
}
