package app.dialog;

import app.util.AnalyticsLogger;
import com.ixnevex.drive.billing.BillingClientLifecycle;

/**
 * Sets the members the app component injects into SubscriptionDialogFragment, one field per method.
 */
public final class SubscriptionDialogFragmentInjector {
  public static void injectBillingClientLifecycle(SubscriptionDialogFragment instance, BillingClientLifecycle billingClientLifecycle) {
    instance.billingClientLifecycle = billingClientLifecycle;
  }

  public static void injectAnalyticsLogger(SubscriptionDialogFragment instance, AnalyticsLogger driveGoogleAnalytics) {
    instance.mDriveGoogleAnalytics = driveGoogleAnalytics;
  }
}
