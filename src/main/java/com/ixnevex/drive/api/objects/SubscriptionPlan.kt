/*
 * Holds one subscription plan as Gson maps it to and from JSON, with each field bound to a
 * capitalized key. Every property has a default, so Kotlin also emits a no-argument constructor,
 * and keys missing from a payload keep those defaults.
 */
package com.ixnevex.drive.api.objects

import com.ixnevex.drive.persistence.tables.Feature
import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

/**
 * Features reuses the persistence Feature type directly, so that type's own field mapping also
 * shapes this JSON.
 */
data class SubscriptionPlan( @field:a_2 @field:c_2("AppStoreName") var appStoreName: String = "",
                             @field:a_2 @field:c_2("AppStorePlanToken") var appStorePlanToken: String = "",
                             @field:a_2 @field:c_2("Interval") var interval: String = "",
                             @field:a_2 @field:c_2("IntervalCount") var intervalCount: Int = 0,
                             @field:a_2 @field:c_2("Name") var name: String = "",
                             @field:a_2 @field:c_2("Price") var price: Double = 0.0,
                             @field:a_2 @field:c_2("Features") var features: List<Feature> = emptyList())
