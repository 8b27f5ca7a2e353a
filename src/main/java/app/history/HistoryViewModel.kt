/*
 * Loads sleep history from the server and keeps a local copy through the database DAOs. Each load
 * method launches on viewModelScope and passes a pendingEvents call plus one of the nested
 * Retrofit callbacks, which hold a reference back to this view model. Results reach observers
 * through postValue on private MutableLiveData fields, so they can arrive from any thread.
 * Failures are reported as strings posted to messages. The save and get methods call the DAOs
 * directly, and SemesterCallback writes to the database itself before publishing.
 */
package app.history

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import com.ixnevex.drive.api.responses.DriveSleepRecordSingleResponse
import com.ixnevex.drive.api.responses.HistoryDaysResponse
import com.ixnevex.drive.api.responses.HistoryMonthsResponse
import com.ixnevex.drive.api.responses.HistoryWeekResponse
import com.ixnevex.drive.persistence.tables.HistoryMonth
import com.ixnevex.drive.persistence.tables.HistoryWeek
import com.ixnevex.drive.persistence.tables.MonthInternal
import com.ixnevex.drive.persistence.tables.Months
import com.ixnevex.drive.persistence.tables.RecordPreSleepQuestion
import com.ixnevex.drive.persistence.tables.SleepRecord
import com.ixnevex.drive.persistence.tables.Week
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class HistoryViewModel : BaseViewModel() {

    /**
     * A loaded history week together with the day type it was requested for.
     */
    data class WeekHistory(var historyWeek: HistoryWeek? = null, val type: HistoryTypes.DayType? = null) {
        override fun toString(): String = "HistoryWeekResponse(historyWeek=$historyWeek, type=$type)"
    }

    /**
     * A loaded history month together with the weekly type it was requested for.
     */
    data class MonthHistory(var historyMonth: HistoryMonth? = null, val type: HistoryTypes.WeeklyType? = null) {
        override fun toString(): String = "HistoryMonthResponse(historyMonth=$historyMonth, type=$type)"
    }

    /**
     * Only HTTP 200 counts as success here. A 200 response whose body or result is null is dropped
     * without any message, and observers can tell nightly from daily results by the type carried
     * in WeekHistory.
     */
    class DaysResponseCallback(
        private val viewModel: HistoryViewModel,
        private val type: HistoryTypes.DayType
    ) : Callback<HistoryDaysResponse> {
        override fun onFailure(call: Call<HistoryDaysResponse>, t: Throwable) {
            // The enum name, such as "NIGHTLY", is the error message, so an observer knows which
            // kind of request failed but not why.
            viewModel.messages.postValue(type.name)
        }

        override fun onResponse(
            call: Call<HistoryDaysResponse>, response: Response<HistoryDaysResponse>
        ) {
            if (response.code() == 200) {
                response.body()?.let {
                    val historyWeek = it.result
                    if (historyWeek != null) {
                        viewModel.weekHistoryLive.postValue(WeekHistory(historyWeek, type))
                    }
                }
            } else {
                viewModel.messages.postValue(type.name)
            }
        }
    }

    /**
     * Stores the received semester and its month entries, then publishes it.
     */
    class SemesterCallback(
        private val index: Int,
        private val viewModel: HistoryViewModel
    ) : Callback<HistoryMonthsResponse> {
        /**
         * If the throwable carries no message, a fixed fallback text is posted instead.
         */
        override fun onFailure(call: Call<HistoryMonthsResponse>, t: Throwable) {
            viewModel.messages.postValue(t.message ?: "getHistorySemester call failed")
        }

        override fun onResponse(
            call: Call<HistoryMonthsResponse>, response: Response<HistoryMonthsResponse>
        ) {
            // There is no status-code check. Retrofit's body() is null for non-2xx responses, so
            // an HTTP error ends here without posting anything to messages.
            response.body()?.let {
                val months = it.result
                if (months != null) {
                    // The request index becomes both the row id and monthIdIndex, so
                    // getMonthsById(index.toLong()) finds this semester later.
                    months.id = index.toLong()
                    months.date = months.date
                    months.monthIdIndex = index
                    months.semesterAvg = months.semesterAvg
                    months.avgTrt = months.avgTrt
                    // This first insert stores the semester before its entries are adjusted. The
                    // same object is inserted again at the end with the rebuilt list.
                    viewModel.driveDatabase.monthsDao().insert(months)

                    var monthInternal: MonthInternal
                    val monthInternals = ArrayList<MonthInternal>()
                    // The loop changes each entry in place, because monthInternal is the same
                    // reference as internalItem and not a copy.
                    for (internalItem in months.monthInternals) {
                        monthInternal = internalItem
                        monthInternal.monthsId = index.toLong()
                        // Builds the key from the date, a space and the first three characters of
                        // startDate. For example, "X" and "abcdef" give "X abc". A startDate
                        // shorter than three characters throws StringIndexOutOfBoundsException
                        // inside the callback.
                        monthInternal.setMonthIdIndex(monthInternal.date + " " + monthInternal.startDate.substring(0, 3))
                        monthInternal.date = monthInternal.date
                        monthInternal.startDate = monthInternal.startDate
                        monthInternal.avgSleepScore = monthInternal.avgSleepScore
                        monthInternal.avgBodyScore = monthInternal.avgBodyScore
                        monthInternal.avgMindScore = monthInternal.avgMindScore
                        monthInternal.avgSleepScoreTrt = monthInternal.avgSleepScoreTrt
                        monthInternals.add(monthInternal)
                        // Each entry is inserted on its own, linked to its parent through
                        // monthsId.
                        viewModel.driveDatabase.monthInternalDao().insert(monthInternal)
                    }
                    // Observers already see the adjusted entries, because the list in months holds
                    // the same objects that were changed above.
                    viewModel.monthsLive.postValue(months)
                    months.monthInternals = monthInternals
                    viewModel.driveDatabase.monthsDao().insert(months)
                }
            }
        }
    }

    /**
     * Publishes to semesterLive, not monthsLive. A null body or a status other than 200 posts null
     * so observers get an explicit empty value, while a 200 response with a null result posts
     * nothing.
     */
    class MonthHistoryCallback(
        private val viewModel: HistoryViewModel
    ) : Callback<HistoryMonthsResponse> {
        override fun onFailure(call: Call<HistoryMonthsResponse>, t: Throwable) {
            viewModel.messages.postValue(t.message ?: "getMonthHistory failed")
        }

        override fun onResponse(
            call: Call<HistoryMonthsResponse>, response: Response<HistoryMonthsResponse>
        ) {
            if (response.body() != null && response.code() == 200) {
                response.body()?.let {
                    val body = it.result
                    if (body != null) {
                        viewModel.semesterLive.postValue(body)
                    }
                }
            } else {
                viewModel.semesterLive.postValue(null)
            }
        }
    }

    class WeekHistoryCallback(
        private val viewModel: HistoryViewModel,
        private val weeklyType: HistoryTypes.WeeklyType
    ) : Callback<HistoryWeekResponse> {
        override fun onFailure(call: Call<HistoryWeekResponse>, t: Throwable) {
            viewModel.messages.postValue(weeklyType.name)
        }

        override fun onResponse(
            call: Call<HistoryWeekResponse>, response: Response<HistoryWeekResponse>
        ) {
            if (response.code() == 200) {
                response.body()?.let {
                    val weekHistory = it.result
                    if (weekHistory != null) {

                        // The WeekHistoryResponse result is wrapped as a MonthHistory tagged with
                        // the requested weekly type.
                        viewModel.monthHistoryLive.postValue(MonthHistory(weekHistory, weeklyType))
                    }
                }
            } else {
                viewModel.messages.postValue(weeklyType.name)
            }
        }
    }

    /**
     * Only publishes the fetched record and writes nothing to the database. A null body or null
     * sleepRecord is dropped silently, and a failure posts the fixed text "insertSleepRecord".
     */
    class SleepRecordCallback( private val viewModel: HistoryViewModel) : Callback<DriveSleepRecordSingleResponse> {
        override fun onFailure(call: Call<DriveSleepRecordSingleResponse>, t: Throwable) {
            viewModel.messages.postValue("insertSleepRecord")
        }

        override fun onResponse(
            call: Call<DriveSleepRecordSingleResponse>, response: Response<DriveSleepRecordSingleResponse>
        ) {
            response.body()?.let {
                it.sleepRecord?.let { sleepRecord ->
                    viewModel.sleepRecordLive.postValue(sleepRecord)
                }
            }
        }
    }

    /**
     * Written only by DaysResponseCallback and changed in place by updateWeekHistory.
     */
    private val weekHistoryLive = MutableLiveData<WeekHistory>()
    val weekHistory: LiveData<WeekHistory> = weekHistoryLive

    private val monthHistoryLive = MutableLiveData<MonthHistory>()

    val monthHistory: LiveData<MonthHistory> = monthHistoryLive

    /**
     * Because the companion object is named, the enums are referenced as HistoryTypes.DayType and
     * HistoryTypes.WeeklyType.
     */
    companion object HistoryTypes {

        enum class DayType {
            NIGHTLY, DAILY
        }

        enum class WeeklyType {
            WEEKLY, MONTHLY
        }
    }

    /**
     * This runs on the caller's thread, unlike saveSemester, which moves its insert to
     * Dispatchers.IO.
     */
    fun saveSleepRecord(record: SleepRecord) {
        driveDatabase.sleepRecordDao().insert(record)
    }

    fun saveWeek(week: Week?) {
        driveDatabase.weekDao().insert(week)
    }

    fun saveRecordPreSleepQuestion(question: RecordPreSleepQuestion) {
        driveDatabase.recordPreSleepQuestionDao().insertOrUpdate(question)
    }

    /**
     * Changes the current value in place without calling setValue or postValue, so observers are
     * not notified. If nothing has been posted yet, value is null and the call does nothing.
     */
    fun updateMonthHistory(historyMonth: HistoryMonth?) {
        monthHistoryLive.value?.historyMonth = historyMonth
    }

    /**
     * Like updateMonthHistory, this does nothing before the first post and never triggers
     * observers.
     */
    fun updateWeekHistory(historyWeek: HistoryWeek?) {
        weekHistoryLive.value?.historyWeek = historyWeek
    }

    fun getWeekHistoryLive(): LiveData<WeekHistory> {
        return weekHistory
    }

    /**
     * viewModelScope runs on the main dispatcher by default. The work that launches here only
     * enqueues the request, and the result arrives later through DaysResponseCallback.
     */
    fun loadHistory(index: Int, type: HistoryTypes.DayType) {
        viewModelScope.launch {
            val call = pendingEvents.createHistoryDaysCall(index)
            pendingEvents.getDayHistory(call, DaysResponseCallback(this@HistoryViewModel, type))
        }
    }

    /**
     * The index given here becomes the stored semester's id in SemesterCallback.
     */
    fun loadHistorySemester(index: Int) {
        viewModelScope.launch {
            pendingEvents.getHistorySemester(
                index,
                SemesterCallback(index, this@HistoryViewModel)
            )
        }
    }

    /**
     * Reads through monthDao, the same DAO that saveHistoryMonth writes to, not monthsDao.
     */
    fun getHistoryMonth(index: Int): HistoryMonth? {
        return driveDatabase.monthDao().getMonthByIndex(index)
    }

    /**
     * The result goes to semesterLive through MonthHistoryCallback, so observe getSemester() for
     * it.
     */
    fun loadMonthHistory(timestamp: Int) {
        viewModelScope.launch {
            val call = pendingEvents.createHistoryMonthsCall(timestamp)
            pendingEvents.getMonthHistory(
                call,
                MonthHistoryCallback(this@HistoryViewModel)
            )
        }
    }

    /**
     * Fed only by MonthHistoryCallback, and it may hold null after a failed response.
     */
    private val semesterLive = MutableLiveData<Months>()
    private val semesterLiveData: LiveData<Months> = semesterLive

    fun getSemester(): LiveData<Months> {
        return semesterLiveData
    }

    fun getMonthsById(monthId: Long): Months? {
        return driveDatabase.monthsDao().getMonthsById(monthId)
    }

    /**
     * Fed only by SemesterCallback after the semester and its entries have been stored.
     */
    private val monthsLive = MutableLiveData<Months>()
    val months: LiveData<Months> = monthsLive

    fun getMonthsLive(): LiveData<Months> {
        return months
    }

    private val sleepRecordLive = MutableLiveData<SleepRecord>()
    private val sleepRecordLiveData: LiveData<SleepRecord> = sleepRecordLive

    fun getSleepRecordLive(): LiveData<SleepRecord> {
        return sleepRecordLiveData
    }

    fun getSleepRecordById(logId: Long): SleepRecord? {
        return driveDatabase.sleepRecordDao().getSleepRecordById(logId)
    }

    /**
     * The result goes to monthHistory as a MonthHistory tagged with weeklyType, and errors post
     * weeklyType.name to messages.
     */
    fun loadWeeks(timestamp: Int, weeklyType: HistoryTypes.WeeklyType) {
        viewModelScope.launch {
            val call = pendingEvents.createHistoryWeekCall(timestamp)
            pendingEvents.enqueueHistoryWeek(call, WeekHistoryCallback(this@HistoryViewModel, weeklyType))
        }
    }

    fun saveHistoryWeek(historyWeek: HistoryWeek?) {
        driveDatabase.historyWeekDao().insert(historyWeek)
    }

    fun saveHistoryMonth(historyMonth: HistoryMonth?) {
        driveDatabase.monthDao().insert(historyMonth)
    }

    fun saveSemester(month: Months?) {
        // The insert runs on the IO dispatcher as fire-and-forget. The caller gets no completion
        // signal, and the job is cancelled if the view model is cleared first.
        viewModelScope.launch(Dispatchers.IO) {
            driveDatabase.monthsDao().insert(month)
        }
    }

    fun getSleepRecordsBetween(timeStart: Long, timeEnd: Long): List<SleepRecord> {
        return driveDatabase.sleepRecordDao().findRecordsBetween(timeStart, timeEnd)
    }

    /**
     * Fetches the record for logId from the server and publishes it through getSleepRecordLive().
     * Call saveSleepRecord separately to keep it in the database.
     */
    fun insertSleepRecord(logId: Long) {
        viewModelScope.launch {
            pendingEvents.getSleepRecordById(logId, SleepRecordCallback(this@HistoryViewModel))
        }
    }
}
