package app.navigation;

import com.ixnevex.drive.activities.navigation.GoToSleepActivity;
import com.ixnevex.drive.billing.BillingClientLifecycle;

/**
 * Sets the members the app component injects into GoToSleepActivity, one field per method.
 */
public final class GoToSleepActivityInjector {
  public static void injectBillingClientLifecycle(GoToSleepActivity instance, BillingClientLifecycle billingClientLifecycle) {
    instance.billingClientLifecycle = billingClientLifecycle;
  }
}
