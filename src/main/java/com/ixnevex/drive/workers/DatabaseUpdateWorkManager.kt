/*
 * Keeps the local database in step with the sleep-score server from inside a WorkManager coroutine
 * worker. doWork reads boolean flags from inputData and starts the matching requests through
 * SleepScoreRepository, each with a Retrofit Callback. Those callbacks write the responses into
 * DriveDatabase DAOs, update AppPreferences values, and tell the UI through broadcast Intents or
 * events posted on the Otto Bus. doWork does not wait on any callback and reports success once
 * every request has been started. The injected fields must be filled by the init block before
 * doWork runs, and origin is the one mutable field that doWork and the callbacks share.
 */
package com.ixnevex.drive.workers

import android.content.Context
import android.content.Intent

import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters

import com.squareup.otto.Bus
import com.ixnevex.drive.DriveApplication
import com.ixnevex.drive.api.requests.FeedbackRequestData
import com.ixnevex.drive.api.requests.ProfileUpdateRequest
import com.ixnevex.drive.api.requests.RecordUploadRequest
import com.ixnevex.drive.api.requests.SleepScoreRequestBody
import com.ixnevex.drive.api.responses.DriveProfileResponse
import com.ixnevex.drive.api.responses.DriveSleepRecordResponse
import com.ixnevex.drive.api.responses.HistoryDaysResponse
import com.ixnevex.drive.api.responses.HistoryMonthsResponse
import com.ixnevex.drive.api.responses.HistoryWeekResponse
import com.ixnevex.drive.api.responses.SavedAnswerResponse
import com.ixnevex.drive.api.responses.UserResponse
import com.ixnevex.drive.persistence.DriveDatabase
import com.ixnevex.drive.persistence.tables.HistoryWeek
import com.ixnevex.drive.persistence.tables.MonthInternal
import com.ixnevex.drive.persistence.tables.RecordPreSleepQuestion
import com.ixnevex.drive.persistence.tables.SavedQuestions
import com.ixnevex.drive.persistence.tables.SleepRecord
import com.ixnevex.drive.persistence.tables.SleepRecordDay
import com.ixnevex.drive.persistence.tables.User

import api.ApiClient
import api.SleepScoreRepository

import app.dalvinex.AppPreferences

import app.util.DateUtils2
import app.util.FormatUtils
import app.util.ProfileMapper
import app.util.ValueHelper

import logging.Logger

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import events.SavedAnswersEvent
import events.SleepRecordsEvent

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import javax.inject.Inject

/**
 * Worker whose Result never depends on the server: every outcome is handled inside the request
 * callbacks, which write to the database and notify listeners on their own.
 */
class DatabaseUpdateWorkManager(
        appContext: Context, workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams) {

    /**
     * Created directly rather than injected, so it exists before the init block runs; every
     * network call in this worker goes through it.
     */
    private val api: SleepScoreRepository = SleepScoreRepository()

    init {
        // Fills the three @Inject lateinit fields below through the application component. Any use
        // of them before this call raises UninitializedPropertyAccessException, so nothing that
        // touches them may run ahead of it.
        DriveApplication.getAppComponent(DriveApplication.getInstance()).inject(this)
    }

    @Inject
    lateinit var mDriveDatabase: DriveDatabase

    @Inject
    lateinit var mBus: Bus

    @Inject
    lateinit var preferencesRepository: AppPreferences

    /**
     * Set only by the new-month branch of doWork and read by fetchNewMonthHistory's callbacks when
     * they fire, not when the request is made. A callback started by refreshMonths can therefore
     * broadcast whatever value origin holds at that moment, which is often null.
     */
    private var origin: String? = null

    override suspend fun doWork(): Result {
        // An empty map selects the fallback sync in the else branch; any key at all switches to
        // flag-driven dispatch.
        val keyValueMap = inputData.keyValueMap

        if (keyValueMap.isNotEmpty()) {
            // This flag and is_update_call default to true, so both branches run unless the caller
            // sets them false. For example, input holding only _is_update_feedback=true,
            // _nugget_id=5 and _request_feedback=1 still runs the history and update branches
            // first, then sendFeedback(5, 1).
            if (inputData.getBoolean("_is_history_update", true)) {
                // Stores the start time of the history refresh before the requests go out.
                preferencesRepository.sessionLong = System.currentTimeMillis()
                fetchWeekHistory(0)
                refreshMonths()
            }
            if (inputData.getBoolean("is_update_call", true)) {
                // Passes 14 as the day count to the server history call; this request is the one
                // that resets pre-sleep question rows and session preferences.
                fetchSleepRecords(14)
                fetchUserProfile()
                // Nested under is_update_call and defaulting to true, so week indexes 0 and 1 are
                // fetched unless the caller opts out; week 0 may then be requested twice in one
                // run.
                if (inputData.getBoolean("_is_sleep_record_day_update", true)) {
                    fetchWeekHistory(0)
                    fetchWeekHistory(1)
                }
                // Runs before refreshMonths and fetchUser, but their callbacks can complete in any
                // order, so no step here relies on another having finished.
                syncSleepRecords()
                refreshMonths()
                fetchUser()
                fetchMonthsHistory(0)
                fetchMonthsHistory(1)
            }
            if (inputData.getBoolean("_is_upload_sleep_record_call", false)) {
                uploadSleepRecords()
            }
            // Year and month default to 0 when the caller leaves them out, and the request is
            // still sent with those zeros.
            if (inputData.getBoolean("_is_update_month_call", false)) {
                fetchMonthRecords(inputData.getInt("_desired_year", 0),
                        inputData.getInt("_desired_month", 0),
                        inputData.getString("_origin"), inputData.getString("_last_month"))
            }
            if (inputData.getBoolean("is_get_user_profile", false)) {
                fetchUserProfile()
            }
            if (inputData.getBoolean("_is_get_update_new_month", false)) {
                // Must be assigned before fetchNewMonthHistory, because its callbacks read the
                // field rather than receive origin as a parameter.
                origin = inputData.getString("_origin")
                val lastMonth = inputData.getString("_last_month")
                fetchNewMonthHistory(inputData.getInt("_desired_month", 0), lastMonth)
            }
            if (inputData.getBoolean("_is_update_user_profile", false)) {
                // Uploads the profile row currently stored locally, so callers must have saved
                // their changes to the profile table before queuing this flag.
                val request = ProfileUpdateRequest(mDriveDatabase.profileDao().getProfile())
                updateUserProfile(request)
            }
            if (inputData.getBoolean("_is_update_feedback", false)) {
                val nuggetId = inputData.getInt("_nugget_id", 0)
                // -1 marks "no feedback given" and skips the call; 0 and any larger value are sent
                // unchanged.
                val requestFeedback = inputData.getInt("_request_feedback", -1)
                if (requestFeedback >= 0) {
                    sendFeedback(nuggetId, requestFeedback)
                }
            }
            if (inputData.getBoolean("_is_get_profile_answers", false)) {
                fetchProfileAnswers()
            }
        } else {
            // Fallback for empty input: refresh the profile, push or pull sleep records, make sure
            // month history exists, and refresh the user name.
            fetchUserProfile()
            syncSleepRecords()
            refreshMonths()
            fetchUser()
        }
        // Returned as soon as all requests have been started; request failures are only logged or
        // broadcast and never turn into Result.failure or Result.retry.
        return Result.success()
    }

    /**
     * Downloads one month of week history by index and stores the month and its weeks. monthIndex
     * 0 and 1 are what refreshMonths asks for when no month is stored yet.
     */
    private fun fetchNewMonthHistory(monthIndex: Int, lastMonth: String?) {
        api.getNewMonthHistory(monthIndex, object : Callback<HistoryWeekResponse> {
            override fun onResponse(call: Call<HistoryWeekResponse>, response: Response<HistoryWeekResponse>) {
                Logger.log("getNewMonthHistory onResponse HTTP code = %s", response.code())
                if (response.code() == 200) {
                    val body = response.body()
                    val result = body?.result
                    result?.let { it ->
                        it.setId(it.date)
                        // Clearing isDirty stops refreshMonths from refetching this month until
                        // something marks it dirty again.
                        it.isDirty = false
                        it.monthIndex = monthIndex
                        mDriveDatabase.monthDao().insert(it)
                        for (week in it.weeks) {
                            // Uses the id set a few lines up, so each week points at the month row
                            // inserted just before it.
                            week.monthId = result.id
                            mDriveDatabase.weekDao().insert(week)
                        }
                    }
                }
                // Broadcast for every HTTP code, not only 200, so a receiver waiting on
                // DRIVE_UPDATE_UI_RECORDS_MONTH is woken even when nothing was stored.
                val intent = Intent("DRIVE_UPDATE_UI_RECORDS_MONTH")

                intent.putExtra("_origin", origin)
                intent.putExtra("_last_month", lastMonth)
                applicationContext.sendBroadcast(intent)


            }

            override fun onFailure(call: Call<HistoryWeekResponse>, t: Throwable) {
                Logger.log("getNewMonthHistory onFailure exception %s", t.message)
                // The failure path sends the same broadcast with the same extras, so receivers
                // cannot tell success from failure by the action alone.
                val intent = Intent("DRIVE_UPDATE_UI_RECORDS_MONTH")

                intent.putExtra("_origin", origin)
                intent.putExtra("_last_month", lastMonth)
                applicationContext.sendBroadcast(intent)
            }
        })

    }

    /**
     * Stores the month summary for one semester index (0 or 1 from doWork) together with its
     * per-month entries. The semester number itself becomes the row id, so each index overwrites
     * its own row.
     */
    private fun fetchMonthsHistory(semester: Int) {
        api.getHistorySemester(semester, object : Callback<HistoryMonthsResponse> {

            override fun onResponse(call: Call<HistoryMonthsResponse>, response: Response<HistoryMonthsResponse>) {
                Logger.log("getSleepRecords onResponse HTTP code = %s", response.code())
                if (response.code() == 200) {
                    val body = response.body()
                    val result = body?.result
                    result?.let { it1 ->
                        it1.id = semester.toLong()
                        it1.date = it1.date
                        it1.semesterAvg = it1.semesterAvg
                        it1.avgTrt = it1.avgTrt
                        it1.monthIdIndex = semester

                        mDriveDatabase.monthsDao().insert(it1)
                        val monthInternals: MutableList<MonthInternal> = mutableListOf()
                        for (month in it1.monthInternals) {
                            month.monthsId = it1.id

                            // Builds the month key from the date plus the first three characters
                            // of startDate; for date "A" and startDate "Bcdef" the key is "A Bcd".
                            // A startDate shorter than three characters makes substring throw
                            // inside the callback.
                            val monthName = month.date + " " + month.startDate.substring(0, 3)

                            month.setMonthIdIndex(monthName)
                            month.date = month.date
                            month.startDate = month.startDate
                            month.avgSleepScore = month.avgSleepScore
                            month.avgBodyScore = month.avgBodyScore
                            month.avgMindScore = month.avgMindScore
                            month.avgSleepScoreTrt = month.avgSleepScoreTrt
                            monthInternals.add(month)
                            // Each entry is inserted as soon as it is linked to its parent through
                            // monthsId, one insert per entry.
                            mDriveDatabase.monthInternalDao().insert(month)

                        }
                        // Replaces the list on the response object with the same entries in the
                        // same order; the database rows have already been written at this point.
                        it1.monthInternals = monthInternals
                    }
                }
            }

            override fun onFailure(call: Call<HistoryMonthsResponse>, t: Throwable) {
                Logger.log("getSleepRecords onFailure exception %s", t.message)
            }
        })
    }

    /**
     * Pulls recent sleep records and rebuilds the local pre-sleep question table from them, then
     * broadcasts DRIVE_UPDATE_UI. Nothing is stored or broadcast unless the response is 200 with a
     * body.
     */
    private fun fetchSleepRecords(days: Int) {
        api.getSleepHistory(days, object : Callback<DriveSleepRecordResponse> {
            override fun onResponse(call: Call<DriveSleepRecordResponse>, response: Response<DriveSleepRecordResponse>) {
                Logger.log("getSleepRecords onResponse HTTP code = %s", response.code())
                if (response.code() == 200) {
                    val body = response.body()
                    if (body != null) {
                        val sleepRecords = body.sleepRecords

                        // Clears every stored pre-sleep answer before re-inserting, so after this
                        // response the table holds only answers from the records it contains.
                        mDriveDatabase.recordPreSleepQuestionDao().deleteAll()
                        if (sleepRecords != null) {
                            var i = 0
                            for (rec in sleepRecords) {
                                // Only the first record in the list feeds these two preferences,
                                // so they follow whichever record the server puts first.
                                if (i == 0) {
                                    preferencesRepository.sessionCount = rec.synopsisData.sleepScore
                                    // totalRecordingTime is truncated by toInt, so any fractional
                                    // part is dropped before storing.
                                    preferencesRepository.sessionScore = rec.synopsisData.totalRecordingTime.toInt()
                                }

                                // The offset is in minutes and 60000 converts it to milliseconds;
                                // an offset of 120 adds 7,200,000 ms to the parsed start time.
                                rec.startDateMills = FormatUtils.parseDate(rec.startDate) + rec.startDateTimeZoneOffset * 60000
                                rec.endDateMills = FormatUtils.parseDate(rec.endDate) + rec.endDateTimeZoneOffset * 60000
                                rec.convertedDate = FormatUtils.formatEndDate(rec.endDateMills)
                                rec.uploaded = true
                                if (rec.preSleepQuestions.size != 0) {
                                    for (ap in rec.preSleepQuestions) {
                                        val ap1 = RecordPreSleepQuestion(rec.recordId, ap.getQuestionId(), ap.getAnswerId(),
                                                ap.getValue(), ap.getQuestionCode())
                                        mDriveDatabase.recordPreSleepQuestionDao().insertOrUpdate(ap1)

                                    }
                                } else {

                                    // Records without answers still get one placeholder row with
                                    // question, answer and value all 0, so every record has at
                                    // least one row in this table.
                                    val ap1 = RecordPreSleepQuestion(rec.recordId, 0, 0,
                                            0, "")
                                    mDriveDatabase.recordPreSleepQuestionDao().insertOrUpdate(ap1)

                                }

                                i++
                            }
                            // Holds the number of records in this response, the same count the
                            // loop just walked through.
                            preferencesRepository.sessionStepB = sleepRecords.size
                        }


                        mDriveDatabase.sleepRecordDao().updateTable(sleepRecords)
                        val intent = Intent("DRIVE_UPDATE_UI")
                        applicationContext.sendBroadcast(intent)
                    }
                }
            }

            override fun onFailure(call: Call<DriveSleepRecordResponse>, t: Throwable) {
                Logger.log("getSleepRecords onFailure exception %s", t.message)
            }
        })
    }

    /**
     * Loads one month of sleep records and merges them into the local tables. Unlike
     * fetchSleepRecords it does not clear existing answers or touch preferences, and it broadcasts
     * DRIVE_UPDATE_UI_RECORDS_MONTH on every outcome, passing through origin and lastMonth as
     * given.
     */
    private fun fetchMonthRecords(year: Int, month: Int, origin: String?, lastMonth: String?) {
        api.getSleepHistoryByMonth(year, month, object : Callback<DriveSleepRecordResponse> {
            override fun onResponse(call: Call<DriveSleepRecordResponse>, response: Response<DriveSleepRecordResponse>) {
                Logger.log("getSleepRecords onResponse HTTP code = %s", response.code())
                if (response.code() == 200) {
                    val body = response.body()
                    if (body != null) {
                        val sleepRecords = body.sleepRecords
                        if (sleepRecords != null) {
                            for (rec in sleepRecords) {
                                // Same minute-offset conversion as in fetchSleepRecords, so
                                // records from both sources carry comparable millisecond
                                // timestamps.
                                rec.startDateMills = FormatUtils.parseDate(rec.startDate) + rec.startDateTimeZoneOffset * 60000
                                rec.endDateMills = FormatUtils.parseDate(rec.endDate) + rec.endDateTimeZoneOffset * 60000
                                rec.convertedDate = FormatUtils.formatEndDate(rec.endDateMills)
                                rec.uploaded = true
                                if (rec.preSleepQuestions.size != 0) {
                                    for (ap in rec.preSleepQuestions) {
                                        val ap1 = RecordPreSleepQuestion(rec.recordId, ap.getQuestionId(), ap.getAnswerId(),
                                                ap.getValue(), ap.getQuestionCode())

                                        mDriveDatabase.recordPreSleepQuestionDao().insertOrUpdate(ap1)

                                    }
                                } else {

                                    val ap1 = RecordPreSleepQuestion(rec.recordId, 0, 0,
                                            0, "")


                                    mDriveDatabase.recordPreSleepQuestionDao().insertOrUpdate(ap1)
                                }

                            }
                            // Written only when the list is non-null; an empty list still reaches
                            // updateTable.
                            mDriveDatabase.sleepRecordDao().updateTable(sleepRecords)
                        }
                    }
                }
                // Sent for any HTTP code, after any database writes, so receivers reading the
                // table see this month's rows when the response was 200.
                val intent = Intent("DRIVE_UPDATE_UI_RECORDS_MONTH")

                intent.putExtra("_origin", origin)
                intent.putExtra("_last_month", lastMonth)
                applicationContext.sendBroadcast(intent)
            }

            override fun onFailure(call: Call<DriveSleepRecordResponse>, t: Throwable) {
                Logger.log("getSleepRecords onFailure exception %s", t.message)

                val intent = Intent("DRIVE_UPDATE_UI_RECORDS_MONTH")
                intent.putExtra("_origin", origin)
                intent.putExtra("_last_month", lastMonth)
                applicationContext.sendBroadcast(intent)
            }
        })
    }

    /**
     * Replaces the stored user with the first and last name from the server, or with a placeholder
     * user on failure. Non-200 responses leave the table untouched.
     */
    private fun fetchUser() {
        api.getUser(object : Callback<UserResponse> {
            override fun onResponse(call: Call<UserResponse>, response: Response<UserResponse>) {
                Logger.log("getUser onResponse httpcode=%s", response.code())
                if (response.code() == 200) {
                    val user = response.body()
                    if (user != null) {
                        val user1 = User()
                        // toInt keeps only the low 32 bits of the millisecond clock, so this uid
                        // can be negative and does not grow steadily from one call to the next.
                        user1.userUid = System.currentTimeMillis().toInt()
                        user1.firstName = user.data.firstName
                        user1.lastName = user.data.lastName
                        mDriveDatabase.userDao().updateTable(user1)
                    }
                }
            }

            override fun onFailure(call: Call<UserResponse>, t: Throwable) {
                Logger.log("getUser onFailure exception %s", t.message)
                // On network failure a user named "User" is written, so screens reading the user
                // table still find a row.
                val user1 = User()
                user1.userUid = System.currentTimeMillis().toInt()
                user1.firstName = "User"
                mDriveDatabase.userDao().updateTable(user1)
            }
        })
    }

    /**
     * Stores the server profile in the profile table and in preferences, then broadcasts the
     * success action. Only onFailure sends the failure action; a non-200 response sends neither.
     */
    private fun fetchUserProfile() {
        api.getUserProfile(object : Callback<DriveProfileResponse> {
            override fun onResponse(call: Call<DriveProfileResponse>, response: Response<DriveProfileResponse>) {
                Logger.log("getUserProfile onResponse httpcode=%s", response.code())
                if (response.code() == 200) {
                    val body = response.body()
                    var profile = body?.result
                    if (profile != null) {
                        profile.height = 1.75
                        profile.weight = 75.0
                        mDriveDatabase.profileDao().insert(profile)

                        //check user selected a goal or not and update the preference
                        if (response.body()!!.result.goalId > 0) {
                            preferencesRepository.sessionRunning = true
                        }

                        // Saves the mapped profile into preferences, so the profile table and
                        // preferences hold the same data after a 200 response.
                        preferencesRepository.saveUserProfile(ProfileMapper.toUserProfile(profile))

                    }

                    // Sent on every 200, even when the body carried no profile and nothing was
                    // saved.
                    applicationContext.sendBroadcast(Intent("com.ixnevex.max.action.getprofile.success"))
                }
            }

            override fun onFailure(call: Call<DriveProfileResponse>, t: Throwable) {
                Logger.log("getUserProfile onFailure exception %s", t.message)
                applicationContext.sendBroadcast(Intent("com.ixnevex.max.action.getprofile.failure"))
            }
        })
    }

    /**
     * Requests saved answers for tabs 2 through 6, five calls in all, which share one
     * SavedAnswersEvent. Only the callback for tab 6 posts that event, so its success flag
     * reflects tab 6 alone and says nothing about tabs 2 to 5.
     */
    private fun fetchProfileAnswers() {
        val event = SavedAnswersEvent()
        for (tabId in 2..6) {
            api.getSavedAnswer(tabId, object : Callback<SavedAnswerResponse> {
                override fun onResponse(call: Call<SavedAnswerResponse>, response: Response<SavedAnswerResponse>) {
                    if (response.code() == 200) {
                        Logger.withTag("SavedAnswerTab").
                            log("Code:%s", response.code())
                        if (response.body() != null) {

                            val answeredSet = response.body()?.result


                            answeredSet?.let {

                                if (ValueHelper.isNotEmptyCollection(answeredSet.tabs)) {


                                    // Only the first tab in each response is read; any further
                                    // tabs in the same result are skipped.
                                    for (answer in answeredSet.tabs[0].questions) {
                                        val quesAnswer = SavedQuestions()
                                        quesAnswer.questionId = answer.getQuestionId()
                                        quesAnswer.answerId = answer.getAnswerId()
                                        quesAnswer.tabId = answeredSet.tabs[0].tabId
                                        mDriveDatabase.savedQuestionsDao().insert(quesAnswer)

                                    }
                                    // Broadcast once per tab whose response has a non-empty tab
                                    // list, so listeners may receive up to five of these.
                                    this@DatabaseUpdateWorkManager.applicationContext.sendBroadcast( Intent("update_profile_questions") )
                                    if (tabId == 6) {

                                        // Records when the tab 6 answers were stored, just before
                                        // the success event is posted.
                                        preferencesRepository.sessionSpan = System.currentTimeMillis()
                                        // The anonymous callback registers itself only for the
                                        // moment it posts; here `this` is the callback object, not
                                        // the worker.
                                        mBus.register(this)
                                        event.setSuccess(true)
                                        mBus.post(event)
                                        mBus.unregister(this)
                                    }
                                }


                            }
                        }
                    } else {
                        Logger.withTag("SavedAnswer").
                            log("%s%s", "Code:" + response.code() + ": Body:", response.errorBody())
                        // A non-200 reply reports failure only for tab 6; errors on tabs 2 to 5
                        // are logged and nothing is posted for them.
                        if (tabId == 6) {

                            mBus.register(this)
                            event.setSuccess(false)
                            mBus.post(event)
                            mBus.unregister(this)
                        }

                    }
                }

                override fun onFailure(call: Call<SavedAnswerResponse>, t: Throwable) {
                    Logger.log("getUser onFailure exception %s", t.message)
                    if (tabId == 6) {

                        mBus.register(this)
                        event.setSuccess(false)
                        mBus.post(event)
                        mBus.unregister(this)
                    }
                }
            })
        }

    }

    /**
     * Refetches month index 0 and rewrites it with its weeks; refreshMonths calls it only when the
     * stored current month is marked dirty.
     */
    private fun fetchCurrentMonth() {
        api.getOneMonthHistory(0, object : Callback<HistoryWeekResponse> {
            override fun onResponse(call: Call<HistoryWeekResponse>, response: Response<HistoryWeekResponse>) {
                if (response.code() == 200) {
                    val body = response.body()
                    val result = body?.result
                    result?.let {
                        it.let {
                            it.setId(it.date)
                            // Clearing the dirty flag means the next refreshMonths skips this
                            // refetch until the month is marked dirty again.
                            it.isDirty = false
                            it.monthIndex = 0
                            mDriveDatabase.monthDao().insert(it)
                            val weeks = it.weeks
                            it.weeks = weeks
                            for (week in weeks) {
                                week.monthId = result.id
                                week.monthIndex = 0
                                mDriveDatabase.weekDao().insert(week)
                            }
                            // Inserted a second time after the weeks; with replace-on-conflict
                            // inserts the month row ends up the same as after the first insert.
                            mDriveDatabase.monthDao().insert(it)
                        }
                    }
                }
            }

            override fun onFailure(call: Call<HistoryWeekResponse>, t: Throwable) {
                Logger.log("updateCurrentMonth onFailure exception %s", t.message)
            }
        })
    }

    /**
     * Sends the feedback value for one item id; the result is only logged, and nothing is retried
     * or stored.
     */
    private fun sendFeedback(nuggetId: Int, feedback: Int) {
        val requestData = FeedbackRequestData()
        requestData.userFeedback = feedback
        val requestBody = SleepScoreRequestBody(requestData)
        api.updateFeedback(nuggetId, requestBody, object : Callback<Void> {
            override fun onResponse(call: Call<Void>, response: Response<Void>) {
                Logger.log("updateFeedback onResponse HTTP code = %s", response.code())
            }

            override fun onFailure(call: Call<Void>, t: Throwable) {
                Logger.log("updateFeedback onFailure exception %s", t.message)
            }
        })
    }

    /**
     * Makes sure month history exists: with no month stored it downloads indexes 0 and 1,
     * otherwise it refetches the current month only if it is marked dirty.
     */
    private fun refreshMonths() {
        val number = mDriveDatabase.monthDao().numberOfMonthsDownloaded()
        if (number < 1) {
            for (i in 0 until 2) {
                // lastMonth is null on this path, so the month broadcast carries no last-month
                // value.
                fetchNewMonthHistory(i, null)  //0,1
            }
        } else {
            // Reached only when at least one month is stored; the code expects getCurrentMonth to
            // return a row and reads isDirty without a null check.
            val currentMonth = mDriveDatabase.monthDao().getCurrentMonth()
            if (currentMonth.isDirty) {
                fetchCurrentMonth()
            }
        }
    }

    /**
     * Sends the given profile request and only logs the HTTP code or the exception; the local
     * profile row is not changed here.
     */
    private fun updateUserProfile(request: ProfileUpdateRequest) {
        api.updateUserProfile(request, object : Callback<Void> {
            override fun onResponse(call: Call<Void>, response: Response<Void>) {
                Logger.log("getSleepRecords onResponse HTTP code = %s", response.code())
            }

            override fun onFailure(call: Call<Void>, t: Throwable) {
                Logger.log("getSleepRecords onFailure exception %s", t.message)
            }
        })
    }

    /**
     * Chooses one direction per run: upload when local-only records exist, otherwise pull this
     * calendar month from the server.
     */
    private fun syncSleepRecords() {

        val sleepRecordNew = mDriveDatabase.sleepRecordDao().getLocalOnlyRecords()
        // booleanOrFalse treats a null list the same as an empty one, so both lead to the download
        // branch.
        if (ValueHelper.booleanOrFalse(sleepRecordNew?.isNotEmpty())) {
            uploadSleepRecords()
        } else {
            val calendar = Calendar.getInstance(Locale.getDefault())
            // Calendar.MONTH counts from 0 while the API takes months from 1; in the third month
            // of the year MONTH is 2 and 3 is sent.
            fetchMonthRecords(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, null, null)
        }
    }

    /**
     * Uploads every local-only record, one request each. On a 200 the record is flagged uploaded
     * and the stored pre-sleep answers are deleted.
     */
    private fun uploadSleepRecords() {


        val sleepRecords = mDriveDatabase.sleepRecordDao().getLocalOnlyRecords()
        if (sleepRecords != null) {
            // Read once before the loop, so every record sees the same answer list.
            val preSleepQuesAnswers = mDriveDatabase.preSleepQuestionAnswersDao().quesAns
            for (i in sleepRecords.indices) {
                val record: SleepRecord? = sleepRecords[i]
                // Stored pre-sleep answers go onto the first record only; later records upload
                // with whatever questions they already hold.
                if (i == 0) {
                    if (preSleepQuesAnswers != null && record != null) {
                        record.preSleepQuestions = preSleepQuesAnswers
                    }

                }

                Logger.log("UPLOAD presleepAnswers %s", preSleepQuesAnswers)

                Logger.
                    log("get presleepQuestions Attached %s", record?.preSleepQuestions)
                // The Gson round trip builds a separate SleepRecord for the request body, so later
                // changes to record in the callback do not alter the request payload.
                val request = RecordUploadRequest(ApiClient.gson.fromJson(
                        ApiClient.gson.toJson(record), SleepRecord::class.java))
                api.uploadRecord(record, request, object : Callback<Void> {
                    override fun onResponse(call: Call<Void>, response: Response<Void>) {
                        Logger.
                            log("uploadSleepRecords onResponse httpcode=%s", response.code())
                        if (response.code() == 200) {
                            if (record != null) {
                                record.uploaded = true
                                // Flags the row as uploaded through its recordId, so
                                // getLocalOnlyRecords no longer returns it on the next run.
                                mDriveDatabase.sleepRecordDao().update(true, record.recordId)
                            }
                            // Runs after any single record's successful upload and clears both
                            // answer tables, whether or not other records are still uploading.
                            mDriveDatabase.preSleepAnswerDao().deleteAll()
                            mDriveDatabase.preSleepQuestionAnswersDao().deleteAll()
                            Logger.log("UPLOAD RESPONSE %s", mDriveDatabase.sleepRecordDao().getAll())
                        }
                    }

                    override fun onFailure(call: Call<Void>, t: Throwable) {
                        Logger.
                            log("uploadSleepRecords onFailure exception %s", t.message)
                    }
                })
            }

        }

    }

    /**
     * Downloads one week of day summaries by index and stores it under a week id built from the
     * week of year and year. A non-200 reply stores an empty week for today instead; onResponse
     * posts a success SleepRecordsEvent and onFailure posts a failed one.
     */
    private fun fetchWeekHistory(weekIndex: Int) {
        api.getHistoryWeek(weekIndex, object : Callback<HistoryDaysResponse> {
            override fun onResponse(call: Call<HistoryDaysResponse>, response: Response<HistoryDaysResponse>) {
                Logger.log("getSleepRecords onResponse HTTP code = %s", response.code())
                if (response.code() == 200) {
                    val body = response.body()
                    val result = body?.result

                    result?.let {
                        // The pattern expects a literal T00:00:00 time; a startDate with any other
                        // time fails to parse, and parseSafely's null leaves the calendar at the
                        // current time.
                        val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'00:00:00",
                                Locale.getDefault())
                        val calendar = Calendar.getInstance(Locale.getDefault())
                        DateUtils2.parseSafely(dateFormat, it.startDate)?.let { date ->
                            calendar.time = date
                        }
                        // Week id from week of year and year as the default locale's calendar
                        // computes them; a failed parse gives the current week's id.
                        val id: Int = HistoryWeek.formatWeekId(calendar[Calendar.WEEK_OF_YEAR],
                                calendar[Calendar.YEAR])
                        it.id = id
                        val days = it.sleepRecordDays
                        for (day in days) {
                            day.weekHistoryId = id
                            // The calendar is reused across days, so a day whose date fails to
                            // parse takes the time of the previous day or of the week start.
                            DateUtils2.parseSafely(dateFormat, day.convertedDate)?.let { date ->
                                calendar.time = date
                            }
                            // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, the
                            // same numbering the fallback branch uses through i + 1.
                            day.id = SleepRecordDay.formatSleepRecordDayId(id, calendar[Calendar.DAY_OF_WEEK]).toLong()
                        }
                        it.sleepRecordDays = days
                        mDriveDatabase.historyWeekDao().insert(it)
                    }
                } else {
                    // No usable response: store an empty week (Sunday to Saturday) for the current week
                    val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
                    // Built from the current time, so the fallback week is always the present
                    // week, whichever weekIndex was asked for.
                    val calendar = Calendar.getInstance(Locale.getDefault())
                    val id: Int = HistoryWeek.formatWeekId(calendar[Calendar.WEEK_OF_YEAR],
                            calendar[Calendar.YEAR])
                    val week = HistoryWeek()
                    week.id = id
                    // Moves to Sunday within the current week; which Sunday that is follows the
                    // default locale's first day of the week.
                    calendar[Calendar.DAY_OF_WEEK] = Calendar.SUNDAY
                    calendar[Calendar.HOUR_OF_DAY] = 0
                    calendar.clear(Calendar.MINUTE)
                    calendar.clear(Calendar.SECOND)
                    calendar.clear(Calendar.MILLISECOND)
                    week.startDate = dateFormat.format(calendar.time)
                    // Six days after Sunday gives Saturday, and the time is set to the last second
                    // of that day for endDate.
                    calendar.add(Calendar.DAY_OF_WEEK, 6)
                    calendar[Calendar.HOUR_OF_DAY] = 23
                    calendar[Calendar.MINUTE] = 59
                    calendar[Calendar.SECOND] = 59
                    week.endDate = dateFormat.format(calendar.time)
                    week.setWeekIdIndex(week.startDate)
                    val days: MutableList<SleepRecordDay> = mutableListOf()
                    // Resets the time to midnight so every day built below carries a 00:00:00
                    // time.
                    calendar[Calendar.HOUR_OF_DAY] = 0
                    calendar.clear(Calendar.MINUTE)
                    calendar.clear(Calendar.SECOND)
                    calendar.clear(Calendar.MILLISECOND)
                    for (i in 0..6) {
                        val day = SleepRecordDay()
                        // recordId is just the loop index 0 to 6, so the placeholder days carry
                        // ids that do not refer to real records.
                        day.recordId = i.toLong()
                        day.sleepScore = 0
                        day.bodyScore = 0
                        day.mindScore = 0
                        day.isDeleted = false
                        day.weekHistoryId = id
                        // i + 1 matches Calendar's numbering, with Sunday as 1 and Saturday as 7;
                        // for i = 3 the day is Wednesday with day-of-week 4.
                        day.id = SleepRecordDay.formatSleepRecordDayId(id, i + 1).toLong()
                        // Returning to Sunday before adding i keeps each day's date from building
                        // on the previous pass; i = 3 lands on Wednesday.
                        calendar[Calendar.DAY_OF_WEEK] = Calendar.SUNDAY
                        calendar.add(Calendar.DAY_OF_WEEK, i)
                        day.convertedDate = dateFormat.format(calendar.time)
                        day.startDate = day.convertedDate
                        day.endDate = day.convertedDate
                        days.add(day)
                    }
                    week.sleepRecordDays = days
                    mDriveDatabase.historyWeekDao().insert(week)
                }

                // Posted after both the 200 path and the fallback path, so subscribers see success
                // whenever any response arrived, including a 200 whose result was null and stored
                // nothing.
                mBus.register(this)
                val event = SleepRecordsEvent()
                event.setSuccess(true)
                mBus.post(event)
                mBus.unregister(this)
            }

            override fun onFailure(call: Call<HistoryDaysResponse>, t: Throwable) {
                // Only a transport failure posts success=false, and nothing is written to the
                // database on this path.
                mBus.register(this)
                val event = SleepRecordsEvent()
                event.setSuccess(false)
                mBus.post(event)
                mBus.unregister(this)
                Logger.log("getSleepRecords onFailure exception %s", t.message)
            }
        })
    }

    companion object
}
