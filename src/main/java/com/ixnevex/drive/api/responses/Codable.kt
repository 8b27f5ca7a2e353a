/*
 * Parses a "Result" list of code entries.
 */
package com.ixnevex.drive.api.responses

import com.google.gson.annotations.Expose as Exposed
import com.google.gson.annotations.SerializedName as JsonField

data class Codable(
    @Exposed
    @JsonField("Result")
    var result: List<Result>
) {
    data class Result(
        @Exposed
        @JsonField("Code")
        var code: String = "",
        @Exposed
        @JsonField("Node")
        var name: String = ""
    )
}
