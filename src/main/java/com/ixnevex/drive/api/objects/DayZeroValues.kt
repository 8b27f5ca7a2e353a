/*
 * Groups per-metric day-zero statistics read by Gson from a single JSON object. Every metric is
 * nullable, so a key missing from the JSON leaves its field null.
 */
package com.ixnevex.drive.api.objects

import com.google.gson.annotations.Expose as Exported
import com.google.gson.annotations.SerializedName as JsonField

data class DayZeroValues(
    @Exported
    @JsonField("BedtimeConsistency")
    var bedtimeConsistency: DayZeroValueWithStringReturns?,
    @Exported
    @JsonField("ChronotypeAlignment")
    var chronotypeAlignment: DayZeroValueWithStringReturns?,
    @Exported
    @JsonField("SleepDuration")
    var sleepDuration: DayZeroValueWithStringReturns?,
    @Exported
    @JsonField("SleepEfficiency")
    var sleepEfficiency: DayZeroValueWithDoubleReturns?,
    @Exported
    @JsonField("WakeupTimeConsistency")
    var wakeupTimeConsistency: DayZeroValueWithStringReturns?,
    @Exported
    @JsonField("WASO")
    var waso: DayZeroValueWithStringReturns?,
    @Exported
    @JsonField("BedExitTime")
    var bedTimeExit: DayZeroValueWithStringReturns?
)
