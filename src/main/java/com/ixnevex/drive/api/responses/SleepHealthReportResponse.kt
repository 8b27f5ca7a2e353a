/*
 * Models a sleep health report reply that Gson maps from the JSON keys Result and StatusCode, with
 * Expose and SerializedName imported as a_2 and c_2.
 */
package com.ixnevex.drive.api.responses

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

data class SleepHealthReportResponse(

        @field:a_2
        @field:c_2("Result")
        val result: Result = Result(),

        @field:a_2
        @field:c_2("StatusCode")
        val statusCode: Int = 0
) {

    /**
     * The dates are kept as raw strings and nothing here parses them; each field stays null when
     * its key is absent.
     */
    data class Result(

            @field:a_2
            @field:c_2("EndDate")
            val endDate: String? = null,

            @field:a_2
            @field:c_2("JobId")
            val jobId: String? = null,

            @field:a_2
            @field:c_2("StartDate")
            val startDate: String? = null,

            @field:a_2
            @field:c_2("StatusUrl")
            val statusUrl: String? = null
    )
}
