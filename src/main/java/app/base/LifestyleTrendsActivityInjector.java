package app.base;

import app.dalvinex.AppPreferences;
import com.ixnevex.drive.persistence.db.DbHelper;
import com.ixnevex.drive.ui.DriveBaseActivity;

/**
 * Sets the members the app component injects into DriveBaseActivity, one field per method.
 */
public final class LifestyleTrendsActivityInjector {
  public static void injectDbHelper(DriveBaseActivity instance, DbHelper dbHelper) {
    instance.dbHelper = dbHelper;
  }

  public static void injectPreferencesHelper(DriveBaseActivity instance, AppPreferences preferencesRepository) {
    instance.preferencesRepository = preferencesRepository;
  }
}
