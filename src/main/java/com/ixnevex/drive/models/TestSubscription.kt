/*
 * Pairs a purchase token with its purchase id as one value.
 */
package com.ixnevex.drive.models

data class TestSubscription(
    val purchaseToken: String,
    val purchaseId: String
)
