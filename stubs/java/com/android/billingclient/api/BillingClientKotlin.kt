// Stand-in for the Google Play Billing Kotlin extensions (com.android.billingclient:billing-ktx),
// which are not served here. Only the member this app calls; see BillingClient for the behaviour.
@file:JvmName("BillingClientKotlinKt")
package com.android.billingclient.api

import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

data class PurchasesResult(val billingResult: BillingResult, val purchasesList: List<Purchase>)

suspend fun BillingClient.queryPurchasesAsync(params: QueryPurchasesParams): PurchasesResult =
    suspendCancellableCoroutine { cont ->
        queryPurchasesAsync(params) { result, list -> cont.resume(PurchasesResult(result, list)) }
    }
