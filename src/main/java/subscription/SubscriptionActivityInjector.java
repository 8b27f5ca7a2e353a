package subscription;

import app.util.AnalyticsLogger;
import com.ixnevex.drive.billing.BillingClientLifecycle;
import com.ixnevex.drive.ui.subscription.SubscriptionActivity;

/**
 * Sets the members the app component injects into SubscriptionActivity, one field per method.
 */
public final class SubscriptionActivityInjector {
  public static void injectAnalyticsLogger(SubscriptionActivity instance, AnalyticsLogger driveGoogleAnalytics) {
    instance.mDriveGoogleAnalytics = driveGoogleAnalytics;
  }

  public static void injectBillingClientLifecycle(SubscriptionActivity instance, BillingClientLifecycle billingClientLifecycle) {
    instance.billingClientLifecycle = billingClientLifecycle;
  }
}
