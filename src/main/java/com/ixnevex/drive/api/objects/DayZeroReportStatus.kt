/*
 * Carries a progress status decoded by Gson: the last record id, a record count and an integer
 * completion percentage.
 */
package com.ixnevex.drive.api.objects

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * TotalSleepTime is the only nullable field here, so a null or absent value decodes to null.
 */
data class DayZeroReportStatus(
        @Expose @SerializedName("LastRecordId")
        var lastRecordId: String,
        @Expose @SerializedName("TotalRecords")
        var totalRecords: Int,
        @Expose @SerializedName("PercentageComplete")
        var percentageComplete: Int,
        @Expose @SerializedName("LastMonth")
        var lastMonth: String,
        @Expose @SerializedName("TotalSleepTime")
        var totalSleepTime: String?
)
