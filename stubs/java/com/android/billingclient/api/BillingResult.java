// Stand-in for Google Play Billing (com.android.billingclient:billing), which is not served here.
// Only the members this app calls, written from its callers. See BillingClient for the behaviour.
package com.android.billingclient.api;

public final class BillingResult {
    private final int responseCode;
    private final String debugMessage;

    public BillingResult(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }

    public int getResponseCode() { return responseCode; }

    public String getDebugMessage() { return debugMessage; }
}
