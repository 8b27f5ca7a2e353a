/*
 * Shows one week of sleep records as seven day bars, with a score label, a count badge and an
 * animated progress bar per day. The host first passes in the week and a record map through
 * setWeekData, and renderWeek then redraws from them on every onResume. renderWeek fills
 * dayRecords and recordIds, which onDayClicked later reads when a day is tapped: it either opens
 * one record or shows a chooser. A record the view model lacks locally is requested, and the
 * fragment waits with the progress bar shown until the live record arrives, is saved and is passed
 * to the listener. Touches on the bar area are read as taps, forwarded to the day views, or as
 * swipes that ask the parent fragment for the next or previous week.
 */
package com.ixnevex.drive.ui.history

import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ArrayAdapter
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.viewModels
import app.base.BaseFragment
import app.databinding.NightlyGraphBinding
import app.history.HistoryViewModel
import app.history.SleepHistoryFragment3
import app.util.DateUtils2
import app.util.FormatUtils
import logging.Logger
import app.util.ProgressLabelPositioner
import app.util.intOrZero
import app.util.setGone
import app.util.setInvisible
import app.util.setVisible
import com.ixnevex.drive.R
import com.ixnevex.drive.persistence.tables.HistoryWeek
import com.ixnevex.drive.persistence.tables.PreSleepQuestionAnswer
import com.ixnevex.drive.persistence.tables.RecordPreSleepQuestion
import com.ixnevex.drive.persistence.tables.SleepRecord
import com.ixnevex.drive.persistence.tables.SleepRecordDay
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.HashSet
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Day slots use two index schemes: 0 (Sunday) to 6 (Saturday) for dayRecords, recordIds and the
 * click handlers, and Calendar.DAY_OF_WEEK 1 to 7 for dayCounts and, minus one, for the score and
 * time arrays.
 */
class HistoryFragment : BaseFragment() {

    /**
     * The host context must implement this; onRecordSelected is called only once the record is
     * available through the view model, either right away or after the live fetch completes.
     */
    interface OnRecordSelectedListener {
        fun onRecordSelected(recordId: Long)
    }

    private lateinit var binding: NightlyGraphBinding

    val viewModel by viewModels<HistoryViewModel>()

    /**
     * Set on ACTION_DOWN and ACTION_UP/CANCEL in onBarTouch; the difference decides tap versus
     * swipe.
     */
    private var touchStartX = 0f
    private var touchEndX = 0f

    /**
     * Stores what HistoryWeek.cloneWeekHistory returns, not the argument itself; null leaves the
     * week blank in renderWeek.
     */
    private var historyWeek: HistoryWeek? = null
    private var listener: OnRecordSelectedListener? = null

    /**
     * Used only for hit-testing in clickDayViewAt, so the order of the list does not matter there.
     */
    private val dayViews = ArrayList<View>()

    /**
     * Once a weekday has a valid, non-future entry, its slot points at that weekday's live list,
     * so it ends up holding every entry of that weekday, including ones that failed the check;
     * otherwise the slot is an empty list.
     */
    private val dayRecords = HashMap<Int, List<SleepRecordDay>>()
    private var recordsById: Map<Long, SleepRecord> = HashMap()

    /**
     * Holds the record id of the last valid, non-future entry per weekday; renderWeek overwrites
     * entries but never removes them.
     */
    private val recordIds = HashMap<Int, Long?>()

    /**
     * Must be called before onResume for the data to appear, because renderWeek reads historyWeek
     * and recordsById only when it runs.
     */
    fun setWeekData(week: HistoryWeek?, map: Map<Long, SleepRecord>) {
        historyWeek = HistoryWeek.cloneWeekHistory(week)
        this.recordsById = map
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // A host that does not implement OnRecordSelectedListener fails fast here rather than
        // later, when a record is opened.
        listener = context as? OnRecordSelectedListener
            ?: throw RuntimeException("$context must implement Listener")
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = NightlyGraphBinding.inflate(inflater, container, false)

        // Cleared first so that a recreated view does not leave stale views from the old binding
        // in the list.
        dayViews.clear()
        dayViews.add(binding.sundayRoot)
        dayViews.add(binding.mondayRoot)
        dayViews.add(binding.tuesdayRoot)
        dayViews.add(binding.wednesdayRoot)
        dayViews.add(binding.thursdayRoot)
        dayViews.add(binding.fridayRoot)
        dayViews.add(binding.saturdayRoot)

        observeViewModel()
        setupClickListeners()

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Redrawing on each resume also restarts the bar animations from zero.
        renderWeek()
    }

    private fun renderWeek() {
        // After clear() the time is set from a fresh Date, so nowMills is the current time in
        // milliseconds.
        val nowCal = Calendar.getInstance(Locale.getDefault())
        nowCal.run {
            clear()
            time = Date()
        }
        val nowMills = nowCal.timeInMillis

        // Per-weekday maxima, indexed by DAY_OF_WEEK minus one: scores keep the highest sleep
        // score and times keep the longest drift recording time.
        val scores = intArrayOf(0, 0, 0, 0, 0, 0, 0)
        val times = intArrayOf(0, 0, 0, 0, 0, 0, 0)

        val cal = Calendar.getInstance(Locale.getDefault())
        val dayCounts = HashMap<Int, Int>()

        dayRecords.clear()

        val sundayRecords = ArrayList<SleepRecordDay>()
        val mondayRecords = ArrayList<SleepRecordDay>()
        val tuesdayRecords = ArrayList<SleepRecordDay>()
        val wednesdayRecords = ArrayList<SleepRecordDay>()
        val thursdayRecords = ArrayList<SleepRecordDay>()
        val fridayRecords = ArrayList<SleepRecordDay>()
        val saturdayRecords = ArrayList<SleepRecordDay>()

        dayRecords[0] = ArrayList()
        dayRecords[1] = ArrayList()
        dayRecords[2] = ArrayList()
        dayRecords[3] = ArrayList()
        dayRecords[4] = ArrayList()
        dayRecords[5] = ArrayList()
        dayRecords[6] = ArrayList()

        // Keyed 1 to 7 (Calendar.SUNDAY to SATURDAY), unlike dayRecords.
        dayCounts[1] = 0
        dayCounts[2] = 0
        dayCounts[3] = 0
        dayCounts[4] = 0
        dayCounts[5] = 0
        dayCounts[6] = 0
        dayCounts[7] = 0

        val destructiveViews = HashSet<View>()

        historyWeek?.let { data ->
            val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
            val recordDays = data.sleepRecordDays

            // A null list gives a count of 0, so no entries are processed.
            val count = recordDays?.size.intOrZero
            for (i in 0 until count) {
                val sleepRecordDay = data.sleepRecordDays!![i]
                // The calendar is cleared before parsing; if parseSafely returns null, the entry
                // is placed on the cleared calendar's date rather than skipped.
                cal.clear()

                // Null when the entry has no recordId or the map lacks it; such an entry stays
                // valid, not drift and not flagged.
                val record = sleepRecordDay.recordId?.let { recordsById[it] }

                var isValid = true
                var isT2 = false
                var isDrift = false

                if (record != null) {
                    // Drift records are matched case-insensitively and skip the validity check, so
                    // they always count as valid.
                    if (record.source.equals("drift", ignoreCase = true)) {
                        isDrift = true
                    } else {
                        isValid = record.synopsisData.signalQualityIsValid.toInt() == 1

                        // Unlike the drift check, this comparison is case-sensitive; byod records
                        // are never flagged with the asterisk-style isT2 marker here.
                        if (record.source == "byod") {
                            isT2 = false
                        } else {
                            isT2 = record.synopsisData.falseAbsence == 1 ||
                                    record.synopsisData.signalQualityValue == 100.0
                        }
                    }
                }

                DateUtils2.parseSafely(dateFormat, sleepRecordDay.convertedDate)?.let {
                    cal.time = it
                }

                var daysCount = dayCounts[cal.get(Calendar.DAY_OF_WEEK)].intOrZero
                // Every entry counts toward the badge except one whose recordId is exactly 0L. For
                // example, Monday entries with ids 5, 0 and null give a count of 2.
                if (sleepRecordDay.recordId == null || sleepRecordDay.recordId != 0L) {
                    dayCounts[cal.get(Calendar.DAY_OF_WEEK)] = ++daysCount
                }

                val dayOfWeek = cal.get(Calendar.DAY_OF_WEEK)
                // currentDayScore is read after this update, so it is the day's running maximum,
                // not necessarily this entry's own score.
                if (sleepRecordDay.sleepScore > scores[dayOfWeek - 1]) {
                    scores[dayOfWeek - 1] = sleepRecordDay.sleepScore
                }

                // Only drift entries feed times, so currentDayTime stays 0 for days with no drift
                // record.
                if (isDrift && sleepRecordDay.totalRecordingTime > times[dayOfWeek - 1]) {
                    times[dayOfWeek - 1] = sleepRecordDay.totalRecordingTime
                }

                val currentDayScore = scores[dayOfWeek - 1]
                val currentDayTime = times[dayOfWeek - 1]
                // Without a record the end time is 0, so the entry can never be treated as future.
                val recordEndMills = record?.endDateMills ?: 0L
                // A record that has not ended yet and has no score is not shown
                val isFuture = nowMills <= recordEndMills && currentDayScore == 0

                // The day-of-month label is written for every entry, even those hidden by the
                // valid/future check below.
                when (dayOfWeek) {
                    Calendar.SUNDAY -> {
                        binding.nightlyText15.text = cal.get(Calendar.DAY_OF_MONTH).toString()
                        sundayRecords.add(sleepRecordDay)

                        // Only valid, non-future entries update the label, the badge and the click
                        // data; a later qualifying entry on the same weekday overwrites recordIds
                        // with its own id.
                        if (isValid && !isFuture) {
                            binding.sundayVerticalProgressbar.setVisible()

                            bindScoreText(sleepRecordDay, isDrift, currentDayTime, currentDayScore, isT2, destructiveViews, binding.sundayScore, record?.source == "byod")
                            updateDayBadge(dayCounts[dayOfWeek], binding.sundayScore, binding.sundayBadge, currentDayScore, isT2, destructiveViews, binding.sundayVerticalProgressbar)

                            recordIds[0] = sleepRecordDay.recordId
                            dayRecords[0] = sundayRecords
                        }
                    }
                    Calendar.MONDAY -> {
                        binding.nightlyText7.text = cal.get(Calendar.DAY_OF_MONTH).toString()
                        mondayRecords.add(sleepRecordDay)

                        if (isValid && !isFuture) {
                            bindScoreText(sleepRecordDay, isDrift, currentDayTime, currentDayScore, isT2, destructiveViews, binding.mondayScore, record?.source == "byod")
                            updateDayBadge(dayCounts[dayOfWeek], binding.mondayScore, binding.mondayBadge, currentDayScore, isT2, destructiveViews, binding.mondayVerticalProgressbar)

                            recordIds[1] = sleepRecordDay.recordId
                            dayRecords[1] = mondayRecords
                        }
                    }
                    Calendar.TUESDAY -> {
                        binding.nightlyText23.text = cal.get(Calendar.DAY_OF_MONTH).toString()
                        tuesdayRecords.add(sleepRecordDay)

                        if (isValid && !isFuture) {
                            binding.tuesdayVerticalProgressbar.setVisible()

                            bindScoreText(sleepRecordDay, isDrift, currentDayTime, currentDayScore, isT2, destructiveViews, binding.tuesdayScore, record?.source == "byod")
                            updateDayBadge(dayCounts[dayOfWeek], binding.tuesdayScore, binding.tuesdayBadge, currentDayScore, isT2, destructiveViews, binding.tuesdayVerticalProgressbar)

                            recordIds[2] = sleepRecordDay.recordId
                            dayRecords[2] = tuesdayRecords
                        }
                    }
                    Calendar.WEDNESDAY -> {
                        binding.nightlyText27.text = cal.get(Calendar.DAY_OF_MONTH).toString()
                        wednesdayRecords.add(sleepRecordDay)

                        if (isValid && !isFuture) {
                            binding.wednesdayVerticalProgressbar.setVisible()

                            bindScoreText(sleepRecordDay, isDrift, currentDayTime, currentDayScore, isT2, destructiveViews, binding.wednesdayScore, record?.source == "byod")
                            updateDayBadge(dayCounts[dayOfWeek], binding.wednesdayScore, binding.wednesdayBadge, currentDayScore, isT2, destructiveViews, binding.wednesdayVerticalProgressbar)

                            recordIds[3] = sleepRecordDay.recordId
                            dayRecords[3] = wednesdayRecords
                        }
                    }
                    Calendar.THURSDAY -> {
                        binding.nightlyText19.text = cal.get(Calendar.DAY_OF_MONTH).toString()
                        thursdayRecords.add(sleepRecordDay)

                        if (isValid && !isFuture) {
                            binding.thursdayVerticalProgressbar.setVisible()

                            bindScoreText(sleepRecordDay, isDrift, currentDayTime, currentDayScore, isT2, destructiveViews, binding.thursdayScore, record?.source == "byod")
                            updateDayBadge(dayCounts[dayOfWeek], binding.thursdayScore, binding.thursdayBadge, currentDayScore, isT2, destructiveViews, binding.thursdayVerticalProgressbar)

                            recordIds[4] = sleepRecordDay.recordId
                            dayRecords[4] = thursdayRecords
                        }
                    }
                    Calendar.FRIDAY -> {
                        binding.nightlyText3.text = cal.get(Calendar.DAY_OF_MONTH).toString()
                        fridayRecords.add(sleepRecordDay)

                        if (isValid && !isFuture) {
                            binding.fridayVerticalProgressbar.setVisible()

                            bindScoreText(sleepRecordDay, isDrift, currentDayTime, currentDayScore, isT2, destructiveViews, binding.fridayScore, record?.source == "byod")
                            updateDayBadge(dayCounts[dayOfWeek], binding.fridayScore, binding.fridayBadge, currentDayScore, isT2, destructiveViews, binding.fridayVerticalProgressbar)

                            recordIds[5] = sleepRecordDay.recordId
                            dayRecords[5] = fridayRecords
                        }
                    }
                    Calendar.SATURDAY -> {
                        binding.nightlyText11.text = cal.get(Calendar.DAY_OF_MONTH).toString()
                        saturdayRecords.add(sleepRecordDay)

                        if (isValid && !isFuture) {
                            binding.saturdayVerticalProgressbar.setVisible()

                            bindScoreText(sleepRecordDay, isDrift, currentDayTime, currentDayScore, isT2, destructiveViews, binding.saturdayScore, record?.source == "byod")
                            updateDayBadge(dayCounts[dayOfWeek], binding.saturdayScore, binding.saturdayBadge, currentDayScore, isT2, destructiveViews, binding.saturdayVerticalProgressbar)

                            recordIds[6] = sleepRecordDay.recordId
                            dayRecords[6] = saturdayRecords
                        }
                    }
                }
            }
        }
        destructiveViews.clear()
    }

    /**
     * The label becomes hours for drift, the score with a leading space and an asterisk for byod,
     * and the plain score otherwise. An entry with recordId 0L returns early and leaves the label
     * as it was.
     */
    private fun bindScoreText(
        recordDay: SleepRecordDay,
        isDrift: Boolean,
        currentDayTime: Int,
        currentDayScore: Int,
        isT2: Boolean,
        destructiveViews: HashSet<View>,
        targetView: TextView,
        isByod: Boolean
    ) {
        if (recordDay.recordId != null && recordDay.recordId == 0L) {
            return
        }

        targetView.text = when {
            // For example, a drift day with currentDayTime 450 shows "7h", because toHours
            // truncates 7.5.
            isDrift -> formatHours(currentDayTime)
            isByod -> " $currentDayScore*"
            else -> currentDayScore.toString()
        }

        if (isT2) {
            destructiveViews.add(targetView)
        }
    }

    /**
     * When more than one entry was counted, the label is overwritten with the plain score,
     * replacing any hours or asterisk text, and the badge shows the count; a null or single count
     * hides the badge. In both cases the bar is shown and animated from 0 to the score. For
     * example, a count of 3 with score 82 gives the label "82" and the badge "3".
     */
    private fun updateDayBadge(
        dayCount: Int?,
        targetView: TextView,
        badgeView: TextView,
        currentDayScore: Int,
        isT2: Boolean,
        destructiveViews: HashSet<View>,
        progressBar: ProgressBar
    ) {
        if (dayCount.intOrZero > 1) {
            targetView.text = currentDayScore.toString()
            if (isT2) {
                destructiveViews.add(targetView)
            }

            progressBar.setVisible()
            animateScoreBars(progressBar, 100, 900, currentDayScore, targetView)

            badgeView.text = dayCount.toString()
            badgeView.setVisible()
        } else {
            badgeView.setGone()
            progressBar.setVisible()
            animateScoreBars(progressBar, 100, 900, currentDayScore, targetView)
        }
    }

    /**
     * Whole hours only, truncated: 119 minutes gives "1h".
     */
    private fun formatHours(minutes: Int): String {
        val hrs = TimeUnit.MINUTES.toHours(minutes.toLong())
        return "${hrs}h"
    }

    private fun forwardTouchToDayViews(event: MotionEvent) {
        clickDayViewAt(event.rawX, event.rawY)
    }

    /**
     * rawX and rawY are screen coordinates, so they are compared with getLocationOnScreen. Every
     * day view whose bounds, edges included, contain the point receives callOnClick.
     */
    private fun clickDayViewAt(rawX: Float, rawY: Float) {
        for (dayView in dayViews) {
            val loc = IntArray(2)
            dayView.getLocationOnScreen(loc)
            val x = loc[0]
            val y = loc[1]
            val w = dayView.width
            val h = dayView.height

            if (rawX < x || rawX > x + w || rawY < y || rawY > y + h) {
                continue
            }

            dayView.callOnClick()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupClickListeners() {
        // The result of onBarTouch decides whether the container consumes the event.
        binding.nightlyRelativeLayout5.setOnTouchListener { _, event ->
            onBarTouch(event)
        }

        binding.sundayRoot.setOnClickListener {
            onSundayClick()
        }

        binding.mondayRoot.setOnClickListener {
            onMondayClick()
        }

        binding.tuesdayRoot.setOnClickListener {
            onTuesdayClick()
        }

        binding.wednesdayRoot.setOnClickListener {
            onWednesdayClick()
        }

        binding.thursdayRoot.setOnClickListener {
            onThursdayClick()
        }

        binding.fridayRoot.setOnClickListener {
            onFridayClick()
        }

        binding.saturdayRoot.setOnClickListener {
            onSaturdayClick()
        }
    }

    // Short moves act as a tap on the day below the finger; longer horizontal swipes switch the week
    private fun onBarTouch(event: MotionEvent): Boolean {
        // While a record fetch is pending (progress bar visible), touches are not consumed, so no
        // tap or swipe starts a second fetch or changes the week.
        if (binding.progressBar.visibility == View.VISIBLE) {
            return false
        }

        val action = event.action
        // Returning true on ACTION_DOWN is what makes the matching UP or CANCEL reach this
        // listener.
        if (action == MotionEvent.ACTION_DOWN) {
            touchStartX = event.x
            return true
        }

        // CANCEL is handled like UP, so an interrupted gesture can still count as a tap or swipe.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            touchEndX = event.x
            val dx = touchEndX - touchStartX

            if (touchStartX == touchEndX) {
                forwardTouchToDayViews(event)
                return true
            }

            // dx is in view pixels, with a threshold of 50. For example, a down at 300 and an up
            // at 220 give dx -80, which requests the next week; an up at 270 gives -30, which is a
            // tap. The cast throws if the parent fragment is not SleepHistoryFragment3.
            if (dx < 0) {
                if (-dx < 50) {
                    forwardTouchToDayViews(event)
                    return true
                }
                (parentFragment as SleepHistoryFragment3).triggerNextClick()
                return true
            } else if (dx > 0) {
                if (dx < 50) {
                    forwardTouchToDayViews(event)
                    return true
                }
                (parentFragment as SleepHistoryFragment3).triggerPreviousClick()
                return true
            }
        }
        return false
    }

    /**
     * These handlers map days to the 0-based index shared with recordIds and dayRecords, with
     * Sunday as 0.
     */
    private fun onMondayClick() {
        onDayClicked(1)
    }

    private fun onTuesdayClick() {
        onDayClicked(2)
    }

    private fun onWednesdayClick() {
        onDayClicked(3)
    }

    private fun onThursdayClick() {
        onDayClicked(4)
    }

    private fun onFridayClick() {
        onDayClicked(5)
    }

    private fun onSaturdayClick() {
        onDayClicked(6)
    }

    private fun onSundayClick() {
        onDayClicked(0)
    }

    /**
     * Nothing happens for a day without a stored id or with id 0L. With more than one entry in the
     * slot a chooser is shown; otherwise the id in recordIds is opened.
     */
    private fun onDayClicked(day: Int) {
        val recordId = recordIds[day] ?: return
        if (recordId == 0L) return

        val records = dayRecords[day] ?: return

        if (records.size > 1) {
            showRecordChooser(records)
        } else {
            openRecord(recordId)
        }
    }

    /**
     * Builds one line per entry, in list order, so the clicked position maps straight back to
     * sleepRecordDays.
     */
    private fun showRecordChooser(sleepRecordDays: List<SleepRecordDay>) {
        val builder = AlertDialog.Builder(context).apply {
            setTitle(R.string.select_record)
            setNegativeButton(getString(R.string.cancel)) { d, w -> dismissDialog(d, w) }
        }

        val choices = ArrayList<String>()
        val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())

        for (entity in sleepRecordDays) {
            try {
                val cal = Calendar.getInstance()
                // If parseSafely returns null, cal keeps Calendar.getInstance's current time.
                DateUtils2.parseSafely(dateFormat, entity.startDate)?.let { cal.time = it }

                // utcTimeOffset is in minutes and is added to the parsed start: 23:00 with an
                // offset of -300 shows 18:00.
                cal.add(Calendar.MINUTE, entity.utcTimeOffset)
                val startTime = DateUtils2.formatClockTime(cal.time, DateFormat.is24HourFormat(requireContext()))

                val record = entity.recordId?.let { recordsById[it] }
                var isT2 = false

                if (record != null) {
                    // Unlike renderWeek, the source is not checked here, so byod and drift records
                    // can also get the asterisk.
                    if (record.synopsisData.falseAbsence == 1) {
                        isT2 = true
                    } else if (record.synopsisData.signalQualityValue == 100.0) {
                        isT2 = true
                    }
                }

                if (isT2) {
                    val text = "Score: ${entity.sleepScore}* - Start Time: $startTime"
                    choices.add(text)
                } else {
                    val text = "Score: ${entity.sleepScore} - Start Time: $startTime"
                    choices.add(text)
                }

            } catch (e: ParseException) {
                Logger.error(e)
            }
        }

        // The click index `which` is used directly as an index into sleepRecordDays.
        builder.setAdapter(
            ArrayAdapter(requireContext(), R.layout.simple_list, choices)
        ) { dialog, which -> onRecordChosen(sleepRecordDays, dialog, which) }

        builder.show()
    }

    private fun dismissDialog(dialog: DialogInterface, w: Int) {
        dialog.dismiss()
    }

    private fun onRecordChosen(sleepRecordDays: List<SleepRecordDay>, d: DialogInterface, which: Int) {
        // The !! throws if the chosen entry has a null recordId.
        val recordId = sleepRecordDays[which].recordId!!
        openRecord(recordId)
    }

    /**
     * A record already known to the view model goes straight to the listener; otherwise it is
     * fetched and the observer in observeViewModel completes the selection.
     */
    private fun openRecord(id: Long) {
        val current = viewModel.getSleepRecordById(id)
        if (current == null) {
            requestRecord(id)
        } else {
            listener?.onRecordSelected(id)
        }
    }

    private fun requestRecord(id: Long) {
        // The visible progress bar also blocks onBarTouch until the observer hides it.
        binding.progressBar.setVisible()
        viewModel.insertSleepRecord(id)
    }

    /**
     * Both observers are bound to viewLifecycleOwner, so they stop when the view is destroyed.
     */
    private fun observeViewModel() {
        viewModel.getSleepRecordLive().observe(viewLifecycleOwner) {
            if (it != null) {
                // The timezone offsets are in minutes, times 60,000 for milliseconds: an offset of
                // -300 shifts the parsed time by -18,000,000 ms.
                it.startDateMills = FormatUtils.parseDate(it.startDate) + it.startDateTimeZoneOffset * 60_000
                it.endDateMills = FormatUtils.parseDate(it.endDate) + it.endDateTimeZoneOffset * 60_000
                // convertedDate is derived from the adjusted end time, the same field renderWeek
                // parses to place a record on a weekday.
                it.convertedDate = FormatUtils.formatEndDate(it.endDateMills)
                it.uploaded = true

                // A record without questions still gets one placeholder row with zero ids and an
                // empty code; question rows are saved before the record itself.
                if (it.preSleepQuestions.size != 0) {
                    for (i in it.preSleepQuestions) {
                        viewModel.saveRecordPreSleepQuestion(
                            RecordPreSleepQuestion(it.recordId, i.questionId, i.answerId, i.value, i.questionCode)
                        )
                    }
                } else {
                    viewModel.saveRecordPreSleepQuestion(
                        RecordPreSleepQuestion(it.recordId, 0, 0, 0, "")
                    )
                }
                viewModel.saveSleepRecord(it)
            }
            // The progress bar is hidden for null emissions too, but the listener is notified only
            // for a non-null record.
            binding.progressBar.setGone()
            if (it != null) listener?.onRecordSelected(it.recordId!!)
        }

        // Any message emission ends the wait state by hiding the progress bar.
        viewModel.messages.observe(viewLifecycleOwner) {
            binding.progressBar.setGone()
        }
    }

    /**
     * Animates the bar's "progress" property from 0 to max, which is the day's score, linearly
     * over `duration` after `delay`. Start hides all seven score labels, and end positions
     * valueText for that score and shows all of them again; cancel and repeat do nothing.
     */
    private fun animateScoreBars(pb: ProgressBar, delay: Long, duration: Long, max: Int, valueText: TextView) {
        val animation = ObjectAnimator.ofInt(pb, "progress", 0, max).apply {
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    binding.sundayScore.setInvisible()
                    binding.mondayScore.setInvisible()
                    binding.tuesdayScore.setInvisible()
                    binding.wednesdayScore.setInvisible()
                    binding.thursdayScore.setInvisible()
                    binding.fridayScore.setInvisible()
                    binding.saturdayScore.setInvisible()
                }

                override fun onAnimationEnd(animation: Animator) {
                    ProgressLabelPositioner.setLabelBottomMargin(valueText, max, pb)
                    binding.sundayScore.setVisible()
                    binding.mondayScore.setVisible()
                    binding.tuesdayScore.setVisible()
                    binding.wednesdayScore.setVisible()
                    binding.thursdayScore.setVisible()
                    binding.fridayScore.setVisible()
                    binding.saturdayScore.setVisible()
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })

            startDelay = delay
            this.duration = duration
            interpolator = LinearInterpolator()
        }
        animation.start()
    }
}
