/*
 * Reads a token reply whose expiration, method, token and URL are each a nullable string under
 * "Result".
 */
package com.ixnevex.drive.api.responses

import com.google.gson.annotations.SerializedName as JsonField

data class EventHubTokenResponse(
    @JsonField("Result")
    val result: Result = Result()
) {
    data class Result(
        @JsonField("Expiration")
        val expiration: String? = null,
        @JsonField("Method")
        val method: String? = null,
        @JsonField("Token")
        val token: String? = null,
        @JsonField("Url")
        val url: String? = null
    )
}
