/*
 * Describes a priced plan that Gson reads from the exposed JSON keys, with interval fields and a
 * list of Feature entries.
 */
package com.ixnevex.drive.persistence.tables

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Plan {
    /**
     * Number of Interval units; stays 0 when the JSON omits the key.
     */
    @Expose
    @SerializedName("IntervalCount")
    var intervalCount: Int = 0
    @Expose
    @SerializedName("Price")
    var price: Float = 0f

    @Expose
    @SerializedName("AppStorePlanToken")
    var appStorePlanToken: String = ""

    @Expose
    @SerializedName("Interval")
    var interval: String = ""

    @Expose
    @SerializedName("Name")
    var name: String = ""

    // it describes the description of the plan.
    @Expose
    @SerializedName("Description")
    var description: String = ""

    @Expose
    @SerializedName("Features")
    var features: List<Feature> = listOf()
}
