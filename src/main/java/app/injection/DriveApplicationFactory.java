package app.injection;

import com.ixnevex.drive.DriveApplication;

/**
 * Supplies the module's DriveApplication. The static provideDriveApplication lets callers reach
 * the module without a factory instance.
 */
public final class DriveApplicationFactory implements rj.a_2<DriveApplication> {
  private final AppModule module;

  public DriveApplicationFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public DriveApplication get() {
    return provideDriveApplication(module);
  }

  public static DriveApplicationFactory create(AppModule module) {
    return new DriveApplicationFactory(module);
  }

  public static DriveApplication provideDriveApplication(AppModule instance) {
    return li.c_2.e(instance.provideApplication());
  }
}
