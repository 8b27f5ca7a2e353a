/*
 * Each static method copies its argument into one field of the BillingInfo, with no null check.
 * The methods are independent, so their call order does not matter.
 */
package app.billing;

import app.dalvinex.AppPreferences;
import app.util.AnalyticsLogger;
import com.ixnevex.drive.billing.BillingClientLifecycle;
import com.ixnevex.drive.billing.BillingInfo;
import com.ixnevex.drive.persistence.DriveDatabase;

/**
 * Sets the members the app component injects into BillingInfo, one field per method.
 */
public final class BillingInfoInjector {
  public static void injectBillingClientLifecycle(BillingInfo instance, BillingClientLifecycle billingClientLifecycle) {
    instance.billingClientLifecycle = billingClientLifecycle;
  }

  public static void injectAnalyticsLogger(BillingInfo instance, AnalyticsLogger driveGoogleAnalytics) {
    instance.mDriveGoogleAnalytics = driveGoogleAnalytics;
  }

  /**
   * The database goes to the m-prefixed mDriveDatabase, while preferencesRepository below keeps
   * the plain name.
   */
  public static void injectDatabase(BillingInfo instance, DriveDatabase driveDatabase) {
    instance.mDriveDatabase = driveDatabase;
  }

  public static void injectPreferencesHelper(BillingInfo instance, AppPreferences preferencesRepository) {
    instance.preferencesRepository = preferencesRepository;
  }
}
