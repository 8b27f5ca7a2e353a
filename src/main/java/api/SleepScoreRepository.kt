/*
 * Wraps backend endpoints in methods that build the request, enqueue it and pass the answer to the
 * caller's Callback or to one that only logs. Construction injects preferences and database from
 * the running application's component and takes the SleepScoreApi from the authorized client, so
 * calls carry the stored token and device headers. Upload methods read pending rows, send them,
 * and on success mark records uploaded or delete sent logs; uploadRecord sends a record's logs
 * after its own success. The subscription plans are cached in a companion field, and device
 * registration is remembered per app version in a private preferences file.
 */
package api

import android.content.Context
import android.os.Build
import app.dalvinex.AppPreferences
import com.ixnevex.drive.DriveApplication
import com.ixnevex.drive.api.objects.SelectedPreSleepQuestionsUpload
import com.ixnevex.drive.api.objects.SleepReportData
import com.ixnevex.drive.api.objects.SubscriptionPlan
import com.ixnevex.drive.api.objects.UserConsentAnswer
import com.ixnevex.drive.api.requests.FeedbackRequestData
import com.ixnevex.drive.api.requests.PreSleepQuestionsUploadRequestData
import com.ixnevex.drive.api.requests.ProfileUpdateRequest
import com.ixnevex.drive.api.requests.PromoCodeCheckRequest
import com.ixnevex.drive.api.requests.PromoCodeExchangeRequest
import com.ixnevex.drive.api.requests.RecordUploadRequest
import com.ixnevex.drive.api.requests.RegisterDeviceRequestData
import com.ixnevex.drive.api.requests.SleepHealthReportRequest
import com.ixnevex.drive.api.requests.SleepLogsUploadRequestData
import com.ixnevex.drive.api.requests.SleepReportRequest
import com.ixnevex.drive.api.requests.SleepScoreRequestBody
import com.ixnevex.drive.api.requests.SubscriptionRequest
import com.ixnevex.drive.api.requests.TortaVexRequest
import com.ixnevex.drive.api.requests.UserPollUploadRequest
import com.ixnevex.drive.api.requests.UserUpdateRequest
import com.ixnevex.drive.api.responses.Codable
import com.ixnevex.drive.api.responses.ConsentQuestionResponse
import com.ixnevex.drive.api.responses.ConsentUserAnswerResponse
import com.ixnevex.drive.api.responses.DriveNuggetResponse
import com.ixnevex.drive.api.responses.DriveProfileResponse
import com.ixnevex.drive.api.responses.DriveRegisterResponse
import com.ixnevex.drive.api.responses.DriveSleepRecordResponse
import com.ixnevex.drive.api.responses.DriveSleepRecordSingleResponse
import com.ixnevex.drive.api.responses.EventHubTokenResponse
import com.ixnevex.drive.api.responses.HistoryDaysResponse
import com.ixnevex.drive.api.responses.HistoryMonthsResponse
import com.ixnevex.drive.api.responses.HistoryWeekResponse
import com.ixnevex.drive.api.responses.PollResultResponse
import com.ixnevex.drive.api.responses.ProductRecommendationResponse
import com.ixnevex.drive.api.responses.PromoCodeCheckResponse
import com.ixnevex.drive.api.responses.PromoCodeExchangeResponse
import com.ixnevex.drive.api.responses.RegisterResult
import com.ixnevex.drive.api.responses.ReimbursableEligibilityResponse
import com.ixnevex.drive.api.responses.SavedAnswerResponse
import com.ixnevex.drive.api.responses.SleepHealthReportResponse
import com.ixnevex.drive.api.responses.SleepReportResponse
import com.ixnevex.drive.api.responses.SolutionsCategoriesResponse
import com.ixnevex.drive.api.responses.StreakResponse
import com.ixnevex.drive.api.responses.SubscriptionPlansResponse
import com.ixnevex.drive.api.responses.SubscriptionUploadResponse
import com.ixnevex.drive.api.responses.UserPlanResponse
import com.ixnevex.drive.api.responses.UserResponse
import com.ixnevex.drive.persistence.DriveDatabase
import com.ixnevex.drive.persistence.tables.LoginResponse
import com.ixnevex.drive.persistence.tables.PreSleepQuestion
import com.ixnevex.drive.persistence.tables.SleepRecord
import com.ixnevex.drive.persistence.tables.SubscriptionData
import io.reactivex.Observable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

/**
 * The app's way to the backend: each method sends one request through [SleepScoreApi] (on the
 * OkHttp client that signs requests and refreshes the token) and hands the answer to the caller's
 * callback; the upload methods take what is waiting in the database and mark it sent.
 */
open class SleepScoreRepository {

    /**
     * Kotlin runs this block before the api initializer below, in declaration order. DriveApi and
     * ApiRepository get it through the superclass constructor.
     */
    init {
        DriveApplication.getAppComponentOf(DriveApplication.getInstance()).inject(this)
    }

    @Inject lateinit var preferencesRepository: AppPreferences
    @Inject lateinit var database: DriveDatabase

    /**
     * Read once per instance, so a repository keeps the service of the authorized client it was
     * built with, even if the server setting changes later.
     */
    protected val api: SleepScoreApi = ApiClient.sleepScoreApi

    // ---------------------------------------------------------------- accounts

    fun loginWithEmail(userName: String, password: String, callback: Callback<LoginResponse>) {
        // Password grant sent as form fields, with the fixed CLIENT_ID as client id.
        api.login("password", userName, password, CLIENT_ID).enqueue(callback)
    }

    fun registerWithEmail(email: String, password: String, callback: Callback<DriveRegisterResponse>) {
        // The same password fills both fields, giving {"Data": {"Email": e, "Password": p,
        // "ConfirmPassword": p}}.
        api.register(data("Email" to email, "Password" to password, "ConfirmPassword" to password)).enqueue(callback)
    }

    fun resetPassword(email: String, callback: Callback<Void>) {
        api.resetPassword(data("Email" to email)).enqueue(callback)
    }

    /**
     * The same request as resetPassword. The cast is unchecked because generics are erased, so at
     * run time the callback object passes through unchanged.
     */
    fun sendResetPasswordEmail(email: String, callback: Callback<Void?>) {
        @Suppress("UNCHECKED_CAST")
        api.resetPassword(data("Email" to email)).enqueue(callback as Callback<Void>)
    }

    fun getUser(callback: Callback<UserResponse>) {
        api.getUser().enqueue(callback)
    }

    fun updateUser(request: UserUpdateRequest, callback: Callback<Void>) {
        // Uses ApiClient's own service on the authorized client with an empty header map, so only
        // the interceptor's headers are added. Retrofit makes a new service proxy on each call.
        ApiClient.authorizedRetrofit.create(ApiClient::class.java).updateUser(HashMap(), request).enqueue(callback)
    }

    fun getUserProfile(callback: Callback<DriveProfileResponse>) {
        api.getUserProfile().enqueue(callback)
    }

    fun updateUserProfile(request: ProfileUpdateRequest, callback: Callback<Void>) {
        // Same route as updateUser: an empty header map on the authorized client.
        ApiClient.authorizedRetrofit.create(ApiClient::class.java).updateProfile(HashMap(), request).enqueue(callback)
    }

    /** Sends the push token the messaging service stored, if there is one. */
    fun postFcmTokenToServer() {
        val token = preferencesRepository.getFcmToken()
        // Nothing is sent without a stored token or while logged out. The outcome is only logged,
        // so a failure is not retried here.
        if (token.isNullOrEmpty() || !preferencesRepository.loggedIn) return
        api.postFcmToken(data("DeviceId" to preferencesRepository.getDeviceId(), "DeviceToken" to token))
            .enqueue(logOnly("postFcmToken"))
    }

    /** Registers this device once per app version. */
    fun registerDeviceIfNeeded(context: Context) {
        val state = context.getSharedPreferences(STATE, Context.MODE_PRIVATE)
        val version = appVersion(context)
        // Skipped when the saved version equals the running versionName. After an update the two
        // differ and the device registers again. A null versionName counts as "" on both sides.
        if (state.getString(REGISTERED_VERSION, null) == version) return
        api.registerDevice(SleepScoreRequestBody(deviceRequestData(context,
            preferencesRepository.getDeviceId(), preferencesRepository.getFcmToken()))).enqueue(object : Callback<RegisterResult> {
            override fun onResponse(call: Call<RegisterResult>, response: Response<RegisterResult>) {
                // The version is saved only on success, so a failed or rejected registration is
                // tried again on the next call.
                if (response.isSuccessful) state.edit().putString(REGISTERED_VERSION, version).apply()
            }
            override fun onFailure(call: Call<RegisterResult>, t: Throwable) {
                Timber.tag(TAG).d("registerDevice failed: %s", t.message)
            }
        })
    }

    fun getConsentQuestion(filter: String?, callback: Callback<ConsentQuestionResponse>) {
        api.getConsentQuestion(filter).enqueue(callback)
    }

    fun getConsentUserAnswer(callback: Callback<ConsentUserAnswerResponse>) {
        api.getConsentUserAnswer().enqueue(callback)
    }

    fun uploadConsentAnswers(answers: List<UserConsentAnswer>, callback: Callback<Void>) {
        api.uploadConsentAnswers(data("Answers" to answers)).enqueue(callback)
    }

    fun getSavedAnswer(tabId: Int, callback: Callback<SavedAnswerResponse>) {
        api.getSavedAnswer(tabId).enqueue(callback)
    }

    /** Sends which pre-sleep questions the user picked, in the order shown. */
    fun uploadSelectedQuestions(questions: List<PreSleepQuestion>) {
        val request = PreSleepQuestionsUploadRequestData()
        // Only selected questions are sent, numbered by their place among the selected ones.
        // Selected questions at list positions 0, 2 and 5 go up with positions 0, 1 and 2.
        request.categories = questions.filter { it.isSelected }
            .mapIndexed { index, question -> SelectedPreSleepQuestionsUpload(question.id, index) }
        api.uploadSelectedQuestions(SleepScoreRequestBody(request)).enqueue(logOnly("uploadSelectedQuestions"))
    }

    /** Sends the solution categories the user switched on. */
    fun uploadSelectedSolutions() {
        api.getSolutionsCategories().enqueue(object : Callback<SolutionsCategoriesResponse> {
            override fun onResponse(call: Call<SolutionsCategoriesResponse>, response: Response<SolutionsCategoriesResponse>) {
                // The server's offered list decides which categories are looked at. Categories
                // with no local row are dropped by mapNotNull, and unselected rows are filtered
                // out.
                val offered = response.body()?.categoriesDisplay?.categories ?: return
                val selected = offered.mapNotNull { database.solutionsCategoryDao().get(it.categoryId) }
                    .filter { it.isSelected }.map { mapOf("CategoryId" to it.categoryId) }
                // Sent even when nothing is selected, as an empty Categories list.
                api.uploadSelectedCategories(data("Categories" to selected)).enqueue(logOnly<Void>("uploadSelectedSolutions"))
            }
            override fun onFailure(call: Call<SolutionsCategoriesResponse>, t: Throwable) {
                Timber.tag(TAG).d("uploadSelectedSolutions failed: %s", t.message)
            }
        })
    }

    // ---------------------------------------------------------------- plans and billing

    fun getUserPlan(callback: Callback<UserPlanResponse>) {
        api.getUserPlan().enqueue(callback)
    }

    /**
     * Another name for getUserPlan.
     */
    fun fetchUserPlan(callback: Callback<UserPlanResponse>) = getUserPlan(callback)

    fun fetchSubscriptionPlans(callback: Callback<SubscriptionPlansResponse>) {
        api.getSubscriptionPlans().enqueue(object : Callback<SubscriptionPlansResponse> {
            override fun onResponse(call: Call<SubscriptionPlansResponse>, response: Response<SubscriptionPlansResponse>) {
                // The shared cache changes only on a successful response, but the caller's
                // callback receives every response.
                if (response.isSuccessful) plans = response.body()?.result
                callback.onResponse(call, response)
            }
            override fun onFailure(call: Call<SubscriptionPlansResponse>, t: Throwable) = callback.onFailure(call, t)
        })
    }

    /** The plans last fetched; fetched now (blocking) when there are none yet. Null when unreachable. */
    fun cachedSubscriptionPlans(): List<SubscriptionPlan>? {
        // A filled cache returns at once. Otherwise execute() blocks the calling thread, which
        // Android refuses for network calls on the main thread.
        plans?.let { return it }
        return try {
            // Whatever arrived is stored, even null, so an empty answer leaves the cache empty and
            // the next call fetches again. Any exception gives null.
            api.getSubscriptionPlans().execute().body()?.result.also { plans = it }
        } catch (e: Exception) {
            Timber.tag(TAG).d("subscription plans unreachable: %s", e.message)
            null
        }
    }

    fun uploadSubscription(planToken: String, userToken: String) {
        // Both tokens travel in one SubscriptionData, which the request takes through
        // setAppStorePlanToken.
        val data = SubscriptionData()
        data.setAppStorePlanToken(planToken)
        data.setAppStoreUserToken(userToken)
        val request = SubscriptionRequest()
        request.setAppStorePlanToken(data)
        api.uploadSubscription(request).enqueue(object : Callback<SubscriptionUploadResponse> {
            override fun onResponse(call: Call<SubscriptionUploadResponse>, response: Response<SubscriptionUploadResponse>) {
                // Any HTTP answer, an error code included, counts as delivered: only its code is
                // logged.
                Timber.tag(TAG).d("uploadSubscription: %s", response.code())
            }
            override fun onFailure(call: Call<SubscriptionUploadResponse>, t: Throwable) {
                // the row was marked uploaded by the caller; mark it again so the next start retries
                database.subscriptionDataDao().insert(data)
            }
        })
    }

    fun postAcknowledgement(sku: String, token: String) {
        // Product id and purchase token under Data. The result is only logged.
        api.postAcknowledgement(data("ProductId" to sku, "PurchaseToken" to token)).enqueue(logOnly("postAcknowledgement"))
    }

    fun checkPromoCode(code: String, callback: Callback<PromoCodeCheckResponse>) {
        api.checkPromoCode(PromoCodeCheckRequest(PromoCodeCheckRequest.Data(code))).enqueue(callback)
    }

    fun exchangePromoCode(code: String, offerId: Int, callback: Callback<PromoCodeExchangeResponse>) {
        api.exchangePromoCode(PromoCodeExchangeRequest(PromoCodeExchangeRequest.Data(code, offerId))).enqueue(callback)
    }

    fun getCodable(callback: Callback<Codable>) {
        api.getCodable().enqueue(callback)
    }

    fun getReimbursableEligibility(callback: Callback<ReimbursableEligibilityResponse>) {
        api.getReimbursableEligibility().enqueue(callback)
    }

    // ---------------------------------------------------------------- reports

    /** Sleep report for doctors (Solutions). */
    fun requestSleepReport(from: String, to: String, email: Boolean, report: String,
                           sleepReportCallback: Callback<SleepReportResponse>) {
        val request = SleepReportRequest()
        // The email flag is sent in its string form, "true" or "false".
        request.data = SleepReportData(from, to, email.toString(), report)
        api.requestSleepReport(request).enqueue(sleepReportCallback)
    }

    /** Reimbursement (TortaVex) report over the given days. */
    fun requestSleepReport(startDate: String, endDate: String, callback: Callback<SleepReportResponse>) {
        val request = TortaVexRequest()
        // This overload has fewer parameters: email is fixed to "false" and the report name to
        // "TortaVex", and the request goes to the TortaVex path.
        request.data = SleepReportData(startDate, endDate, "false", "TortaVex")
        api.requestTortaVexReport(request).enqueue(callback)
    }

    fun getSleepHealthReport(from: String, to: String, callback: Callback<SleepHealthReportResponse?>) {
        // Same kind of unchecked cast as sendResetPasswordEmail, so a callback with a nullable
        // type can be passed.
        @Suppress("UNCHECKED_CAST")
        api.getSleepHealthReport(SleepHealthReportRequest(SleepHealthReportRequest.Data(from, to)))
            .enqueue(callback as Callback<SleepHealthReportResponse>)
    }

    fun getEventHubToken(callback: Callback<EventHubTokenResponse?>) {
        // Unchecked cast, as above.
        @Suppress("UNCHECKED_CAST")
        api.getEventHubToken().enqueue(callback as Callback<EventHubTokenResponse>)
    }

    // ---------------------------------------------------------------- records and history

    fun uploadRecord(record: SleepRecord?, request: RecordUploadRequest, callback: Callback<Void>) {
        api.uploadRecord(request).enqueue(object : Callback<Void> {
            override fun onResponse(call: Call<Void>, response: Response<Void>) {
                // Logs follow only a successful upload and only when a record object was given.
                // The caller's callback runs after that, whatever the outcome.
                if (response.isSuccessful && record != null) uploadLogs(record.recordId)
                callback.onResponse(call, response)
            }
            override fun onFailure(call: Call<Void>, t: Throwable) = callback.onFailure(call, t)
        })
    }

    /** Uploads every record not yet on the server, then marks each one uploaded. */
    fun uploadUnloadedSleepRecords() {
        for (record in database.sleepRecordDao().getLocalOnlyRecords()) {
            // The Gson round trip gives the request its own copy, so later changes to record, such
            // as the uploaded flag, do not reach the body being sent.
            val request = RecordUploadRequest(ApiClient.gson.fromJson(ApiClient.gson.toJson(record), SleepRecord::class.java))
            uploadRecord(record, request, object : Callback<Void> {
                override fun onResponse(call: Call<Void>, response: Response<Void>) {
                    if (response.isSuccessful) {
                        // Both the object's flag and the row are set. A failed or rejected upload
                        // leaves the row local-only for the next pass.
                        record.uploaded = true
                        database.sleepRecordDao().update(true, record.recordId)
                    }
                }
                override fun onFailure(call: Call<Void>, t: Throwable) {
                    Timber.tag(TAG).d("uploadRecord %s failed: %s", record.recordId, t.message)
                }
            })
        }
    }

    /** Everything waiting to go up: records not uploaded and session logs still held. */
    fun sendPendingUploads() {
        // Ids are read before anything is enqueued. Logs of records still waiting are left to
        // uploadRecord, which sends them after the record succeeds; logs of records already on the
        // server go now.
        val pendingRecordIds = database.sleepRecordDao().getLocalOnlyRecords().map { it.recordId }.toSet()
        uploadUnloadedSleepRecords()
        for (recordId in database.sleepEventsDao().getUnloadedEventsRecordIds()) {
            if (recordId !in pendingRecordIds) uploadLogs(recordId)
        }
    }

    private fun uploadLogs(recordId: Long) {
        val events = database.sleepEventsDao().getLogsForUpload(recordId)
        // No request when the record has no logs, for example after an earlier success deleted
        // them.
        if (events.isEmpty()) return
        val logs = SleepLogsUploadRequestData()
        logs.recordId = recordId
        logs.events = events
        logs.userId = preferencesRepository.userId
        api.uploadLogs(recordId, SleepScoreRequestBody(logs)).enqueue(object : Callback<Void> {
            override fun onResponse(call: Call<Void>, response: Response<Void>) {
                // Logs are deleted only after the server accepts them. On failure they stay in the
                // database for a later pass.
                if (response.isSuccessful) database.sleepEventsDao().deleteForRecordId(recordId)
            }
            override fun onFailure(call: Call<Void>, t: Throwable) {
                Timber.tag(TAG).d("uploadLogs %s failed: %s", recordId, t.message)
            }
        })
    }

    fun getSleepHistory(days: Int, callback: Callback<DriveSleepRecordResponse>) {
        api.getSleepHistory(days).enqueue(callback)
    }

    /** [month] counts from 1. */
    fun getSleepHistoryByMonth(year: Int, month: Int, callback: Callback<DriveSleepRecordResponse>) {
        api.getSleepHistoryByMonth(year, month).enqueue(callback)
    }

    fun getSleepRecordById(recordId: Long, callback: Callback<DriveSleepRecordSingleResponse>) {
        api.getSleepRecordById(recordId).enqueue(callback)
    }

    fun getSleepRecordByIdObservable(recordId: Long): Observable<DriveSleepRecordSingleResponse> =
        api.getSleepRecordByIdObservable(recordId)

    /** Week [index] weeks back (0 = this week), with its nights. */
    fun getHistoryWeek(index: Int, callback: Callback<HistoryDaysResponse>) {
        api.getHistoryWeek(index).enqueue(callback)
    }

    /** The week of a week id made by HistoryWeek.formatWeekId. */
    fun getHistoryDays(weekId: Int, callback: Callback<HistoryDaysResponse?>) {
        // Unchecked cast, as above. The week id comes from the caller.
        @Suppress("UNCHECKED_CAST")
        api.getHistoryWeekById(weekId).enqueue(callback as Callback<HistoryDaysResponse>)
    }

    /**
     * Returns an unsent Call, and getDayHistory enqueues it. A Retrofit Call runs only once, so a
     * second send needs a fresh Call or clone().
     */
    fun createHistoryDaysCall(index: Int): Call<HistoryDaysResponse> = api.getHistoryWeek(index)

    fun getDayHistory(call: Call<HistoryDaysResponse>, callback: Callback<HistoryDaysResponse>) = call.enqueue(callback)

    /** Month [index] months back (0 = this month), with its weeks. */
    fun getNewMonthHistory(index: Int, callback: Callback<HistoryWeekResponse>) {
        api.getHistoryMonth(index).enqueue(callback)
    }

    /**
     * Another name for getNewMonthHistory.
     */
    fun getOneMonthHistory(index: Int, callback: Callback<HistoryWeekResponse>) = getNewMonthHistory(index, callback)

    /**
     * Same month endpoint as getNewMonthHistory, unsent. enqueueHistoryWeek sends it.
     */
    fun createHistoryWeekCall(index: Int): Call<HistoryWeekResponse> = api.getHistoryMonth(index)

    fun enqueueHistoryWeek(call: Call<HistoryWeekResponse>, callback: Callback<HistoryWeekResponse>) = call.enqueue(callback)

    /** Six months ending [index] half-years back (0 = ending this month), with the months. */
    fun getHistorySemester(index: Int, callback: Callback<HistoryMonthsResponse>) {
        api.getHistorySemester(index).enqueue(callback)
    }

    /**
     * Unsent half-year Call, sent later by getMonthHistory.
     */
    fun createHistoryMonthsCall(index: Int): Call<HistoryMonthsResponse> = api.getHistorySemester(index)

    fun getMonthHistory(call: Call<HistoryMonthsResponse>, callback: Callback<HistoryMonthsResponse>) = call.enqueue(callback)

    fun getStreak(callback: Callback<StreakResponse>) {
        api.getStreak().enqueue(callback)
    }

    // ---------------------------------------------------------------- content

    fun getNuggets(page: String, size: String, callback: Callback<DriveNuggetResponse>) {
        // page and size are strings passed straight into the query.
        api.getNuggets(page, size).enqueue(callback)
    }

    fun findNewNuggets(lastId: Int, callback: Callback<DriveNuggetResponse>) {
        // Asks for nuggets after lastId.
        api.findNewNuggets(lastId).enqueue(callback)
    }

    fun updateFeedback(nuggetId: Int, body: SleepScoreRequestBody, callback: Callback<Void>) {
        api.updateFeedback(nuggetId, body).enqueue(callback)
    }

    fun getPollsResult(callback: Callback<PollResultResponse>) {
        api.getPollsResult().enqueue(callback)
    }

    fun uploadSelectedPoll(pollId: Int, request: UserPollUploadRequest, callback: Callback<Void>) {
        api.uploadSelectedPoll(pollId, request).enqueue(callback)
    }

    fun getProductRecommendation(productId: Int, callback: Callback<ProductRecommendationResponse>) {
        api.getProductRecommendation(productId).enqueue(callback)
    }

    // ---------------------------------------------------------------- helpers

    protected fun data(vararg fields: Pair<String, Any?>): Map<String, Any?> = mapOf("Data" to mapOf(*fields))

    /**
     * For fire-and-forget calls: it logs the HTTP code or the failure message under DriveAPI and
     * does nothing else, so nothing is retried through it.
     */
    protected fun <T> logOnly(what: String): Callback<T> = object : Callback<T> {
        override fun onResponse(call: Call<T>, response: Response<T>) {
            Timber.tag(TAG).d("%s: %s", what, response.code())
        }
        override fun onFailure(call: Call<T>, t: Throwable) {
            Timber.tag(TAG).d("%s failed: %s", what, t.message)
        }
    }

    companion object {
        private const val TAG = "DriveAPI"
        private const val CLIENT_ID = "driveAndroidApp"
        /**
         * Same preferences file name as DriveApi uses for its download time.
         */
        private const val STATE = "api_state"
        private const val REGISTERED_VERSION = "registered_version"

        @Volatile private var plans: List<SubscriptionPlan>? = null

        /**
         * A null versionName becomes "", so the registration check compares strings even when no
         * version is set.
         */
        private fun appVersion(context: Context): String =
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""

        /** What the backend keeps about this device. */
        @JvmStatic
        fun deviceRequestData(context: Context, deviceId: String, pushToken: String): RegisterDeviceRequestData {
            val data = RegisterDeviceRequestData()
            data.appVersion = appVersion(context)
            data.deviceId = deviceId
            data.deviceModel = Build.MODEL
            data.deviceName = Build.DEVICE
            data.deviceOS = "Android"
            data.deviceOSVersion = Build.VERSION.RELEASE
            data.setDeviceToken(pushToken)
            // Local time with no zone, formatted with Locale.US so the digits stay ASCII whatever
            // the device locale.
            data.launchDateTime = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(Date())
            return data
        }
    }
}
