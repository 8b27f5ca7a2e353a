/*
 * Each static method assigns its argument to one field of the BaseFragment without any check, and
 * none depends on another having run. There is no Profile setter here, unlike the activity
 * counterpart.
 */
package app.base;

import app.dalvinex.AppPreferences;
import app.util.AnalyticsLogger;
import app.util.AppExecutors;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.ixnevex.drive.persistence.DriveDatabase;
import com.squareup.otto.Bus;

/**
 * Sets the members the app component injects into BaseFragment, one field per method.
 */
public final class BaseFragmentInjector {
  public static void injectAppExecutors(BaseFragment instance, AppExecutors appExecutors) {
    instance.appExecutors = appExecutors;
  }

  public static void injectDatabase(BaseFragment instance, DriveDatabase driveDatabase) {
    instance.driveDatabase = driveDatabase;
  }

  public static void injectBus(BaseFragment instance, Bus bus) {
    instance.bus = bus;
  }

  public static void injectFirebaseAnalytics(BaseFragment instance, FirebaseAnalytics firebaseAnalytics) {
    instance.firebaseAnalytics = firebaseAnalytics;
  }

  public static void injectPreferencesHelper(BaseFragment instance, AppPreferences preferencesRepository) {
    instance.preferencesRepository = preferencesRepository;
  }

  /**
   * The fragment keeps the logger in mDriveGoogleAnalytics, with an m prefix, where the activity
   * uses driveGoogleAnalytics.
   */
  public static void injectAnalyticsLogger(BaseFragment instance, AnalyticsLogger driveGoogleAnalytics) {
    instance.mDriveGoogleAnalytics = driveGoogleAnalytics;
  }
}
