// Stand-in for Google Play Billing (com.android.billingclient:billing), which is not served here.
// Only the members this app calls, written from its callers. See BillingClient for the behaviour.
package com.android.billingclient.api;

import java.util.List;

/** A product of the plan list the billing stand-in is given. */
public final class ProductDetails {
    /**
     * Lacks Play Billing's currency code, recurrence mode and billing cycle count.
     */
    public static final class PricingPhase {
        private final String formattedPrice;
        private final String billingPeriod;
        private final long priceAmountMicros;

        public PricingPhase(String formattedPrice, String billingPeriod, long priceAmountMicros) {
            this.formattedPrice = formattedPrice;
            this.billingPeriod = billingPeriod;
            this.priceAmountMicros = priceAmountMicros;
        }

        public String getFormattedPrice() { return formattedPrice; }

        public String getBillingPeriod() { return billingPeriod; }

        public long getPriceAmountMicros() { return priceAmountMicros; }
    }

    public static final class PricingPhases {
        private final List<PricingPhase> pricingPhaseList;

        public PricingPhases(List<PricingPhase> pricingPhaseList) { this.pricingPhaseList = pricingPhaseList; }

        public List<PricingPhase> getPricingPhaseList() { return pricingPhaseList; }
    }

    public static final class SubscriptionOfferDetails {
        private final String offerToken;
        private final PricingPhases pricingPhases;

        public SubscriptionOfferDetails(String offerToken, PricingPhases pricingPhases) {
            this.offerToken = offerToken;
            this.pricingPhases = pricingPhases;
        }

        public String getOfferToken() { return offerToken; }

        public PricingPhases getPricingPhases() { return pricingPhases; }
    }

    public static final class OneTimePurchaseOfferDetails {
        private final String formattedPrice;

        public OneTimePurchaseOfferDetails(String formattedPrice) { this.formattedPrice = formattedPrice; }

        public String getFormattedPrice() { return formattedPrice; }
    }

    private final String productId;
    private final String productType;
    private final List<SubscriptionOfferDetails> subscriptionOfferDetails;
    private final OneTimePurchaseOfferDetails oneTimePurchaseOfferDetails;

    /**
     * Built straight from fields here, while Play Billing makes ProductDetails only itself, from
     * the server's JSON, with no public constructor.
     */
    public ProductDetails(String productId, String productType,
                          List<SubscriptionOfferDetails> subscriptionOfferDetails,
                          OneTimePurchaseOfferDetails oneTimePurchaseOfferDetails) {
        this.productId = productId;
        this.productType = productType;
        this.subscriptionOfferDetails = subscriptionOfferDetails;
        this.oneTimePurchaseOfferDetails = oneTimePurchaseOfferDetails;
    }

    public String getProductId() { return productId; }

    public String getProductType() { return productType; }

    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() { return subscriptionOfferDetails; }

    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() { return oneTimePurchaseOfferDetails; }

    /**
     * Prints only the product id, while Play Billing's toString also includes the raw JSON and
     * other fields.
     */
    @Override
    public String toString() { return "ProductDetails{" + productId + "}"; }
}
