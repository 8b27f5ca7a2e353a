/*
 * Maps the reimbursement eligibility reply to a status code plus a Result with tracked-night
 * counts and an eligibility flag.
 */
package com.ixnevex.drive.api.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName as JsonField

data class ReimbursableEligibilityResponse(
        @Expose
        @JsonField("StatusCode")
        var statusCode: Int = 0,

        @Expose
        @JsonField("Result")
        val result: Result = Result()
) {
    /**
     * The key StartDate lands in dateStartedTracking; each field is nullable with a non-null
     * default, so a missing key gives the default while an explicit JSON null sets null.
     */
    data class Result(
            @Expose
            @JsonField("StartDate")
            var dateStartedTracking: String? = "",

            @Expose
            @JsonField("NightsTracked")
            var nightsTracked: Int? = 0,

            @Expose
            @JsonField("NightsRemaining")
            var nightsRemaining: Int? = 0,

            @Expose
            @JsonField("NightsRequired")
            var nightsRequired: Int? = 0,

            @Expose
            @JsonField("IsEligible")
            var isEligible: Boolean? = false,

            @Expose
            @JsonField("DaysLimit")
            var daysLimit: Int? = 0
    )
}
