package settings;

import com.ixnevex.drive.billing.BillingClientLifecycle;
import com.ixnevex.drive.ui.settings.SettingsActivity;

/**
 * Sets the members the app component injects into SettingsActivity, one field per method.
 */
public final class SettingsActivityInjector {
  public static void injectBillingClientLifecycle(SettingsActivity instance, BillingClientLifecycle billingClientLifecycle) {
    instance.billingClientLifecycle = billingClientLifecycle;
  }
}
