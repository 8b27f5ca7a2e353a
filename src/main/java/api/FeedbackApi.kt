/*
 * Two endpoints for the feedback form, both under one application path fixed at compile time by
 * the constant that is written into each annotation.
 */
package api

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/** Doorbell feedback: open the form, then submit it (AppModule.provideDoorbellService). */
interface FeedbackApi {

    @POST("api/applications/$DOORBELL_APPLICATION/open")
    fun openFeedbackForm(): Call<Void>

    @POST("api/applications/$DOORBELL_APPLICATION/submit")
    fun submitFeedback(@Body request: DoorbellRequest): Call<Void>

    companion object {
        const val DOORBELL_APPLICATION = "drive"
    }
}
