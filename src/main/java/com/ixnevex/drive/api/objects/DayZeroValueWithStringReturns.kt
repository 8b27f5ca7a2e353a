/*
 * Holds one metric's average, minimum, maximum and standard deviation as strings, read by Gson
 * from capitalized JSON keys.
 */
package com.ixnevex.drive.api.objects

import com.google.gson.annotations.Expose as Exported
import com.google.gson.annotations.SerializedName as JsonField

data class DayZeroValueWithStringReturns (
    @Exported
    @JsonField("Avg")
    var avg: String,
    @Exported
    @JsonField("Min")
    var min: String,
    @Exported
    @JsonField("Max")
    var max: String,
    @Exported
    @JsonField("StdDev")
    var stdDev: String
)
