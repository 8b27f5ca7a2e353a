/*
 * Declares for Retrofit each backend endpoint the app calls, grouped by area: accounts, user data,
 * devices, plans and billing, records and history, content, reports and images. Most methods
 * return a Call that the caller enqueues or executes. uploadRawRecord and
 * getSleepRecordByIdObservable return RxJava Observables, which work through the RxJava2 call
 * adapter the shared client installs. Map bodies are built by SleepScoreRepository.data, which
 * puts the fields under one "Data" key. Relative paths resolve against the base URL of whichever
 * client made the service, so the signing headers come from that client, not from here.
 */
package api

import com.ixnevex.drive.api.requests.DalviNexImageRequest
import com.ixnevex.drive.api.requests.GoalUpdateRequest
import com.ixnevex.drive.api.requests.PreSleepQuestionsUploadRequestData
import com.ixnevex.drive.api.requests.PromoCodeCheckRequest
import com.ixnevex.drive.api.requests.PromoCodeExchangeRequest
import com.ixnevex.drive.api.requests.RecordUploadRequest
import com.ixnevex.drive.api.requests.SavedAnswersRequest
import com.ixnevex.drive.api.requests.SleepHealthReportRequest
import com.ixnevex.drive.api.requests.SleepReportRequest
import com.ixnevex.drive.api.requests.SleepScoreRequestBody
import com.ixnevex.drive.api.requests.SubscriptionRequest
import com.ixnevex.drive.api.requests.TortaVexRequest
import com.ixnevex.drive.api.requests.UpdatePresleepQuestionsRequest
import com.ixnevex.drive.api.requests.UserPollUploadRequest
import com.ixnevex.drive.api.responses.Codable
import com.ixnevex.drive.api.responses.ConsentQuestionResponse
import com.ixnevex.drive.api.responses.ConsentUserAnswerResponse
import com.ixnevex.drive.api.responses.ContentDashboardResult
import com.ixnevex.drive.api.responses.DalviNexImageResponse
import com.ixnevex.drive.api.responses.DayZeroReportProgressResponse
import com.ixnevex.drive.api.responses.DayZeroReportResponse
import com.ixnevex.drive.api.responses.DeleteResult
import com.ixnevex.drive.api.responses.DriveNuggetResponse
import com.ixnevex.drive.api.responses.DriveProfileResponse
import com.ixnevex.drive.api.responses.DriveRegisterResponse
import com.ixnevex.drive.api.responses.DriveSleepRecordResponse
import com.ixnevex.drive.api.responses.DriveSleepRecordSingleResponse
import com.ixnevex.drive.api.responses.EventHubTokenResponse
import com.ixnevex.drive.api.responses.GoodNightMessagesResponse
import com.ixnevex.drive.api.responses.HistoryDaysResponse
import com.ixnevex.drive.api.responses.HistoryMonthsResponse
import com.ixnevex.drive.api.responses.HistoryWeekResponse
import com.ixnevex.drive.api.responses.IntercomUserAccountInfoResponse
import com.ixnevex.drive.api.responses.PersonalizedProductsResponse
import com.ixnevex.drive.api.responses.PollResultResponse
import com.ixnevex.drive.api.responses.PollsResponse
import com.ixnevex.drive.api.responses.PreSleepQuestionsResponse
import com.ixnevex.drive.api.responses.ProductRecommendationResponse
import com.ixnevex.drive.api.responses.ProfileTabsResponse
import com.ixnevex.drive.api.responses.ProductsResponse
import com.ixnevex.drive.api.responses.PromoCodeCheckResponse
import com.ixnevex.drive.api.responses.PromoCodeExchangeResponse
import com.ixnevex.drive.api.responses.ProvidersResponse
import com.ixnevex.drive.api.responses.QuestionnaireQuestionsResponse
import com.ixnevex.drive.api.responses.RecommendedProductListResponse
import com.ixnevex.drive.api.responses.RegisterExternalResponse
import com.ixnevex.drive.api.responses.RegisterResult
import com.ixnevex.drive.api.responses.ReimbursableEligibilityResponse
import com.ixnevex.drive.api.responses.SavedAnswerResponse
import com.ixnevex.drive.api.responses.SelectedCategoriesResponse
import com.ixnevex.drive.api.responses.SelectedPreSleepQuestionsResponse
import com.ixnevex.drive.api.responses.SleepHealthReportResponse
import com.ixnevex.drive.api.responses.SleepReportResponse
import com.ixnevex.drive.api.responses.SleepTipsResponse
import com.ixnevex.drive.api.responses.SolutionsCategoriesResponse
import com.ixnevex.drive.api.responses.StreakResponse
import com.ixnevex.drive.api.responses.SubscriptionPlansResponse
import com.ixnevex.drive.api.responses.SubscriptionUploadResponse
import com.ixnevex.drive.api.responses.UserGoalResponse
import com.ixnevex.drive.api.responses.UserPlanResponse
import com.ixnevex.drive.api.responses.UserResponse
import com.ixnevex.drive.persistence.tables.LoginResponse
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import io.reactivex.Observable

/**
 * The backend's REST endpoints. Requests carry `{"Data": ...}`, answers are
 * `{"StatusCode", "Result"}`; the stand-in server (stubs/java/standin) serves the same paths.
 */
interface SleepScoreApi {
    // accounts
    @FormUrlEncoded
    @POST("token")
    fun login(@Field("grant_type") grantType: String, @Field("username") userName: String,
              @Field("password") password: String, @Field("client_id") clientId: String): Call<LoginResponse>

    @POST("api/account/register")
    fun register(@Body request: Map<String, @JvmSuppressWildcards Any?>): Call<DriveRegisterResponse>

    /**
     * Both sign-in variants take a SleepScoreRequestBody that wraps the provider-specific data
     * class. ApiRepository fills them in.
     */
    @POST("api/account/RegisterExternal")
    fun registerExternal(@Body request: SleepScoreRequestBody): Call<RegisterExternalResponse>

    @POST("api/account/RegisterExternalOpenId")
    fun registerExternalOpenId(@Body request: SleepScoreRequestBody): Call<RegisterExternalResponse>

    @GET("api/account/providers")
    fun getProviders(): Call<ProvidersResponse>

    /**
     * Both resetPassword and sendResetPasswordEmail in the repository come here, each sending only
     * Email under Data.
     */
    @POST("api/account/ResetPassword")
    fun resetPassword(@Body request: Map<String, @JvmSuppressWildcards Any?>): Call<Void>

    /**
     * No parameters: nothing in the request names the account except the headers the client adds.
     */
    @DELETE("api/account")
    fun deleteAccount(): Call<DeleteResult>

    // user, profile, consent, answers
    @GET("api/user")
    fun getUser(): Call<UserResponse>

    /**
     * Read side of the profile. Writes go through ApiClient.updateProfile as a PUT on this same
     * path.
     */
    @GET("api/user/profile")
    fun getUserProfile(): Call<DriveProfileResponse>

    @GET("api/user/intercom")
    fun getIntercomAccountInfo(): Call<IntercomUserAccountInfoResponse>

    /**
     * POST writes the goal and the GET below reads it on the same path. Both answer with
     * UserGoalResponse.
     */
    @POST("api/user/goal")
    fun updateUserGoal(@Body request: GoalUpdateRequest): Call<UserGoalResponse>

    @GET("api/user/goal")
    fun getUserGoal(): Call<UserGoalResponse>

    @GET("api/consent/questions")
    fun getConsentQuestion(@Query("filter") filter: String?): Call<ConsentQuestionResponse>

    @GET("api/consent/answers")
    fun getConsentUserAnswer(): Call<ConsentUserAnswerResponse>

    /**
     * The body is {"Data": {"Answers": [...]}}, built by the repository's uploadConsentAnswers.
     */
    @POST("api/consent/answers")
    fun uploadConsentAnswers(@Body request: Map<String, @JvmSuppressWildcards Any?>): Call<Void>

    @GET("api/questionnaire")
    fun getOnboardingQuestions(): Call<QuestionnaireQuestionsResponse>

    /**
     * DriveApi.getUserZenviMex reads this and replaces the stored tabs with the result.
     */
    @GET("api/user/tabs")
    fun getProfileTabs(): Call<ProfileTabsResponse>

    /**
     * tabId fills the path segment, so tab 3 requests api/user/answers/3.
     */
    @GET("api/user/answers/{tabId}")
    fun getSavedAnswer(@Path("tabId") tabId: Int): Call<SavedAnswerResponse>

    @POST("api/user/answers")
    fun sendSavedAnswers(@Body request: SavedAnswersRequest): Call<Void>

    // devices
    @POST("api/device")
    fun registerDevice(@Body request: SleepScoreRequestBody): Call<RegisterResult>

    /**
     * The body is built by postFcmTokenToServer: DeviceId and DeviceToken under Data.
     */
    @POST("api/device/fcm")
    fun postFcmToken(@Body request: Map<String, @JvmSuppressWildcards Any?>): Call<Void>

    // plans, promo codes, subscriptions
    @GET("api/user/plan")
    fun getUserPlan(): Call<UserPlanResponse>

    /**
     * Parsed with the same response class as getUserPlan.
     */
    @GET("api/user/subscriptions")
    fun getUserSubscriptions(): Call<UserPlanResponse>

    @GET("api/subscription/plans")
    fun getSubscriptionPlans(): Call<SubscriptionPlansResponse>

    /**
     * The request holds a SubscriptionData carrying the plan and user tokens.
     */
    @POST("api/subscription")
    fun uploadSubscription(@Body request: SubscriptionRequest): Call<SubscriptionUploadResponse>

    /**
     * ProductId and PurchaseToken under Data, sent by postAcknowledgement.
     */
    @POST("api/subscription/acknowledge")
    fun postAcknowledgement(@Body request: Map<String, @JvmSuppressWildcards Any?>): Call<Void>

    @POST("api/promo/check")
    fun checkPromoCode(@Body request: PromoCodeCheckRequest): Call<PromoCodeCheckResponse>

    /**
     * Exchange sends the code together with an offer id. The repository wraps each request in its
     * own Data class.
     */
    @POST("api/promo/exchange")
    fun exchangePromoCode(@Body request: PromoCodeExchangeRequest): Call<PromoCodeExchangeResponse>

    @GET("api/promo/codable")
    fun getCodable(): Call<Codable>

    @GET("api/user/reimbursable")
    fun getReimbursableEligibility(): Call<ReimbursableEligibilityResponse>

    // sleep records and history
    @POST("api/records")
    fun uploadRecord(@Body request: RecordUploadRequest): Call<Void>

    /**
     * Logs for one record. The repository sends them after that record's upload succeeds, or
     * straight away for records already on the server, and deletes them locally on success.
     */
    @POST("api/records/{recordId}/logs")
    fun uploadLogs(@Path("recordId") recordId: Long, @Body request: SleepScoreRequestBody): Call<Void>

    @POST("api/records/{recordId}/presleep")
    fun updatePreSleepQuestions(@Path("recordId") recordId: Long, @Body request: UpdatePresleepQuestionsRequest): Call<Void>

    /**
     * The CRC travels as a header and the data as a raw RequestBody that no converter touches.
     * Because the Observable carries the whole Response, a non-2xx status arrives as a value with
     * its code, not as an error.
     */
    @POST("api/records/{recordId}/raw")
    fun uploadRawRecord(@Path("recordId") recordId: Long, @Header("Crc") crc: Long, @Body data: RequestBody): Observable<Response<Void>>

    /**
     * days becomes a query value, so 7 requests api/records?days=7.
     */
    @GET("api/records")
    fun getSleepHistory(@Query("days") days: Int): Call<DriveSleepRecordResponse>

    /**
     * year and month fill two path segments, in that order.
     */
    @GET("api/records/month/{year}/{month}")
    fun getSleepHistoryByMonth(@Path("year") year: Int, @Path("month") month: Int): Call<DriveSleepRecordResponse>

    /**
     * The same GET as the next method, returned as a Call. The Observable form below serves Rx
     * chains against the same path.
     */
    @GET("api/records/{recordId}")
    fun getSleepRecordById(@Path("recordId") recordId: Long): Call<DriveSleepRecordSingleResponse>

    @GET("api/records/{recordId}")
    fun getSleepRecordByIdObservable(@Path("recordId") recordId: Long): Observable<DriveSleepRecordSingleResponse>

    /**
     * index counts weeks back. The weekid path below takes a week id instead.
     */
    @GET("api/history/week/{index}")
    fun getHistoryWeek(@Path("index") index: Int): Call<HistoryDaysResponse>


    @GET("api/history/weekid/{weekId}")
    fun getHistoryWeekById(@Path("weekId") weekId: Int): Call<HistoryDaysResponse>

    /**
     * A month answers with its weeks (HistoryWeekResponse).
     */
    @GET("api/history/month/{index}")
    fun getHistoryMonth(@Path("index") index: Int): Call<HistoryWeekResponse>


    /**
     * A half-year answers with its months (HistoryMonthsResponse).
     */
    @GET("api/history/semester/{index}")
    fun getHistorySemester(@Path("index") index: Int): Call<HistoryMonthsResponse>


    @GET("api/streak")
    fun getStreak(): Call<StreakResponse>

    // content
    @GET("api/nuggets")
    fun getNuggets(@Query("page") page: String, @Query("size") size: String): Call<DriveNuggetResponse>

    /**
     * lastId goes into the path, and the answer is the nuggets after that id.
     */
    @GET("api/nuggets/after/{lastId}")
    fun findNewNuggets(@Path("lastId") lastId: Int): Call<DriveNuggetResponse>

    /**
     * The body is wrapped in SleepScoreRequestBody by the caller.
     */
    @POST("api/nuggets/{nuggetId}/feedback")
    fun updateFeedback(@Path("nuggetId") nuggetId: Int, @Body request: SleepScoreRequestBody): Call<Void>

    @GET("api/polls")
    fun getPolls(): Call<PollsResponse>

    /**
     * pollId picks the poll in the path, and the body carries the user's choice.
     */
    @POST("api/polls/{pollId}")
    fun uploadSelectedPoll(@Path("pollId") pollId: Int, @Body request: UserPollUploadRequest): Call<Void>

    @GET("api/polls/result")
    fun getPollsResult(): Call<PollResultResponse>

    /**
     * The four metadata lists below share the api/metadata/ prefix. DriveApi fetches them for
     * background work.
     */
    @GET("api/metadata/GoodNightMessages")
    fun getGoodNightMessages(): Call<GoodNightMessagesResponse>

    @GET("api/metadata/PreSleepQuestions")
    fun getPreSleepQuestions(): Call<PreSleepQuestionsResponse>

    @GET("api/metadata/SleepTips")
    fun getSleepTips(): Call<SleepTipsResponse>

    @GET("api/metadata/SolutionsCategories")
    fun getSolutionsCategories(): Call<SolutionsCategoriesResponse>

    @GET("api/metadata/Dashboard")
    fun getDashboardContent(): Call<ContentDashboardResult>

    /**
     * DriveApi.downloadSelectedCategories reads this. The POST below is written by
     * uploadSelectedSolutions as {"Data": {"Categories": [{"CategoryId": ...}]}}.
     */
    @GET("api/user/categories")
    fun getSelectedCategories(): Call<SelectedCategoriesResponse>

    @POST("api/user/categories")
    fun uploadSelectedCategories(@Body request: Map<String, @JvmSuppressWildcards Any?>): Call<Void>

    @GET("api/user/presleep")
    fun getSelectedPreSleepQuestions(): Call<SelectedPreSleepQuestionsResponse>

    /**
     * The body comes from uploadSelectedQuestions: each selected question with its position.
     */
    @POST("api/user/presleep")
    fun uploadSelectedQuestions(@Body request: SleepScoreRequestBody): Call<Void>

    /**
     * The path with /details answers with ProductsResponse. The same id without it answers with a
     * recommendation.
     */
    @GET("api/products/{productId}/details")
    fun getProduct(@Path("productId") productId: Int): Call<ProductsResponse>

    @GET("api/products/{productId}")
    fun getProductRecommendation(@Path("productId") productId: Int): Call<ProductRecommendationResponse>

    @GET("api/metadata/ProductRecommendations")
    fun getRecommendedProducts(): Call<RecommendedProductListResponse>

    /**
     * The same path as getRecommendedProducts but parsed into another class, so the method a
     * caller picks decides the shape Gson fills.
     */
    @GET("api/metadata/ProductRecommendations")
    fun getPersonalizedProducts(): Call<PersonalizedProductsResponse>

    // reports
    @POST("api/reports/SleepReport")
    fun requestSleepReport(@Body request: SleepReportRequest): Call<SleepReportResponse>

    /**
     * Answers with the same SleepReportResponse as the plain sleep report.
     */
    @POST("api/reports/TortaVex")
    fun requestTortaVexReport(@Body request: TortaVexRequest): Call<SleepReportResponse>

    @POST("api/reports/SleepHealth")
    fun getSleepHealthReport(@Body request: SleepHealthReportRequest): Call<SleepHealthReportResponse>

    /**
     * The POST answers with a progress object, and so does DayZeroStatus. The two GETs on DayZero
     * return the report, the second with Year and Month passed as string query values.
     */
    @POST("api/reports/DayZero")
    fun triggerDayZeroReport(@Body request: Map<String, @JvmSuppressWildcards Any?>): Call<DayZeroReportProgressResponse>

    @GET("api/reports/DayZero")
    fun getDayZeroReport(): Call<DayZeroReportResponse>

    @GET("api/reports/DayZero")
    fun getMonthlyDayZeroReport(@Query("Year") year: String, @Query("Month") month: String): Call<DayZeroReportResponse>

    @GET("api/reports/DayZeroStatus")
    fun getDayZeroReportStatus(): Call<DayZeroReportProgressResponse>

    /**
     * Reached through SleepScoreRepository.getEventHubToken.
     */
    @GET("api/eventhub/token")
    fun getEventHubToken(): Call<EventHubTokenResponse>

    // dream images
    @POST("api/dreams")
    fun generateDreamImage(@Body request: DalviNexImageRequest): Call<DalviNexImageResponse>
}
