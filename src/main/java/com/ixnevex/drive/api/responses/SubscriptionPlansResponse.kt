/*
 * Holds a reply's StatusCode and its list of SubscriptionPlan entries under Result, as read by
 * Gson; result defaults to null.
 */
package com.ixnevex.drive.api.responses

import com.ixnevex.drive.api.objects.SubscriptionPlan
import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

data class SubscriptionPlansResponse(

        @field:a_2
        @field:c_2("StatusCode")
        var statusCode: Int = 0,

        @field:a_2
        @field:c_2("Result")
        var result: List<SubscriptionPlan>? = null
)
