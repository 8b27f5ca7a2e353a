// Stand-in for Google Play Billing (com.android.billingclient:billing), which is not served here.
// Only the members this app calls, written from its callers. See BillingClient for the behaviour.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
