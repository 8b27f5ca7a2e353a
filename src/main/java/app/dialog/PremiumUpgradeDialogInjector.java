package app.dialog;

import com.ixnevex.drive.billing.BillingClientLifecycle;

/**
 * Sets the members the app component injects into PremiumUpgradeDialog, one field per method.
 */
public final class PremiumUpgradeDialogInjector {
  public static void injectBillingClientLifecycle(PremiumUpgradeDialog instance, BillingClientLifecycle billingClientLifecycle) {
    instance.billingClientLifecycle = billingClientLifecycle;
  }
}
