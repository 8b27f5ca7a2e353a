/*
 * Shows one week of sleep history: a web-drawn summary of the week's averages, an average-time
 * label and bar, a date-range label and a child fragment holding the week graph. The arrow buttons
 * move calendar by seven days, change weekOffset and ask the view model to load that week. The
 * weekHistory observer re-keys the returned week and its days, saves them, and renders through
 * pushWeek or pushOrFetchWeek into refreshWeekView. calendar is lateinit and is set only by the
 * factories or by onResume, so one of them must run before navigation. Visibility of progressBar
 * acts as a busy flag that blocks further navigation until a result or message hides it.
 */
package app.history

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import app.databinding.HistoryViewBinding
import app.dialog.MoreHistoryPremiumDialog
import app.util.DateUtils2
import app.util.DeviceUtils
import app.util.FeatureFlags
import app.util.ValueHelper
import app.util.setGone
import app.util.setInvisible
import app.util.setVisible
import analytics.AnalyticsEvent
import analytics.AnalyticsFacade
import com.ixnevex.drive.R
import com.ixnevex.drive.persistence.tables.HistoryWeek
import com.ixnevex.drive.persistence.tables.SleepRecord
import com.ixnevex.drive.persistence.tables.SleepRecordDay
import com.ixnevex.drive.ui.history.HistoryFragment
import com.ixnevex.drive.ui.lifestyleTrends.LifestyleTrendsActivity
import com.ixnevex.drive.ui.subscription.SubscriptionActivity
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale

class SleepHistoryFragment3 : BaseFragment() {

    private lateinit var binding: HistoryViewBinding
    /**
     * The getter calls ViewModelProvider on each access, but for the same owner it hands back the
     * same HistoryViewModel instance.
     */
    val viewModel: HistoryViewModel get() = ViewModelProvider(this)[HistoryViewModel::class.java]

    private lateinit var calendar: Calendar
    /**
     * Weeks back from the current week, where 0 is the current week. At 0 the right arrow is
     * hidden and goToNextWeek does nothing.
     */
    private var weekOffset = 0
    /**
     * Sunday of the shown week in dateFormat form. It is mirrored to
     * preferencesRepository.historyDate, and pushOrFetchWeek compares it with week.startDate.
     */
    private var selectedDate = ""
    /**
     * Merged on every refresh and cleared only in onResume, so it can hold records from several
     * weeks; a later record with the same recordId replaces the earlier one.
     */
    private val recordsById: MutableMap<Long, SleepRecord> = HashMap()

    /**
     * The time part is literal text, so any calendar time formats as that day's midnight (or
     * 23:59:59 below), and parsing only accepts strings carrying exactly that time.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'00:00:00", Locale.getDefault())
    private val dateFormatEnd = SimpleDateFormat("yyyy-MM-dd'T'23:59:59", Locale.getDefault())
    private var defaultDate = ""
    private var weekEndDate = ""

    /**
     * Stores the week in the view model before redrawing, because refreshWeekView reads the week
     * back from weekHistory.
     */
    private fun pushWeek(week: HistoryWeek) {
        viewModel.updateWeekHistory(week)
        refreshWeekView()
    }

    /**
     * A week that does not start on selectedDate makes this step one more week back and reload as
     * NIGHTLY. selectedDate itself is left unchanged.
     */
    private fun pushOrFetchWeek(week: HistoryWeek) {
        if (week.startDate != selectedDate) {
            weekOffset++
            viewModel.loadHistory(weekOffset, HistoryViewModel.HistoryTypes.DayType.NIGHTLY)
        } else {
            viewModel.updateWeekHistory(week)
            refreshWeekView()
        }
    }

    /**
     * Builds a placeholder for the current week with seven zero-score days and saves it without
     * drawing it. It runs when the view model reports the DAILY message.
     */
    private fun buildEmptyWeek() {
        val pattern = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
        val now = Calendar.getInstance(Locale.getDefault())
        val weekId = HistoryWeek.formatWeekId(
            now[Calendar.WEEK_OF_YEAR], now[Calendar.YEAR]
        )
        val week = HistoryWeek().apply { id = weekId }

        // Setting DAY_OF_WEEK moves within the calendar's own week, which follows the locale's
        // first day of the week.
        now[Calendar.DAY_OF_WEEK] = Calendar.SUNDAY
        now[Calendar.HOUR_OF_DAY] = 0
        now.clear(Calendar.MINUTE)
        now.clear(Calendar.SECOND)
        now.clear(Calendar.MILLISECOND)
        week.startDate = pattern.format(now.time)

        // Sunday plus six days gives Saturday, which closes at 23:59:59 as endDate.
        now.add(Calendar.DAY_OF_WEEK, 6)
        now[Calendar.HOUR_OF_DAY] = 23
        now[Calendar.MINUTE] = 59
        now[Calendar.SECOND] = 59
        week.endDate = pattern.format(now.time)
        week.setWeekIdIndex(week.startDate)

        val days = ArrayList<SleepRecordDay>()
        now[Calendar.HOUR_OF_DAY] = 0
        now.clear(Calendar.MINUTE)
        now.clear(Calendar.SECOND)
        now.clear(Calendar.MILLISECOND)
        // Goes back six days to Sunday at midnight, the base that the loop below adds to.
        now.add(Calendar.DAY_OF_WEEK, -6)

        for (i in 0 until 7) {
            val day = SleepRecordDay().apply {
                // recordId is just the loop index, 0 through 6.
                recordId = i.toLong()
                sleepScore = 0
                bodyScore = 0
                mindScore = 0
                isDeleted = false
                weekHistoryId = weekId
                // i + 1 numbers Sunday 1 through Saturday 7, the same numbers Calendar.DAY_OF_WEEK
                // gives. The observer builds day ids from those values, so both give a day the
                // same id.
                id = SleepRecordDay.formatSleepRecordDayId(weekId, i + 1).toLong()
            }
            // Each day is added to a copy of the week's Sunday, so the adds do not compound. For
            // i = 3 the date is Sunday + 3, not the previous day + 3.
            val dayCal = now.clone() as Calendar
            dayCal.add(Calendar.DAY_OF_WEEK, i)
            val dateStr = pattern.format(dayCal.time)
            // Start, end and converted dates are all the same midnight string.
            day.convertedDate = dateStr
            day.startDate = dateStr
            day.endDate = dateStr
            days.add(day)
        }

        week.sleepRecordDays = days
        viewModel.saveHistoryWeek(week)
    }

    /**
     * Animates the bar from 0 up to target over 1000 ms, slowing as it nears the end.
     */
    private fun animateProgress(target: Int) {
        val a = ObjectAnimator.ofInt(binding.averageProgress, "progress", 0, target)
        a.duration = 1000
        a.interpolator = DecelerateInterpolator()
        a.start()
    }

    private fun showProgress(target: Int) {
        // max equals target, so any non-zero average ends as a full bar and the text label carries
        // the actual value.
        binding.averageProgress.max = target
        animateProgress(target)
        binding.averageProgress.progress = target
    }

    /**
     * Counts whole weeks between selectedDate and now, with the remainder dropped. A date ten days
     * away gives 864,000,000 / 604,800,000 = 1. If selectedDate does not parse, then stays at now
     * and the result is 0.
     */
    private fun computeWeekOffset(): Int {
        val now = Calendar.getInstance(Locale.getDefault())
        val then = Calendar.getInstance(Locale.getDefault())
        DateUtils2.parseSafely(SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()), selectedDate)?.let {
            then.time = it
        }
        // 604800000 ms is one week
        return (kotlin.math.abs(then.timeInMillis - now.timeInMillis) / 604_800_000L).toInt()
    }

    @SuppressLint("ClickableViewAccessibility", "SetJavaScriptEnabled")
    fun viewConfiguration() {
        val screenWidth = DeviceUtils.getScreenWidth(requireContext())
        // Screen width over 550, times 100, truncated to an int percentage: a width of 1100 gives
        // 200.
        val scaleFactor = (100.toDouble() * (screenWidth.toDouble() / 550)).toInt()
        val webView = binding.auraSleepscore
        val settings = webView.settings
        // Returning true for ACTION_MOVE consumes drags so the page cannot scroll. Other touch
        // actions still reach the WebView.
        webView.setOnTouchListener { _, event -> event.action == MotionEvent.ACTION_MOVE }
        // Long presses are consumed, so no selection or context menu appears.
        webView.setOnLongClickListener { true }
        webView.isLongClickable = false
        webView.isHapticFeedbackEnabled = false
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        // A color of 0 is fully transparent, so the layout shows through behind the drawing.
        webView.setBackgroundColor(0)
        webView.setPadding(0, 0, 0, 0)
        webView.setInitialScale(scaleFactor)
        // JavaScript is needed for the Aura.draw call that showWeekSummary injects.
        settings.javaScriptEnabled = true
        binding.leftButton.setOnClickListener { goToPreviousWeek() }
        binding.nightlyScrollRight.setOnClickListener { goToNextWeek() }
        // For premium users the badge is hidden; otherwise it keeps its layout visibility.
        if (preferencesRepository.isPremium) binding.ivPremiumBadge.setGone()
        binding.viewTrendsButton.setVisible()
        binding.viewTrendsButton.setOnClickListener {
            preferencesRepository.trendsOpened = true
            startActivity(LifestyleTrendsActivity.createIntent(requireContext()))
        }
    }

    /**
     * Loads the bundled page and installs a new client that captures this week. When the page
     * finishes, the client injects the averages through a javascript: URL. With no avgSleepScore
     * nothing is drawn.
     */
    private fun showWeekSummary(week: HistoryWeek?) {
        binding.auraSleepscore.apply {
            loadUrl("file:///android_asset/www/aura/index.html")
            reload()
            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView, url: String) {
                    if (week?.avgSleepScore != null) {
                        view.loadUrl(
                            "javascript:Aura.draw( {" +
                                    "onset: ${week.avgOnset}," +
                                    "disruption:${week.avgWaso}," +
                                    "light: ${week.avgLight}," +
                                    "deep: ${week.avgDeep}," +
                                    "rem: ${week.avgRem}," +
                                    "totalSleep: ${week.avgTst}," +
                                    "sleepScore: ${week.avgSleepScore}," +
                                    "radar: null})"
                        )
                    }
                }
            }
        }

        // The value is split by 60 into two fields, so 455 shows as 7 and 35.
        val totalTrt = ValueHelper.intOrZero(week?.avgTrt)
        binding.averageText.text = getString(
            R.string.hours_and_minutes_label,
            totalTrt / 60,
            totalTrt % 60
        )
        showProgress(totalTrt)
    }

    @SuppressLint("SetTextI18n")
    private fun refreshWeekView() {
        // If a bound is missing or fails to parse, both Dates keep the current time, so the record
        // query spans only an instant.
        val pattern = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())

        var weekStart = Date()
        var weekEnd = Date()
        val week = viewModel.weekHistory.value?.historyWeek
        DateUtils2.parseSafely(pattern, week?.startDate ?: "")?.let { weekStart = it }
        DateUtils2.parseSafely(pattern, week?.endDate ?: "")?.let { weekEnd = it }
        val records = viewModel.getSleepRecordsBetween(weekStart.time, weekEnd.time)
        // New records are merged into the map rather than replacing it.
        for (r in records) {
            recordsById[r.recordId] = r
        }

        if (weekOffset == 0) binding.nightlyScrollRight.setInvisible() else binding.nightlyScrollRight.setVisible()

        showWeekSummary(week)

        val startLabel = DateUtils2.parseSafely(pattern, week?.startDate ?: "")?.let {
            DateUtils2.formatDateLong(it)
        } ?: ""

        val endLabel = DateUtils2.parseSafely(pattern, week?.endDate ?: "")?.let {
            DateUtils2.formatDateLong(it)
        } ?: ""

        binding.progressBar.setGone()

        binding.nightlyDateRange.setVisible()
        binding.nightlyDateRange.text = "$startLabel - $endLabel"

        // The child graph is replaced only while attached, and commit is skipped once state is
        // saved, because committing after onSaveInstanceState throws IllegalStateException. The
        // child receives the whole recordsById map.
        if (isAdded) {
            val tx = childFragmentManager.beginTransaction()
            tx.disallowAddToBackStack()
            val frag = HistoryFragment()
            frag.setWeekData(week, recordsById)
            tx.replace(R.id.nightly_graph_content, frag)
            if (!isStateSaved) tx.commit()
        }
        binding.progressBar.setGone()
    }

    /**
     * While the busy flag is visible this returns at once. When the premium condition holds, a
     * dialog or the subscription screen opens instead of loading, and the flag is cleared.
     */
    fun goToPreviousWeek() {
        if (binding.progressBar.visibility == View.VISIBLE) return
        AnalyticsFacade.logEvent(AnalyticsEvent.HISTORY_NIGHTS_PREVIOUS)
        binding.progressBar.setVisible()
        if (preferencesRepository.isPremium && (!preferencesRepository.isPremium || weekOffset >= 2)) {
            if (FeatureFlags.isReimbursable()) {
                MoreHistoryPremiumDialog().show(
                    parentFragmentManager.beginTransaction(), "Reimbursable Dialog"
                )
            } else {
                startActivity(Intent(context, SubscriptionActivity::class.java))
            }
            binding.progressBar.setGone()
            return
        }
        weekOffset++
        calendar.add(Calendar.DATE, -7)
        calendar[Calendar.DAY_OF_WEEK] = Calendar.SUNDAY
        selectedDate = dateFormat.format(calendar.time)
        preferencesRepository.historyDate = selectedDate
        viewModel.loadHistory(weekOffset, HistoryViewModel.HistoryTypes.DayType.DAILY)
    }

    private fun goToNextWeek() {
        // Does nothing while busy or already at the current week.
        if (binding.progressBar.visibility == View.VISIBLE || weekOffset == 0) return
        binding.progressBar.setVisible()
        weekOffset--
        calendar.add(Calendar.DATE, 7)
        calendar[Calendar.DAY_OF_WEEK] = Calendar.SUNDAY
        selectedDate = dateFormat.format(calendar.time)
        preferencesRepository.historyDate = selectedDate
        viewModel.loadHistory(weekOffset, HistoryViewModel.HistoryTypes.DayType.DAILY)
    }

    private fun observeViewModel() {
        // Rebuilds the week id from WEEK_OF_YEAR and YEAR of the start date, and each day id from
        // its own date's DAY_OF_WEEK. The week is saved before it is displayed.
        viewModel.weekHistory.observe(viewLifecycleOwner) { holder ->
            val week = holder.historyWeek ?: return@observe
            // This pattern only parses start dates whose time is exactly midnight; anything else
            // leaves now at the current time.
            val pattern = SimpleDateFormat("yyyy-MM-dd'T'00:00:00", Locale.getDefault())
            val now = Calendar.getInstance(Locale.getDefault())
            DateUtils2.parseSafely(pattern, week.startDate)?.let { now.time = it }
            val weekId = HistoryWeek.formatWeekId(
                now[Calendar.WEEK_OF_YEAR], now[Calendar.YEAR]
            )
            week.id = weekId

            val days = week.sleepRecordDays
            for (d in days) {
                d.weekHistoryId = weekId
                // If a day's date fails to parse, now keeps the previous date and this day reuses
                // the previous day's id.
                DateUtils2.parseSafely(pattern, d.convertedDate)?.let { now.time = it }
                d.id = SleepRecordDay.formatSleepRecordDayId(
                    weekId, now[Calendar.DAY_OF_WEEK]
                ).toLong()
            }

            week.sleepRecordDays = days
            viewModel.saveHistoryWeek(week)

            // DAILY results are shown directly; every other type goes through the start-date check
            // in pushOrFetchWeek.
            if (holder.type == HistoryViewModel.HistoryTypes.DayType.DAILY) {
                pushWeek(week)
            } else {
                pushOrFetchWeek(week)
            }

            binding.progressBar.setGone()
        }

        viewModel.messages.observe(viewLifecycleOwner) { raw ->
            binding.progressBar.setGone()
            if (raw == HistoryViewModel.HistoryTypes.DayType.DAILY.name) {
                buildEmptyWeek()
            }
        }
    }

    /**
     * With nothing cached it loads NIGHTLY for a preset week and DAILY otherwise. With a cached
     * week it redraws without loading.
     */
    private fun refreshSummary() {
        binding.layoutTotalRecordingTimeProgressContainer.setGone()
        binding.auraSleepscore.setVisible()

        binding.headerText.setText(R.string.weekly_average_sleepscore)
        binding.subtitleText.visibility = View.VISIBLE

        val cached = viewModel.weekHistory.value
        if (cached?.historyWeek == null) {
            val type = if (hasPresetDate) HistoryViewModel.HistoryTypes.DayType.NIGHTLY else HistoryViewModel.HistoryTypes.DayType.DAILY
            viewModel.loadHistory(weekOffset, type)
        } else {
            val w = viewModel.weekHistory.value?.historyWeek!!
            pushWeek(w)
        }
    }

    fun triggerPreviousClick() {
        // callOnClick runs the listener set in viewConfiguration, so the same busy and offset
        // checks apply.
        binding.leftButton.callOnClick()
    }

    fun triggerNextClick() {
        binding.nightlyScrollRight.callOnClick()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = HistoryViewBinding.inflate(inflater, container, false)
        // Observers and listeners both use binding, so they are registered only after inflation.
        observeViewModel()
        viewConfiguration()
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // hasPresetDate lives in the companion and is shared by every instance. Clearing it here
        // makes the next onResume restore the stored date.
        hasPresetDate = false
    }

    override fun onResume() {
        super.onResume()
        val a = activity
        val isFromDetails = a?.intent?.getBooleanExtra("isFromDetails", false) ?: false
        val storedDate = preferencesRepository.historyDate
        val dateIsEmpty = storedDate.equals("", ignoreCase = true)
        // Without a preset, a stored date rebuilds calendar, selectedDate and weekOffset, so the
        // last viewed week comes back.
        if (!dateIsEmpty && !hasPresetDate) {
            calendar = Calendar.getInstance(Locale.getDefault())
            DateUtils2.parseSafely(dateFormat, storedDate)?.let { calendar.time = it }
            selectedDate = storedDate
            weekOffset = computeWeekOffset()
        }

        // The stored date is reset to defaultDate unless the week was preset or the activity was
        // opened with isFromDetails; in those cases the shown week is kept.
        if (!hasPresetDate && !isFromDetails) {
            preferencesRepository.historyDate = defaultDate
        } else {
            preferencesRepository.historyDate = selectedDate
        }

        // Emptied on every resume, so the graph only gets records loaded after this point.
        recordsById.clear()
        if (!preferencesRepository.hasSeenTrends) {
            binding.viewTrendsBadge.setVisible()
        } else {
            binding.viewTrendsBadge.setGone()
        }

        refreshSummary()
    }

    companion object Factory {
        /**
         * Shared flag set by newInstanceForWeek and cleared by newInstance or onPause.
         */
        private var hasPresetDate = false

        /**
         * defaultDate is taken before the day changes, so it stays today at midnight. Sunday then
         * gives selectedDate, Saturday at 23:59:59 gives weekEndDate, and calendar is left on
         * Saturday, which goToPreviousWeek handles by snapping to Sunday after its seven-day step.
         */
        fun newInstance(): SleepHistoryFragment3 {
            val fragment = SleepHistoryFragment3()
            hasPresetDate = false
            fragment.calendar = Calendar.getInstance(Locale.getDefault())
            fragment.defaultDate = fragment.dateFormat.format(fragment.calendar.time)
            fragment.calendar[Calendar.DAY_OF_WEEK] = Calendar.SUNDAY
            fragment.selectedDate = fragment.dateFormat.format(fragment.calendar.time)
            fragment.calendar[Calendar.DAY_OF_WEEK] = Calendar.SATURDAY
            fragment.weekEndDate = fragment.dateFormatEnd.format(fragment.calendar.time)
            fragment.weekOffset = 0
            return fragment
        }

        /**
         * The given weekOffset is used as is. date must match dateFormat's midnight form;
         * otherwise calendar keeps the current time.
         */
        fun newInstanceForWeek(weekOffset: Int, date: String?): SleepHistoryFragment3 {
            val fragment = SleepHistoryFragment3()
            fragment.calendar = Calendar.getInstance(Locale.getDefault())
            fragment.weekOffset = fragment.calendar[Calendar.WEEK_OF_YEAR]
            fragment.selectedDate = date ?: ""
            fragment.weekOffset = weekOffset
            DateUtils2.parseSafely(fragment.dateFormat, date ?: "")?.let { fragment.calendar.time = it }
            hasPresetDate = true
            return fragment
        }
    }
}
