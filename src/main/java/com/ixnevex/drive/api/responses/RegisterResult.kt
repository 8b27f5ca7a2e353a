/*
 * Holds the JSON reply to device registration: a status code and a nested Result.
 */
package com.ixnevex.drive.api.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName as JsonField

data class RegisterResult(
        @Expose
        @JsonField("StatusCode")
        var statusCode: Int = 0,

        @Expose
        @JsonField("Result")
        val result: Result = Result()
) {
    /**
     * Both fields are nullable and default to null, so a caller must check them before use.
     */
    data class Result(
            @Expose
            @JsonField("DeviceId")
            var deviceId: String? = null,

            @Expose
            @JsonField("ValidationStatus")
            var validationStatus: String? = null
    )
}
