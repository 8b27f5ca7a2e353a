/*
 * Holds a status code and the DayZeroReport under "Result", and neither value has a default.
 */
package com.ixnevex.drive.api.responses

import com.ixnevex.drive.api.objects.DayZeroReport
import com.google.gson.annotations.Expose as Exposed
import com.google.gson.annotations.SerializedName as JsonField

data class DayZeroReportResponse(
    @Exposed
    @JsonField("StatusCode")
    var statusCode: Int,
    @Exposed
    @JsonField("Result")
    val result: DayZeroReport
)
