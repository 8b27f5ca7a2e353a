/*
 * Request body that nests the promo code to check under Data, as a Code key.
 */
package com.ixnevex.drive.api.requests

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

data class PromoCodeCheckRequest(
    @field:a_2
    @field:c_2("Data")
    var data: Data
) {
    data class Data(
        @field:a_2 @field:c_2("Code") var code: String
    )
}
