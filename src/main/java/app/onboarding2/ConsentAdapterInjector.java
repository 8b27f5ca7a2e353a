package app.onboarding2;

import com.ixnevex.drive.persistence.DriveDatabase;

/**
 * Sets the members the app component injects into ConsentAdapter, one field per method.
 */
public final class ConsentAdapterInjector {
  public static void injectDatabase(ConsentAdapter instance, DriveDatabase database) {
    instance.database = database;
  }
}
