/*
 * Holds average, minimum, maximum and standard deviation as doubles, read by Gson from the keys
 * Avg, Min, Max and StdDev.
 */
package com.ixnevex.drive.api.objects

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The fields are non-null Doubles, so a missing key decodes as 0.0 rather than failing.
 */
data class DayZeroValueWithDoubleReturns(
        @Expose @SerializedName("Avg")
        var avg: Double,
        @Expose @SerializedName("Min")
        var min: Double,
        @Expose @SerializedName("Max")
        var max: Double,
        @Expose @SerializedName("StdDev")
        var stdDev: Double
)
