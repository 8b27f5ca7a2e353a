/*
 * Describes one trend period decoded by Gson, with optional statistics for each metric; every
 * metric property is nullable, so callers must check each one before use.
 */
package com.ixnevex.drive.api.objects

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * SleepEfficiency alone uses the Double statistics type, and the other metrics use the string
 * type. Property bedTimeExit is read from the JSON key BedExitTime, so the annotation, not the
 * property name, decides the mapping.
 */
data class DayZeroTrend(
        @Expose @SerializedName("Period")
        var period: String,
        @Expose @SerializedName("StartDate")
        var startDate: String,
        @Expose @SerializedName("EndDate")
        var endDate: String,
        @Expose @SerializedName("BedtimeConsistency")
        var bedtimeConsistency: DayZeroValueWithStringReturns?,
        @Expose @SerializedName("ChronotypeAlignment")
        var chronotypeAlignment: DayZeroValueWithStringReturns?,
        @Expose @SerializedName("SleepDuration")
        var sleepDuration: DayZeroValueWithStringReturns?,
        @Expose @SerializedName("SleepEfficiency")
        var sleepEfficiency: DayZeroValueWithDoubleReturns?,
        @Expose @SerializedName("WakeupTimeConsistency")
        var wakeupTimeConsistency: DayZeroValueWithStringReturns?,
        @Expose @SerializedName("WASO")
        var waso: DayZeroValueWithStringReturns?,
        @Expose @SerializedName("BedExitTime")
        var bedTimeExit: DayZeroValueWithStringReturns?
)
