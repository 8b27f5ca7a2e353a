/*
 * Maps a promo code check reply onto Kotlin objects through Gson field annotations. A status code
 * wraps a Result holding the code, its type and status, and an optional list of Offer records.
 * Constants name string values that some Offer fields can hold.
 */
package com.ixnevex.drive.api.responses

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

data class PromoCodeCheckResponse(
    @field:c_2("StatusCode") @field:a_2 var statusCode: Int = 0,
    @field:c_2("Result") @field:a_2 val result: Result = Result()
) {
    /**
     * Known string values for offerType, planInterval and customerEligibility, which Gson keeps as
     * plain strings.
     */
    companion object {
        const val OFFER_TYPE_PLAN = "Plan"
        const val OFFER_TYPE_CODE = "Code"
        const val OFFER_PLAN_INTERVAL_MONTH = "Month"
        const val OFFER_PLAN_INTERVAL_YEAR = "Year"
        const val OFFER_CUSTOMER_ELIGIBILITY_NEW = "New"
    }

    /**
     * Only endDate is nullable and has a default, so every other field must be passed when an
     * Offer is built in Kotlin.
     */
    data class Offer(
        @field:c_2("AppStoreName") @field:a_2 var appStore: String,
        @field:c_2("OfferId") @field:a_2 var offerId: Int,
        @field:c_2("OfferName") @field:a_2 var offerName: String,
        @field:c_2("OfferType") @field:a_2 var offerType: String,
        @field:c_2("AppStoreReferenceId") @field:a_2 var appStoreReferenceId: String,
        @field:c_2("AppStorePlanToken") @field:a_2 var appStorePlanToken: String,
        @field:c_2("PlanInterval") @field:a_2 var planInterval: String,
        @field:c_2("PlanIntervalCount") @field:a_2 var planIntervalCount: Int,
        @field:c_2("CustomerEligibility") @field:a_2 var customerEligibility: String,
        @field:c_2("OfferMode") @field:a_2 var offerMode: String,
        @field:c_2("OfferStacking") @field:a_2 var offerStacking: String,
        @field:c_2("StartDate") @field:a_2 var startDate: String,
        @field:c_2("EndDate") @field:a_2 var endDate: String? = null,
        @field:c_2("OfferInterval") @field:a_2 var offerInterval: String,
        @field:c_2("OfferIntervalCount") @field:a_2 var offerIntervalCount: Int
    )

    /**
     * Every parameter has a default, so a missing key keeps its empty string, and offers stays
     * null when the key is absent, which is not the same as an empty list.
     */
    data class Result(
        @field:c_2("Code") @field:a_2 var code: String = "",
        @field:c_2("CodeType") @field:a_2 var codeType: String = "",
        @field:c_2("Status") @field:a_2 var status: String = "",
        @field:c_2("Offers") @field:a_2 var offers: List<Offer>? = null
    )

}
