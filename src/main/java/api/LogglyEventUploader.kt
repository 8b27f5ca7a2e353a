/*
 * Sends one log event per call and uses the outcome to decide whether the database should hold it.
 * An event with no id has never been stored, so a failure inserts it and a success leaves nothing
 * to do. An event with an id came from storage, so a success deletes it and a failure leaves it
 * where it is. The Retrofit service comes from the shared plain client moved onto the log URL, so
 * it carries none of the signing interceptors.
 */
package api

import com.ixnevex.drive.DriveApplication
import com.ixnevex.drive.persistence.DriveDatabase
import com.ixnevex.drive.persistence.tables.LogglyEvent
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Sends one log event to Loggly. An event that can't be sent is kept in the database for
 * LogglyRetryWorkManager; a kept event that goes through is removed.
 */
class LogglyEventUploader {

    init {
        DriveApplication.getAppComponentOf(DriveApplication.getInstance()).inject(this)
    }

    @Inject lateinit var database: DriveDatabase

    private interface LogglyApi {
        @POST("inputs/{token}/tag/{tag}/")
        fun send(@Path("token") token: String, @Path("tag") tag: String, @Body event: LogglyEvent): Call<Void>
    }

    /**
     * This is built once per uploader, so the base URL is read when the object is made. A later
     * change to the server setting does not reach an existing uploader.
     */
    private val loggly: LogglyApi = ApiClient.retrofit.newBuilder().baseUrl(ApiClient.logglyUrl).build()
        .create(LogglyApi::class.java)

    fun sendLogglyEvent(event: LogglyEvent) {
        loggly.send(LOGGLY_TOKEN, TAG, event).enqueue(object : Callback<Void> {
            override fun onResponse(call: Call<Void>, response: Response<Void>) {
                if (response.isSuccessful) forget(event) else keep(event)
            }

            override fun onFailure(call: Call<Void>, t: Throwable) = keep(event)
        })
    }

    private fun keep(event: LogglyEvent) {
        if (event.id == null) database.logglyEventDao().insert(event)
    }

    private fun forget(event: LogglyEvent) {
        event.id?.let { database.logglyEventDao().deleteEvent(it) }
    }

    companion object {
        private const val LOGGLY_TOKEN = "drive-android"
        private const val TAG = "drive"
    }
}
