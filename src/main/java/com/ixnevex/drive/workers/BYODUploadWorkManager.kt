/*
 * Registers the device, then uploads recent sleep sessions to an event endpoint that a token
 * request supplies. doWork collects the registration flow to its end and then calls
 * postRegisterDevice. That call reads the sessions, and if there are any it asks for a token. The
 * token callback either requests a sleep report first or posts the samples directly. Each step
 * leaves its result in the worker's fields for the next step to read. doWork returns success
 * however registration, the token request or the upload turn out.
 */
package com.ixnevex.drive.workers

import android.content.Context
import android.content.Intent
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import api.BranchApi
import api.SleepScoreRepository
import app.byod.Byod
import app.byod.HealthConnectPayload
import com.ixnevex.drive.DriveApplication
import com.ixnevex.drive.api.responses.EventHubTokenResponse
import com.ixnevex.drive.api.responses.RegisterResult
import com.ixnevex.drive.api.responses.SleepHealthReportResponse
import com.ixnevex.drive.models.SleepSessionData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import app.dalvinex.AppPreferences
import app.dalvinex.SettingsRepository
import app.data.Resource
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import timber.log.Timber
import app.util.DateUtils2
import app.util.DeviceUtils
import app.util.ValueHelper
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale
import javax.inject.Inject

/**
 * Fields fill in order during one run: requestReport and sleepSessions in postRegisterDevice, then
 * authToken and serverUrl in the token callback, and postSleepSamples reads all four.
 */
class BYODUploadWorkManager(appContext: Context, workerParams: WorkerParameters) : CoroutineWorker(appContext, workerParams) {
    @Inject
    lateinit var preferencesRepository: AppPreferences

    @Inject
    lateinit var settingsRepository: SettingsRepository

    private var sleepSessions: List<SleepSessionData>? = null
    private var requestReport = false
    private val apiClient = SleepScoreRepository()
    /**
     * Empty until the token response arrives, and used as the Retrofit base URL, which Retrofit
     * requires to end with a slash.
     */
    private var serverUrl: String = ""
    private var authToken: String = ""
    /**
     * Holds epoch millis despite its name; 0 means no stored value, and fetchSleepSessions then
     * replaces it.
     */
    private var startEpochDay: Long = 0

    init {
        // Injection has to run before the next line, or reading the lateinit preferencesRepository
        // throws UninitializedPropertyAccessException.
        DriveApplication.getAppComponentOf(DriveApplication.getInstance()).inject(this)
        startEpochDay = preferencesRepository.getSessionLength()
    }

    private suspend fun postRegisterDevice() {
        // Taken from the worker's input data and false when the key is missing; it decides whether
        // a report request comes before the upload.
        requestReport = inputData.getBoolean("requestReport", false)

        val cal = Calendar.getInstance(Locale.getDefault())
        cal.add(Calendar.MINUTE, -60)
        val sessions = fetchSleepSessions()
        // Only sessions that pass this check are kept and lead to a token request; otherwise the
        // run ends without uploading.
        if (ValueHelper.isNotEmptyCollection(sessions)) {
            sleepSessions = sessions
            fetchHealthEventToken()
        }
    }

    private suspend fun fetchSleepSessions(): List<SleepSessionData>? {
        // start from 30 days ago when no start day is set
        if (startEpochDay == 0L) {
            // The start of the day 30 days ago, in epoch millis like the stored sync time.
            startEpochDay = LocalDate.now().minusDays(30).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
        }
        return Byod.getSleepSessionsOnDate(applicationContext, startEpochDay)
    }

    private fun fetchHealthEventToken() {
        apiClient.getEventHubToken(object : Callback<EventHubTokenResponse?> {
            override fun onResponse(call: Call<EventHubTokenResponse?>, response: Response<EventHubTokenResponse?>) {
                // Only exactly 200 continues; other codes are only logged, and a null body or null
                // token ends the chain without a log.
                if (response.code() == 200) {
                    val eventHubTokenResponse = response.body() ?: return
                    val token = eventHubTokenResponse.result.token
                    if (token != null) {
                        authToken = token
                        serverUrl = eventHubTokenResponse.result.url ?: ""
                        if (!serverUrl.endsWith("/")) {
                            serverUrl += "/"
                        }
                        if (requestReport) {
                            requestSleepReport()
                        } else {
                            postSleepSamples(false)
                        }
                    }
                } else {
                    Timber.d("getHealthEventToken bad response code: ${response.code()}")
                }
            }

            override fun onFailure(call: Call<EventHubTokenResponse?>, t: Throwable) {
                Timber.d("getHealthEventToken failed: ${t.message}")
                DriveApplication.getInstance().logEvent("BYOD: getHealthEventToken ERROR", t.toString())
            }
        })
    }

    /**
     * Launches in a new IO scope that is not tied to the worker, building a fresh OkHttp client
     * and Retrofit instance for each call; showResult only controls whether the outcome is
     * broadcast.
     */
    private fun postSleepSamples(showResult: Boolean) {
        CoroutineScope(Dispatchers.IO).launch {
            // With the zone fixed to UTC, the X pattern prints the offset as "Z".
            val postTimeString = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssX").withZone(ZoneOffset.UTC).format(Instant.now())
            val headers: MutableMap<String, String> = HashMap()
            headers["Content-Type"] = "application/json; charset=utf-8"
            // The token is sent as the whole header value, with no scheme prefix added.
            headers["Authorization"] = authToken

            val records = Byod.toByodRecords(sleepSessions)
            val data = HealthConnectPayload.Data(records)
            val userId = preferencesRepository.getUserName()
            val deviceId = DeviceUtils.getOrCreateDeviceId(preferencesRepository)
            val payload = HealthConnectPayload("driveAndroidApp", data, deviceId, "HealthConnect", postTimeString, userId)
            Timber.d("payload:$payload")

            val httpClient = OkHttpClient.Builder()
                .addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE))
                .build()
            val retrofit = Retrofit.Builder()
                .baseUrl(serverUrl)
                .client(httpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
            val branchService = retrofit.create(BranchApi::class.java)
            val call = branchService.send(headers, payload)
            call.enqueue(object : Callback<Void?> {
                override fun onResponse(call: Call<Void?>, response: Response<Void?>) {
                    Timber.d("postSleepSamples response:$response")
                    if (response.isSuccessful) {
                        // Stores the current time in epoch millis only on a 2xx response; other
                        // responses get only the debug log.
                        preferencesRepository.setSessionFlagZ(Date().toInstant().toEpochMilli()) // mark the datetime
                        DriveApplication.getInstance().logEvent("BYOD", "post Sleep Samples Success")
                        if (showResult) sendDzrSuccessBroadcast(true)
                    }
                }

                override fun onFailure(call: Call<Void?>, t: Throwable) {
                    Timber.d("onFailure: ${t.message}")
                    DriveApplication.getInstance().logEvent("BYOD: post Sleep Samples ERROR", t.toString())
                    if (showResult) sendDzrSuccessBroadcast(false)
                }
            })
        }
    }

    private fun requestSleepReport() {
        // The report outcome only picks showResult; in both callbacks the upload still follows.
        val (first, second) = DateUtils2.lastThirtyDaysRange()
        apiClient.getSleepHealthReport(
            first,
            second,
            object : Callback<SleepHealthReportResponse?> {
                override fun onResponse(call: Call<SleepHealthReportResponse?>, response: Response<SleepHealthReportResponse?>) {
                    Timber.d("requestSleepReport onResponse: $response")
                    // Any HTTP response, error codes included, counts here and leads to a
                    // broadcast upload.
                    postSleepSamples(true)
                }

                override fun onFailure(call: Call<SleepHealthReportResponse?>, t: Throwable) {
                    Timber.d("requestSleepReport failed: ${t.message}")
                    postSleepSamples(false)
                }
            }
        )
    }

    private fun sendDzrSuccessBroadcast(result: Boolean) {
        // The action and the boolean extra share one string, so receivers read the extra under the
        // action's name.
        val intent = Intent("BROADCAST_SEND_DZR_SUCCESS");
        intent.putExtra("BROADCAST_SEND_DZR_SUCCESS", result);
        applicationContext.sendBroadcast(intent);
    }

    override suspend fun doWork(): Result {
        // collect suspends until the registration flow completes, so uploading starts only after
        // registration has finished emitting.
        settingsRepository.registerDevice().collect(RegisterResultCollector)
        postRegisterDevice()
        return Result.success()
    }

    /**
     * Only errors are logged; success and loading are ignored, so a failed registration does not
     * stop the upload.
     */
    private object RegisterResultCollector : FlowCollector<Resource<RegisterResult>> {
        override suspend fun emit(value: Resource<RegisterResult>) {
            handleRegisterResult(value)
        }

        private fun handleRegisterResult(result: Resource<RegisterResult>) {
            when (result) {
                is Resource.Success -> {
                    // do nothing
                }
                is Resource.Loading -> {
                    // do nothing
                }
                is Resource.Error -> {
                    Timber.e("Failed to registerDevice: ${result.throwable}")
                    // A null throwable or message is logged as an empty string.
                    DriveApplication.getInstance().logEvent("BYOD Failed to registerDevice:", result.throwable?.message?:"")
                }
            }
        }
    }
}
