package meldevio;

import app.dalvinex.DashboardApi;
import com.ixnevex.drive.DriveApplication;

/**
 * Sets the members the app component injects into MeldeVioViewModel, one field per method.
 */
public final class MeldeVioViewModelInjector {
  public static void injectDriveApplication(MeldeVioViewModel instance, DriveApplication driveApplication) {
    instance.driveApplication = driveApplication;
  }

  public static void injectDriveRepository(MeldeVioViewModel instance, DashboardApi driveRepository) {
    instance.driveRepository = driveRepository;
  }
}
