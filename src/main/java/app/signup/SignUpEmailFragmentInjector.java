/*
 * Three static setters the app component calls on a SignUpEmailFragment, each assigning one
 * dependency to one field. They are independent of each other and must run before the fragment
 * reads those fields.
 */
package app.signup;

import app.dalvinex.AppPreferences;
import app.util.AnalyticsLogger;
import com.ixnevex.drive.persistence.DriveDatabase;
import onboarding.SignUpEmailFragment;

/**
 * Sets the members the app component injects into SignUpEmailFragment, one field per method.
 */
public final class SignUpEmailFragmentInjector {
  public static void injectDatabase(SignUpEmailFragment instance, DriveDatabase driveDatabase) {
    instance.driveDatabase = driveDatabase;
  }

  /**
   * The AnalyticsLogger is stored in mDriveGoogleAnalytics.
   */
  public static void injectAnalyticsLogger(SignUpEmailFragment instance, AnalyticsLogger driveGoogleAnalytics) {
    instance.mDriveGoogleAnalytics = driveGoogleAnalytics;
  }

  public static void injectPreferencesHelper(SignUpEmailFragment instance, AppPreferences preferencesRepository) {
    instance.preferencesRepository = preferencesRepository;
  }
}
