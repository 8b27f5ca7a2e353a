/*
 * Pairs an integer id with an optional SubscriptionPlan; both may stay at their defaults.
 */
package com.ixnevex.drive.persistence.tables

import com.ixnevex.drive.api.objects.SubscriptionPlan

data class SubscriptionPlans(
        var id: Int = 0,
        val subscriptionPlan: SubscriptionPlan? = null
)
