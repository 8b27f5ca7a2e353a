package app.base;

import app.dalvinex.AppPreferences;
import com.ixnevex.drive.persistence.DriveDatabase;

/**
 * Sets the members the app component injects into BaseViewModel, one field per method.
 */
public final class BaseViewModelInjector {
  public static void injectDatabase(BaseViewModel instance, DriveDatabase driveDatabase) {
    instance.driveDatabase = driveDatabase;
  }

  public static void injectPreferencesHelper(BaseViewModel instance, AppPreferences preferencesRepository) {
    instance.preferencesRepository = preferencesRepository;
  }
}
