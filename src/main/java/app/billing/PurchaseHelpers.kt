package app.billing

import com.android.billingclient.api.Purchase

/**
 * A null list never matches; this only checks whether findPurchaseBySku returns a purchase.
 */
fun containsSku(list: List<Purchase>?, sku: String): Boolean {
    return findPurchaseBySku(list, sku) != null
}

fun findPurchaseBySku(list: List<Purchase>?, sku: String): Purchase? {
    list?.let {
        for (purchase in it) {
            // The first purchase in list order whose first sku equals sku wins.
            if (purchase.skus.get(0) == sku) {
                return purchase
            }
        }
    }

    return null
}
