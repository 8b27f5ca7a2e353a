// Stand-in for Google Play Billing (com.android.billingclient:billing), which is not served here.
// A plain stand-in, not a billing service: it connects at once, answers product queries from the
// app's two plans as a Play Console would hold them (with their prices) and holds no purchases,
// so the user stays unpaid: a purchase flow is refused with BILLING_UNAVAILABLE.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class BillingClient {

    public static final class BillingResponseCode {
        public static final int SERVICE_TIMEOUT = -3;
        public static final int FEATURE_NOT_SUPPORTED = -2;
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int SERVICE_UNAVAILABLE = 2;
        public static final int BILLING_UNAVAILABLE = 3;
        public static final int ITEM_UNAVAILABLE = 4;
        public static final int DEVELOPER_ERROR = 5;
        public static final int ERROR = 6;
        public static final int ITEM_ALREADY_OWNED = 7;
        public static final int ITEM_NOT_OWNED = 8;

        private BillingResponseCode() {}
    }

    public static final class ProductType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";

        private ProductType() {}
    }

    /** The app's plans (app/preferences/AppPreferences.kt), as the Play Console holds them. */
    private static final List<ProductDetails> products = Arrays.asList(
            plan("com.ixnevex.drive.android.subscription.monthly.autorenewing.trial", "$4.99", 4_990_000L, "P1M"),
            plan("com.ixnevex.drive.android.subscription.annual.autorenewing.trial", "$39.99", 39_990_000L, "P1Y"));

    private static ProductDetails plan(String id, String price, long micros, String period) {
        return new ProductDetails(id, ProductType.SUBS, Collections.singletonList(new ProductDetails.SubscriptionOfferDetails(
                "offer-" + id, new ProductDetails.PricingPhases(Collections.singletonList(
                        new ProductDetails.PricingPhase(price, period, micros))))), null);
    }

    private final PurchasesUpdatedListener listener;
    private boolean ready = false;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /**
     * The context is ignored in this stub, while Play Billing binds its service through it.
     */
    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) { this.listener = listener; return this; }

        /**
         * Has no effect here, unlike Play Billing, where it turns on support for pending
         * purchases.
         */
        public Builder enablePendingPurchases() { return this; }

        public BillingClient build() {
            if (listener == null) throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            return new BillingClient(listener);
        }
    }

    public boolean isReady() { return ready; }

    /** Play Billing answers its listeners on the main thread, whatever thread asked. */
    private static void onMain(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    /**
     * Ready at once and answered on the calling thread before returning, unlike Play Billing,
     * which connects asynchronously and calls back later.
     */
    public void startConnection(BillingClientStateListener stateListener) {
        ready = true;
        stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, ""));
    }

    public void endConnection() { ready = false; }

    private BillingResult notReady() {
        return new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "Billing client not ready");
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        // Answered synchronously on the calling thread, unlike Play Billing.
        if (!ready) { responseListener.onAcknowledgePurchaseResponse(notReady()); return; }
        responseListener.onAcknowledgePurchaseResponse(new BillingResult(BillingResponseCode.ITEM_NOT_OWNED, "Unknown purchase token"));
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        if (!ready) { onMain(() -> responseListener.onQueryPurchasesResponse(notReady(), Collections.emptyList())); return; }
        onMain(() -> responseListener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.OK, ""), new ArrayList<>()));
    }

    private static ProductDetails productById(String id) {
        for (ProductDetails d : products) {
            if (d.getProductId().equals(id)) return d;
        }
        return null;
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        if (!ready) { onMain(() -> responseListener.onProductDetailsResponse(notReady(), new ArrayList<>())); return; }
        List<ProductDetails> out = new ArrayList<>();
        for (QueryProductDetailsParams.Product wanted : params.getProductList()) {
            ProductDetails d = productById(wanted.getProductId());
            if (d != null && (wanted.getProductType() == null || wanted.getProductType().equals(d.getProductType()))) out.add(d);
        }
        onMain(() -> responseListener.onProductDetailsResponse(new BillingResult(BillingResponseCode.OK, ""), out));
    }

    /**
     * Shows no purchase screen and never calls the update listener, unlike Play Billing.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) return notReady();
        List<BillingFlowParams.ProductDetailsParams> list = params.getProductDetailsParamsList();
        if (list.isEmpty() || list.get(0) == null) {
            return new BillingResult(BillingResponseCode.DEVELOPER_ERROR, "No product to buy");
        }
        return new BillingResult(BillingResponseCode.BILLING_UNAVAILABLE, "Purchases are not available");
    }
}
