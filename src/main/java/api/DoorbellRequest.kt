/*
 * Gson body for a feedback request: email and message at the top level, with a nested properties
 * object carrying subscription type, reason and feedback text.
 */
package api

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DoorbellRequest(
        @SerializedName("email") @Expose private val email: String,
        @SerializedName("message") @Expose private val message: String,
        @SerializedName("properties") @Expose private val properties: DoorbellProperties)
{
    /**
     * deviceType and environment default to "Android" and "release" unless a caller passes other
     * values.
     */
    data class DoorbellProperties(
            @SerializedName("subscriptionType") @Expose private val subscriptionType: String,
            @SerializedName("reason") @Expose private val reason: String,
            @SerializedName("feedback") @Expose private val feedback: String,
            @SerializedName("deviceType") @Expose private var deviceType: String = "Android",
            @SerializedName("environment") @Expose private var environment: String = "release")
}
