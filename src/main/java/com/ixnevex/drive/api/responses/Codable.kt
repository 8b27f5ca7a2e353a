package com.ixnevex.drive.api.responses

import md.Exposed
import md.JsonField

data class Codable(
    @Exposed
    @JsonField("Result")
    var result: List<Result>
) {
    /**
     * The name property maps to the "Node" key, not "Name".
     */
    data class Result(
        @Exposed
        @JsonField("Code")
        var code: String = "",
        @Exposed
        @JsonField("Node")
        var name: String = ""
    )
}
