/*
 * Models the JSON reply to a promo code exchange as a Gson-mapped status code plus a nested Result
 * holding the offer details.
 */
package com.ixnevex.drive.api.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName as JsonField

data class PromoCodeExchangeResponse(
        @Expose
        @JsonField("StatusCode")
        var statusCode: Int = 0,

        @Expose
        @JsonField("Result")
        val result: Result = Result()
) {
    /**
     * Every property has a default, so Kotlin generates a no-argument constructor; keys absent
     * from the JSON keep these defaults, and the key AppStorePlanToken is read into planId.
     */
    data class Result(
            @Expose
            @JsonField("OfferCode")
            var offerCode: String = "",

            @Expose
            @JsonField("OfferId")
            var offerId: Int = 0,

            @Expose
            @JsonField("AppStorePlanToken")
            var planId: String = "",

            @Expose
            @JsonField("ExpirationDate")
            var expirationDate: String = "",

            @Expose
            @JsonField("RedemptionUrl")
            var redemptionUrl: String? = null
    )
}
