// Stand-in for Google Play Billing (com.android.billingclient:billing), which is not served here.
// A plain stand-in, not a billing service: it connects at once, answers with the plan list it is
// given (setProductsForStandIn) and holds no purchases, so the user stays unpaid. A purchase flow
// is refused with BILLING_UNAVAILABLE. Only test code may turn paid mode on (setPaidForTest): then
// a purchase flow grants the first product of the flow as a PURCHASED, unacknowledged purchase.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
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

    private static final List<ProductDetails> products = new ArrayList<>();
    private static final List<Purchase> purchases = new ArrayList<>();
    private static boolean paidForTest = false;
    private static int tokenCounter = 0;

    /** Gives the stand-in the plan list it answers product queries from. */
    public static synchronized void setProductsForStandIn(List<ProductDetails> list) {
        products.clear();
        products.addAll(list);
    }

    /** Test code only: lets a purchase flow succeed. Turning it off drops every purchase. */
    public static synchronized void setPaidForTest(boolean paid) {
        paidForTest = paid;
        if (!paid) purchases.clear();
    }

    private final PurchasesUpdatedListener listener;
    private boolean ready = false;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) { this.listener = listener; return this; }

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

    public void startConnection(BillingClientStateListener stateListener) {
        ready = true;
        stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, ""));
    }

    public void endConnection() { ready = false; }

    private BillingResult notReady() {
        return new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "Billing client not ready");
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        if (!ready) { responseListener.onAcknowledgePurchaseResponse(notReady()); return; }
        synchronized (BillingClient.class) {
            for (Purchase p : purchases) {
                if (p.getPurchaseToken().equals(params.getPurchaseToken())) {
                    p.markAcknowledged();
                    responseListener.onAcknowledgePurchaseResponse(new BillingResult(BillingResponseCode.OK, ""));
                    return;
                }
            }
        }
        responseListener.onAcknowledgePurchaseResponse(new BillingResult(BillingResponseCode.ITEM_NOT_OWNED, "Unknown purchase token"));
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        if (!ready) { onMain(() -> responseListener.onQueryPurchasesResponse(notReady(), Collections.emptyList())); return; }
        List<Purchase> owned = purchasesOf(params.getProductType());
        onMain(() -> responseListener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.OK, ""), owned));
    }

    List<Purchase> purchasesOf(String productType) {
        List<Purchase> out = new ArrayList<>();
        synchronized (BillingClient.class) {
            for (Purchase p : purchases) {
                for (String id : p.getProducts()) {
                    ProductDetails d = productById(id);
                    if (d == null || productType == null || productType.equals(d.getProductType())) { out.add(p); break; }
                }
            }
        }
        return out;
    }

    private static synchronized ProductDetails productById(String id) {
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

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) return notReady();
        List<BillingFlowParams.ProductDetailsParams> list = params.getProductDetailsParamsList();
        if (list.isEmpty() || list.get(0) == null) {
            return new BillingResult(BillingResponseCode.DEVELOPER_ERROR, "No product to buy");
        }
        Purchase granted;
        synchronized (BillingClient.class) {
            if (!paidForTest) {
                return new BillingResult(BillingResponseCode.BILLING_UNAVAILABLE, "Purchases are not available");
            }
            String productId = list.get(0).getProductDetails().getProductId();
            granted = new Purchase(Collections.singletonList(productId), "standin-token-" + (++tokenCounter),
                    Purchase.PurchaseState.PURCHASED, false);
            purchases.add(granted);
        }
        List<Purchase> updated = new ArrayList<>();
        updated.add(granted);
        listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK, ""), updated);
        return new BillingResult(BillingResponseCode.OK, "");
    }
}
