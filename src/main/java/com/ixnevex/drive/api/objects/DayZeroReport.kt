/*
 * Holds a report summary decoded by Gson, with PascalCase JSON keys mapped to properties through
 * @SerializedName; it nests one DayZeroValues and a list of DayZeroTrend periods.
 */
package com.ixnevex.drive.api.objects

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The sleep and bed totals arrive as strings, so any arithmetic on them needs parsing first.
 */
data class DayZeroReport(
        @Expose @SerializedName("StartDate")
        var startDate: String,
        @Expose @SerializedName("EndDate")
        var endDate: String,
        @Expose @SerializedName("TotalRecords")
        var totalRecords: Int,
        @Expose @SerializedName("TotalSleepTime")
        var totalSleepTime: String,
        @Expose @SerializedName("TotalTimeInBed")
        var totalTimeInBed: String,
        @Expose @SerializedName("Values")
        var values: DayZeroValues,
        @Expose @SerializedName("Trends")
        var trends: List<DayZeroTrend>
)
