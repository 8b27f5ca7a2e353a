/*
 * Request body pairing a promo code with an integer offer id, both nested under a top-level Data
 * object.
 */
package com.ixnevex.drive.api.requests

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

data class PromoCodeExchangeRequest(
    @field:a_2 @field:c_2("Data") var data: Data
) {
    data class Data(
        @field:a_2 @field:c_2("Code") var code: String,
        @field:a_2 @field:c_2("OfferId") var offerId: Int
    )
}
