package contentdashboard;

import app.dalvinex.DashboardApi;
import com.ixnevex.drive.persistence.DriveDatabase;

/**
 * Sets the members the app component injects into ContentViewModel, one field per method.
 */
public final class ContentViewModelInjector {
  public static void injectDriveRepository(ContentViewModel instance, DashboardApi driveRepository) {
    instance.driveRepository = driveRepository;
  }

  public static void injectDatabase(ContentViewModel instance, DriveDatabase driveDatabase) {
    instance.driveDatabase = driveDatabase;
  }
}
