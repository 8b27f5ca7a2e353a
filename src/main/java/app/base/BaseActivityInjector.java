/*
 * Each static method writes its argument straight into one field of the given BaseActivity.
 * Nothing is checked, so a null argument leaves that field null. No method reads another's field,
 * so they can be called in any order.
 */
package app.base;

import app.dalvinex.AppPreferences;
import app.util.AnalyticsLogger;
import app.util.AppExecutors;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.ixnevex.drive.persistence.DriveDatabase;
import com.ixnevex.drive.persistence.tables.Profile;
import com.ixnevex.drive.ui.BaseActivity;
import com.squareup.otto.Bus;

/**
 * Sets the members the app component injects into BaseActivity, one field per method.
 */
public final class BaseActivityInjector {
  public static void injectAppExecutors(BaseActivity instance, AppExecutors appExecutors) {
    instance.appExecutors = appExecutors;
  }

  /**
   * The method is named injectDatabase, but the value is written to driveDatabase.
   */
  public static void injectDatabase(BaseActivity instance, DriveDatabase driveDatabase) {
    instance.driveDatabase = driveDatabase;
  }

  public static void injectBus(BaseActivity instance, Bus bus) {
    instance.bus = bus;
  }

  public static void injectFirebaseAnalytics(BaseActivity instance, FirebaseAnalytics firebaseAnalytics) {
    instance.firebaseAnalytics = firebaseAnalytics;
  }

  /**
   * The logger is stored in driveGoogleAnalytics, not in a field named after AnalyticsLogger.
   */
  public static void injectAnalyticsLogger(BaseActivity instance, AnalyticsLogger driveGoogleAnalytics) {
    instance.driveGoogleAnalytics = driveGoogleAnalytics;
  }

  public static void injectPreferencesHelper(BaseActivity instance, AppPreferences preferencesRepository) {
    instance.preferencesRepository = preferencesRepository;
  }

  /**
   * The profile is assigned as given, with no lookup or validation.
   */
  public static void injectProfile(BaseActivity instance, Profile profile) {
    instance.profile = profile;
  }
}
