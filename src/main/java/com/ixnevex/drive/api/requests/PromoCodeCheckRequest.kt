package com.ixnevex.drive.api.requests

import md.a_2
import md.c_2

data class PromoCodeCheckRequest(
    @field:a_2
    @field:c_2("Data")
    var data: Data
) {
    /**
     * Code is required and sits inside Data, not at top level.
     */
    data class Data(
        @field:a_2 @field:c_2("Code") var code: String
    )
}
