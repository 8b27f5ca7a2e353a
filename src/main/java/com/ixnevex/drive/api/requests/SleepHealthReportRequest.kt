/*
 * Request body sending a start and end date, both as plain strings, nested under a top-level Data
 * object.
 */
package com.ixnevex.drive.api.requests

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

data class SleepHealthReportRequest(
    @field:a_2 @field:c_2("Data") var data: Data
) {
    data class Data(
        @field:a_2 @field:c_2("StartDate") var startDate: String,
        @field:a_2 @field:c_2("EndDate") var endDate: String
    )
}
