/*
 * Four static setters, each writing one dependency into one SleepScoreFragment field. Call order
 * does not matter, but every call must come before the fragment uses the field it sets.
 */
package app.scoredetails;

import app.dalvinex.AppPreferences;
import app.util.AppExecutors;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.ixnevex.drive.persistence.DriveDatabase;

/**
 * Sets the members the app component injects into SleepScoreFragment, one field per method.
 */
public final class SleepScoreFragmentInjector {
  /**
   * The AppPreferences lands in the field dismissedAlerts.
   */
  public static void injectPreferencesHelper(SleepScoreFragment instance, AppPreferences dismissedAlerts) {
    instance.dismissedAlerts = dismissedAlerts;
  }

  public static void injectDatabase(SleepScoreFragment instance, DriveDatabase database) {
    instance.database = database;
  }

  /**
   * The AppExecutors goes into the field appSettings.
   */
  public static void injectAppExecutors(SleepScoreFragment instance, AppExecutors appSettings) {
    instance.appSettings = appSettings;
  }

  public static void injectFirebaseAnalytics(SleepScoreFragment instance, FirebaseAnalytics firebaseAnalytics) {
    instance.firebaseAnalytics = firebaseAnalytics;
  }
}
