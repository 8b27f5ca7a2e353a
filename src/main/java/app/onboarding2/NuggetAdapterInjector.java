/*
 * Static setters the app component calls on a built NuggetAdapter, each writing one dependency
 * straight into one adapter field. They are independent of each other, so their order does not
 * matter.
 */
package app.onboarding2;

import app.dalvinex.AppPreferences;
import app.util.AnalyticsLogger;
import com.ixnevex.drive.persistence.DriveDatabase;

/**
 * Sets the members the app component injects into NuggetAdapter, one field per method.
 */
public final class NuggetAdapterInjector {
  public static void injectDatabase(NuggetAdapter instance, DriveDatabase driveDatabase) {
    instance.mDriveDatabase = driveDatabase;
  }

  /**
   * The AnalyticsLogger is stored in the field mDriveGoogleAnalytics, whatever the parameter is
   * called.
   */
  public static void injectAnalyticsLogger(NuggetAdapter instance, AnalyticsLogger driveGoogleAnalytics) {
    instance.mDriveGoogleAnalytics = driveGoogleAnalytics;
  }

  public static void injectPreferencesHelper(NuggetAdapter instance, AppPreferences preferencesRepository) {
    instance.preferencesRepository = preferencesRepository;
  }
}
