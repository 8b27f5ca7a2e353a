package api

import app.byod.HealthConnectPayload
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

/**
 * Posts the Health Connect payload to the event hub whose URL and token the backend hands out
 * (SleepScoreRepository.getEventHubToken); the caller builds it on that URL.
 */
interface BranchApi {

    @POST("messages")
    fun send(@HeaderMap headers: Map<String, String>, @Body payload: HealthConnectPayload): Call<Void?>
}
