/*
 * Backs a weekly trends screen. initWeek fixes a Sunday-to-Saturday week on the given calendar. It
 * fills the observable day labels and a parallel list of yyyy-MM-dd dates, then starts fetchData.
 * fetchData takes the week from the local database, or else from the API, and passes it to
 * loadWeek, which downloads any sleep records the week refers to but the database lacks.
 * setGraphData and getTrendEntries then read the stored data one day at a time, using the index
 * that weekDays and weedDates share, and the graph is published through graphData.
 */
package com.ixnevex.drive.ui.lifestyleTrends

import android.annotation.SuppressLint
import android.graphics.Color
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.highlight.Highlight
import com.ixnevex.drive.api.responses.DriveSleepRecordSingleResponse
import com.ixnevex.drive.api.responses.HistoryDaysResponse
import com.ixnevex.drive.persistence.tables.HistoryWeek
import com.ixnevex.drive.persistence.tables.RecordPreSleepQuestion
import app.util.toPercent
import kotlinx.coroutines.launch
import logging.Logger
import sched.mainthread.MainScheduler
import io.reactivex.Observable
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import io.reactivex.schedulers.Schedulers
import app.util.DateUtils2
import app.util.FormatUtils
import app.util.ValueHelper
import app.util.randomInt
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class LifestyleTrendsViewModel : BaseViewModel() {
    val titleLabel = ObservableField<String>()
    val sundayLabel = ObservableField<String>()
    val mondayLabel = ObservableField<String>()
    val tuesdayLabel = ObservableField<String>()
    val wednesdayLabel = ObservableField<String>()
    val thursdayLabel = ObservableField<String>()
    val fridayLabel = ObservableField<String>()
    val saturdayLabel = ObservableField<String>()
    /**
     * Day-of-month numbers as strings, Sunday first; for a week crossing a month end it could read
     * "28","29","30","31","1","2","3". Index i here and index i in weedDates describe the same
     * day, so both lists must only be filled together by initWeek.
     */
    val weekDays: ArrayList<String> = ArrayList()
    val loading = ObservableBoolean(false)
    /**
     * Reset to ValueHelper.defaultInt() at the start of every fetch.
     */
    val dayOfMonthLiveData = MutableLiveData<Int>()
    private val graphLiveData = MutableLiveData<SleepDataSet>()
    /**
     * Read-only view of graphLiveData, so observers cannot post values themselves.
     */
    val graphData: LiveData<SleepDataSet> = graphLiveData
    /**
     * yyyy-MM-dd strings used as the date keys for every database lookup by day.
     */
    private val weedDates = ArrayList<String>()
    /**
     * Holds the cached week found by the database lookup; null sends fetchData to the API instead.
     */
    private var currentWeek: HistoryWeek? = null

    /**
     * Set by initWeek before fetchData runs, because fetchData passes it to both the DAO and the
     * API.
     */
    private var weekId = 0

    private fun setTitle(title: String?) {
        titleLabel.set(title)
    }

    /**
     * Reads the device clock on every call, so it reflects the current day rather than the
     * displayed week.
     */
    private fun todayDayOfMonth(): Int {
        val calendar = Calendar.getInstance()
        return calendar.get(Calendar.DAY_OF_MONTH)
    }

    private fun fetchData() {
        viewModelScope.launch {
            loading.set(true)
            // loading stays true until one of the branches below or in loadWeek clears it.
            dayOfMonthLiveData.value = ValueHelper.defaultInt()
            currentWeek = driveDatabase.historyWeekDao().getCurrentWeekHistory(weekId)
            if (currentWeek == null) {
                driveApi.getHistoryDays(weekId, object : Callback<HistoryDaysResponse?> {
                    // Only a 200 response with a body continues to loadWeek. Other statuses, a
                    // null body or a network failure just clear loading. The API week is handed on
                    // directly and is not assigned to currentWeek.
                    override fun onResponse(call: Call<HistoryDaysResponse?>, response: Response<HistoryDaysResponse?>) {
                        val body = response.body()
                        if (response.code() == 200) {
                            if (body != null) {
                                loadWeek(body.result)
                            } else {
                                loading.set(false)
                            }
                        } else {
                            loading.set(false)
                        }
                    }

                    override fun onFailure(call: Call<HistoryDaysResponse?>, t: Throwable) {
                        loading.set(false)
                    }
                })
            } else {
                loadWeek(currentWeek)
            }
        }
    }

    @SuppressLint("CheckResult")
    fun loadWeek(week: HistoryWeek?) {
        val recordRemaining = ArrayList<Long>()
        if (week != null) {
            for (recordDay in week.sleepRecordDays) {
                if (recordDay != null) {
                    if (recordDay.recordId > 0) {
                        val sleepRecord = driveDatabase.sleepRecordDao().getSleepRecordById(recordDay.recordId)
                        if (sleepRecord == null) {
                            recordRemaining.add(recordDay.recordId)
                        }
                    }
                }
            }
        }

        if (recordRemaining.isNotEmpty()) {
            // One request per missing id. zip emits only after every request has produced a
            // response, and runs the combiner once with all of them.
            val observablesApi = ArrayList<Observable<DriveSleepRecordSingleResponse>>()
            for (recordId in recordRemaining) {
                driveApi.getSleepRecordByIdObservable(recordId).let {
                    observablesApi.add(it)
                }
            }
            // Download the records missing locally and store them with their pre-sleep answers
            Observable.zip(observablesApi) {
                for (response in it) {
                    (response as DriveSleepRecordSingleResponse).sleepRecord.apply {
                        // The offsets are in minutes and are converted to milliseconds. An offset
                        // of 120 adds 120*60*1000 = 7,200,000 ms to the parsed time.
                        startDateMills = FormatUtils.parseDate(startDate) + (startDateTimeZoneOffset * 60 * 1000)
                        endDateMills = FormatUtils.parseDate(endDate) + (endDateTimeZoneOffset * 60 * 1000)
                        convertedDate = FormatUtils.formatEndDate(endDateMills)
                        uploaded = true
                        // A record without answers still gets one placeholder row with question id
                        // 0. getTrendEntries skips such rows when it picks a day's value.
                        if (preSleepQuestions.size != 0) {
                            for (answer in preSleepQuestions) {
                                RecordPreSleepQuestion(recordId, answer.questionId, answer.answerId, answer.value, answer.questionCode)?.let { recordPreSleepQuestion ->
                                    driveDatabase.recordPreSleepQuestionDao().insertOrUpdate(recordPreSleepQuestion)
                                }
                            }
                        } else {
                            RecordPreSleepQuestion(recordId, 0, 0, 0, "")?.let { recordPreSleepQuestion ->
                                driveDatabase.recordPreSleepQuestionDao().insertOrUpdate(recordPreSleepQuestion)
                            }
                        }
                        // The record itself is stored after its answer rows, inside the same
                        // combiner pass.
                        driveDatabase.sleepRecordDao().insert(this)
                    }
                }
                // The combined value is never used; Any() only satisfies zip's need for a result.
                Any()
            }.subscribeOn(Schedulers.io()).observeOn(MainScheduler.getMainScheduler()).subscribe(
                    {
                        loading.set(false)
                    }, {
                Logger.error(Exception(it))
                loading.set(false)
            })
        } else {
            loading.set(false)
        }
    }

    /**
     * For each weekday index it looks up the record stored under that date. A sleep score of 0 or
     * below is plotted as 1, so the day still appears. The x value is the index 0..6, not the day
     * number. A day whose lookup throws is logged and left off the chart.
     */
    fun setGraphData(titleLabel: String, lineData: LineData?) {
        viewModelScope.launch {
            val sleepRecordEntries: ArrayList<Entry> = java.util.ArrayList()
            var highlight: Highlight? = null
            for (index in 0 until weekDays.size) {
                val date = weedDates[index]
                try {
                    val sleepRecord = driveDatabase.sleepRecordDao().getBedTimeByDate(date)
                    if (sleepRecord != null) {
                        val sleepScore = sleepRecord.synopsisData.sleepScore
                        val quality = if (sleepScore > 0) sleepScore else 1
                        var df = index.toFloat()
                        sleepRecordEntries.add(Entry(df, quality.toFloat()))
                        // Set in highlight
                        if (weekDays.contains(todayDayOfMonth().toString())) {
                            if (todayDayOfMonth() == weekDays[index].toInt()) {
                                highlight = Highlight(df, quality.toFloat(), 0)
                            }
                        } else {
                            highlight = Highlight(df, quality.toFloat(), 0)
                        }
                    }
                } catch (e: Exception) {
                    Logger.error(e)
                }
            }

            val size = ValueHelper.intOrZero(lineData?.dataSetCount)
            // When the chart already holds a data set, its first set is reused with the new
            // entries, which assumes it is a LineDataSet. Otherwise a new styled set is built,
            // labelled with titleLabel.
            if (size > 0) {
                val set1 = lineData?.getDataSetByIndex(0) as LineDataSet
                set1.values = sleepRecordEntries
                graphLiveData.value = SleepDataSet(set1, highlight)
            } else {
                val set1 = LineDataSet(sleepRecordEntries, titleLabel)

                set1.axisDependency = YAxis.AxisDependency.LEFT
                set1.setCircleColor(-0x1)
                set1.setCircleHoleColor(-0x1)
                set1.setDrawCircles(true)
                set1.circleRadius = 3f
                set1.circleHoleRadius = 5f
                set1.fillAlpha = 65
                set1.valueTextSize = 12f
                set1.fillColor = Color.parseColor("#4cffffff")
                set1.setDrawValues(false)
                set1.color = -0x1
                set1.lineWidth = 2f
                set1.setDrawFilled(true)
                set1.setDrawHorizontalHighlightIndicator(false)
                set1.isHighlightEnabled = true
                graphLiveData.value = SleepDataSet(set1, highlight)
            }
        }
    }

    /**
     * Builds random scores from randomInt(60, 95) for the first weekDays.size - 1 days, which is
     * six of a full week. Here x is the day-of-month number, not the index. Today is highlighted
     * only when its day number matches.
     */
    fun setDummyGraphData(lineData: LineData?) {
        val sleepRecordEntries: ArrayList<Entry> = java.util.ArrayList()
        var highlight: Highlight? = null
        for (index in 0 until weekDays.size - 1) {
            val dayOfWeek = weekDays[index]
            val quality = dayOfWeek.toInt()
            val scoreSleep = randomInt(60, 95)
            if (scoreSleep != 0) {
                var df = quality.toFloat()
                sleepRecordEntries.add(Entry(df, scoreSleep.toFloat()))
                // Set in highlight
                if (todayDayOfMonth() == quality) {
                    highlight = Highlight(df, scoreSleep.toFloat(), 0)
                }
            }
        }

        val size = ValueHelper.intOrZero(lineData?.dataSetCount)
        if (size > 0) {
            val set1 = lineData?.getDataSetByIndex(0) as LineDataSet
            set1.values = sleepRecordEntries
            // In this reuse branch, isDummyData keeps its default of false. Only a newly built set
            // is marked as dummy.
            graphLiveData.value = SleepDataSet(set1, highlight)
        } else {
            val set1 = LineDataSet(sleepRecordEntries, "")

            set1.axisDependency = YAxis.AxisDependency.LEFT
            set1.setCircleColor(-0x1)
            set1.setCircleHoleColor(-0x1)
            set1.setDrawCircles(true)
            set1.circleRadius = 3f
            set1.circleHoleRadius = 5f
            set1.fillAlpha = 65
            set1.valueTextSize = 12f
            set1.fillColor = Color.parseColor("#4cffffff")
            set1.color = Color.rgb(244, 117, 117)

            set1.setDrawValues(false)
            set1.color = -0x1
            set1.lineWidth = 2f
            set1.setDrawFilled(true)

            set1.setDrawHorizontalHighlightIndicator(false)
            set1.isHighlightEnabled = true

            graphLiveData.value = SleepDataSet(set1, highlight, true)
        }
    }

    /**
     * Mutates the caller's calendar and leaves it on Saturday of the chosen week. If the calendar
     * is on Wednesday the 10th, Sunday resolves to the 7th and Saturday to the 13th, which gives
     * the title range.
     */
    fun initWeek(calendar: Calendar, weekId: Int) {
        val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        weekDays.clear()
        weedDates.clear()
        // Value 1 is Calendar.SUNDAY, so setting DAY_OF_WEEK from 1 to 7 walks Sunday through
        // Saturday of the same week.
        calendar.firstDayOfWeek = 1
        calendar[Calendar.DAY_OF_WEEK] = 1
        val startDate = calendar.time
        val s = DateUtils2.formatDateLong(startDate)
        calendar[Calendar.DAY_OF_WEEK] = 7
        val endDate = calendar.time
        setTitle("$s - ${DateUtils2.formatDateLong(endDate)}")

        // Sunday
        calendar[Calendar.DAY_OF_WEEK] = 1
        sundayLabel.set(calendar[Calendar.DAY_OF_MONTH].toString())
        var date = dateFormat.format(calendar.time)
        weedDates.add(date)
        // Each day appends exactly one entry to weekDays and one to weedDates, which keeps the
        // index alignment that the graph and trend loops rely on.
        sundayLabel.get()?.let { weekDays.add(it) }

        // Monday
        calendar[Calendar.DAY_OF_WEEK] = 2
        mondayLabel.set(calendar[Calendar.DAY_OF_MONTH].toString())
        mondayLabel.get()?.let { weekDays.add(it) }
        date = dateFormat.format(calendar.time)
        weedDates.add(date)

        // Tuesday
        calendar[Calendar.DAY_OF_WEEK] = 3
        tuesdayLabel.set(calendar[Calendar.DAY_OF_MONTH].toString())
        tuesdayLabel.get()?.let { weekDays.add(it) }
        date = dateFormat.format(calendar.time)
        weedDates.add(date)

        // Wednesday
        calendar[Calendar.DAY_OF_WEEK] = 4
        wednesdayLabel.set(calendar[Calendar.DAY_OF_MONTH].toString())
        wednesdayLabel.get()?.let { weekDays.add(it) }
        date = dateFormat.format(calendar.time)
        weedDates.add(date)

        // Thursday
        calendar[Calendar.DAY_OF_WEEK] = 5
        thursdayLabel.set(calendar[Calendar.DAY_OF_MONTH].toString())
        thursdayLabel.get()?.let { weekDays.add(it) }
        date = dateFormat.format(calendar.time)
        weedDates.add(date)

        // Friday
        calendar[Calendar.DAY_OF_WEEK] = 6
        fridayLabel.set(calendar[Calendar.DAY_OF_MONTH].toString())
        fridayLabel.get()?.let { weekDays.add(it) }
        date = dateFormat.format(calendar.time)
        weedDates.add(date)

        // Saturday
        calendar[Calendar.DAY_OF_WEEK] = 7
        saturdayLabel.set(calendar[Calendar.DAY_OF_MONTH].toString())
        saturdayLabel.get()?.let { weekDays.add(it) }
        date = dateFormat.format(calendar.time)
        weedDates.add(date)

        // Must come before fetchData, which reads weekId.
        this.weekId = weekId
        fetchData()
    }

    /**
     * For each day, the first trend row with a non-zero question id gives that day's value. The
     * value is its answer divided by the question's highest answer value, times 100, passed
     * through toPercent. For example, answer 3 of a maximum 4 gives 75. A result of 0 is plotted
     * as 0.5, so the day is still drawn. The x value is the day index, and a day that throws is
     * logged and skipped.
     */
    fun getTrendEntries(questionId: Int): ArrayList<Entry> {
        val entries = ArrayList<Entry>()
        for (index in 0 until weekDays.size) {
            try {
                driveDatabase.lifeStyleTrendsDao().getTrendsByQuestionAndDate(questionId, weedDates[index])?.let { list ->
                    // The first trend that has a question gives the day's value
                    for (trend in list) {
                        // This maximum is looked up for every row, including placeholder rows that
                        // are skipped afterwards.
                        val numberOfLevels = driveDatabase.preSleepDisplayAnswersDao().getMaxAnsValueByQuesId(trend.recordPreSleepQuestion.questionId)
                        val answerPercent = ((trend.recordPreSleepQuestion.answerValue / numberOfLevels.toFloat()) * 100).toPercent()
                        if (trend.recordPreSleepQuestion.questionId != 0) {
                            if (answerPercent == 0) {
                                entries.add(Entry(index.toFloat(), 0.5f))
                            } else {
                                entries.add(Entry(index.toFloat(), answerPercent.toFloat()))
                            }
                            break
                        }
                    }
                }
            } catch (e: Exception) {
                Logger.error(e)
            }
        }

        return entries
    }

    /**
     * Six entries for a full week; x is the day-of-month number and y comes from randomInt(1, 10).
     */
    fun getDummyEntries(): ArrayList<Entry> {
        val entries = ArrayList<Entry>()
        for (index in 0 until weekDays.size - 1) {
            val weekDay = weekDays[index]
            entries.add(Entry(weekDay.toInt().toFloat(), randomInt(1, 10).toFloat()))
        }
        return entries
    }

    /**
     * The value posted to graphData: the data set to draw, the point to highlight (or null), and
     * whether the values are random.
     */
    data class SleepDataSet(val lineDataSet: LineDataSet? = null, val highlight: Highlight? = null, val isDummyData: Boolean = false)
}
