/*
 * Shows one month of sleep history: a web-view chart drawn by injected JavaScript, an average
 * recording time with an animated bar, and a child WeeklyScoresFragment for that month's weeks.
 * Navigation changes monthIndex, where 0 is the newest month and larger values go further back;
 * loads go through HistoryViewModel, whose monthHistory emissions reach the observer, which saves
 * the month and its weeks and then redraws through updateNavigation. The companion flag
 * isRestoring is set by the factory methods, read in onResume and loadInitialData, and cleared in
 * onPause.
 */
package app.history

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.base.BaseFragment
import app.databinding.HistoryViewBinding
import app.util.DateUtils2
import app.util.DeviceUtils
import app.util.intOrZero
import app.util.setGone
import app.util.setInvisible
import app.util.setVisible
import com.ixnevex.drive.R
import com.ixnevex.drive.persistence.tables.HistoryMonth
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HistoryWeeklyAverageFragment : BaseFragment() {
    private var monthIndex = 0
    private var monthTitle = ""
    private var hasResumed = false
    private lateinit var binding: HistoryViewBinding
    val viewModel: HistoryViewModel get() = ViewModelProvider(this)[HistoryViewModel::class.java]

    companion object {
        /**
         * Lives in the companion, so it is shared by every instance; the factory called last
         * decides it for whichever fragment resumes next.
         */
        private var isRestoring = false

        fun createDefault(): HistoryWeeklyAverageFragment {
            val fragment = HistoryWeeklyAverageFragment()
            this.isRestoring = false
            return fragment
        }

        /**
         * A null title becomes "", and isRestoring is set so setupViews keeps this title instead
         * of the current month.
         */
        fun createForMonth(monthIndex: Int, monthTitle: String?): HistoryWeeklyAverageFragment {
            val fragment = HistoryWeeklyAverageFragment().apply {
                this.monthIndex = monthIndex
                this.monthTitle = monthTitle ?: ""
            }
            this.isRestoring = true
            return fragment
        }
    }

    private fun showMonth(month: HistoryMonth) {
        viewModel.updateMonthHistory(month)
        updateNavigation()
    }

    /**
     * For MONTHLY loads, a date that differs from monthTitle moves one month further back and
     * requests again, so loads repeat until the loaded month's date equals monthTitle; only then
     * is it shown.
     */
    private fun handleMonthChange(month: HistoryMonth) {
        if (month.date != monthTitle) {
            monthIndex++
            viewModel.loadWeeks(monthIndex, HistoryViewModel.HistoryTypes.WeeklyType.MONTHLY)
        } else {
            viewModel.updateMonthHistory(month)
            updateNavigation()
        }
    }


    private fun animateProgress(progressValue: Int) {
        val animation = ObjectAnimator.ofInt(binding.averageProgress, "progress", 0, progressValue).apply {
            duration = 1000
            interpolator = DecelerateInterpolator()
        }
        animation.start()
    }

    /**
     * Max is set equal to the value, so the bar ends completely full for any positive value; for
     * example, 450 gives max 450 and animates 0 to 450.
     */
    private fun setProgressValue(progressValue: Int) {
        binding.averageProgress.max = progressValue
        animateProgress(progressValue)
        binding.averageProgress.progress = progressValue
    }

    /**
     * Maps screen width to a WebView initial-scale percentage: a width of 1080 gives 1080 / 550 *
     * 100 = 196.
     */
    private fun calculateScale() : Int {
        return activity?.let {
            ((DeviceUtils.getScreenWidth(it)).toDouble() / 550 * 100).toInt()
        } ?: 3

    }

    private fun setupViews() {

        val cal = Calendar.getInstance(Locale.getDefault())
        val monthStr = cal.getDisplayName(Calendar.MONTH,Calendar.LONG, Locale.getDefault())
        val yearStr = cal[Calendar.YEAR].toString()

        // Without restoring, the title is the current month, for example "March 2024" in the
        // default locale.
        if (!isRestoring) {
            monthTitle = "$monthStr $yearStr"
        }

        binding.auraLabel.setGone()

        // The left button steps back in time by raising monthIndex; the right arrow steps toward
        // the present.
        binding.leftButton.setOnClickListener { goToNextMonth() }
        binding.nightlyScrollRight.setOnClickListener { goToPreviousMonth() }

        if(preferencesRepository.isPremium())
            binding.ivPremiumBadge.setGone()


    }

    private fun loadCurrentMonth() {
        // A visible spinner means a load is already in flight, so a second tap is ignored until
        // the observer hides it.
        if(binding.progressBar.visibility == View.VISIBLE)return
        val month = viewModel.getHistoryMonth(monthIndex)

        viewModel.updateMonthHistory(month)

        // With no cached month, the spinner is shown and a WEEKLY load is requested; the observer
        // then redraws and hides the spinner.
        if (month == null) {
            // Show progress
            binding.progressBar.setVisible()
            viewModel.loadWeeks(monthIndex, HistoryViewModel.HistoryTypes.WeeklyType.WEEKLY)
        } else {
            updateNavigation()
        }
    }

    private fun showMonthSummary(month: HistoryMonth?) {
        binding.auraSleepscore.loadUrl("file:///android_asset/www/aura/index.html")
        binding.auraSleepscore.reload()
        // The client is replaced on every call, so onPageFinished injects the data of the month
        // passed in most recently; the chart is drawn only when a sleep score exists.
        binding.auraSleepscore.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                if (month?.avgSleepScore != null) {
                    view.loadUrl("javascript:Aura.draw( {onset: ${month.avgOnset},disruption:${month.avgWaso}" +
                        ",light: ${month.avgLight}," +
                        "deep: ${month.avgDeep}," +
                        "rem: ${month.avgRem}," +
                        "totalSleep: ${month.avgTst},sleepScore: ${month.avgSleepScore}," +
                        "radar: null" +
                        "})")
                }

            }
        }

        val averageTRT = month?.avgTrt.intOrZero()
        // Splits minutes into hours and minutes: 450 gives 7 and 30.
        val hours = (averageTRT / 60)
        val minutes = ((averageTRT % 60))

        binding.averageText.text = getString(R.string.hours_and_minutes_label,hours,minutes)

        setProgressValue(averageTRT)


    }

    private fun updateNavigation() {

        // Index 0 is the newest month, so the control to move forward is hidden there.
        if (monthIndex == 0)
            binding.nightlyScrollRight.setInvisible()
        else
            binding.nightlyScrollRight.setVisible()


        // Draws from the view model's current month rather than from an argument, so callers must
        // have updated monthHistory first.
        val historyMonth = viewModel.monthHistory.value?.historyMonth
        showMonthSummary(historyMonth)

        binding.nightlyDateRange.setVisible()
        binding.nightlyDateRange.text = DateUtils2.localizeMonthName(historyMonth?.date ?: "")

        // childFragmentManager needs the fragment to be attached, so the weekly graph is only
        // swapped in while added.
        if (isAdded) {
            val transaction = childFragmentManager.beginTransaction()
            // Not added to the back stack, so Back does not step through earlier month graphs.
            transaction.disallowAddToBackStack()
            val wsf = WeeklyScoresFragment()
            wsf.month = historyMonth
            transaction.replace(R.id.nightly_graph_content, wsf)
            transaction.commit()
        }
    }

    /**
     * Throws ClassCastException unless hosted inside HistoryHostFragment.
     */
    fun notifyParent(weekIndex: Int, weekTitle: String?) {
        (parentFragment as HistoryHostFragment).loadNightlyFragment(weekIndex, weekTitle ?: "")
    }

    private fun goToPreviousMonth() {
        // Stops at 0, so the index never goes below the newest month.
        if (monthIndex > 0) {
            monthIndex--
            loadCurrentMonth()
        }
    }

    fun goToNextMonth() {
            monthIndex++
            loadCurrentMonth()
    }

    /**
     * Goes through the click listener, so triggering from code behaves exactly like a tap.
     */
    fun triggerNextClick() {
        binding.leftButton.callOnClick()
    }

    fun triggerPrevClick() {
        binding.nightlyScrollRight.callOnClick()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding must exist before setObservers and setupViews, because both touch views.
        binding = HistoryViewBinding.inflate(inflater, container, false)
        binding.setFragment(this)

        setObservers()
        setupViews()

        return binding.root
    }

    private fun setObservers() {
        viewModel.monthHistory.observe(viewLifecycleOwner) { historyData ->
            historyData.historyMonth?.let { month ->
                month.setId(month.date)
                month.isDirty = false
                month.monthIndex = monthIndex
                viewModel.saveHistoryMonth(month)

                month.weeks = month.weeks

                for (week in month.weeks) {
                    week.monthId = month.id
                    week.monthIndex = monthIndex
                    // Each week is tied to the month's id and gets an id derived from its start
                    // date before being saved.
                    week.setWeekIdIndex(week.startDate)
                    viewModel.saveWeek(week)
                }

                // Save the updated month
                viewModel.saveHistoryMonth(month)

                // MONTHLY results go through the date match in handleMonthChange; every other type
                // is shown directly.
                if (historyData.type == HistoryViewModel.HistoryTypes.WeeklyType.MONTHLY) {
                    handleMonthChange(month)
                } else {
                    showMonth(month)
                }
            }
            // Runs after every emission, including one with no month, so the spinner never stays
            // visible after a response.
            lifecycleScope.launch(Dispatchers.Main) {
                binding.progressBar.setGone()
            }
        }

        // Any message also ends the wait, so the spinner is hidden when a load reports back.
        viewModel.messages.observe(viewLifecycleOwner) {
            lifecycleScope.launch(Dispatchers.Main) {
                binding.progressBar.setGone()
            }
        }

    }

    private fun loadInitialData() {
        // Initial state setup
        binding.layoutTotalRecordingTimeProgressContainer.setGone()
        binding.auraSleepscore.setVisible()
        binding.auraLabel.setText(R.string.monthly_average_sleepscore)
        binding.auraLabel.setVisible()

        var month: HistoryMonth? = null

        // When not restoring, the month just placed in monthHistory by onResume is reused;
        // restoring always fetches, using MONTHLY so the month is located by title.
        if (!isRestoring) {
            month = viewModel.monthHistory.value?.historyMonth
        }
        if (month != null) {
            showMonth(month)
        } else {
            viewModel.loadWeeks(
                monthIndex,
                if (isRestoring) HistoryViewModel.HistoryTypes.WeeklyType.MONTHLY
                else HistoryViewModel.HistoryTypes.WeeklyType.WEEKLY
            )
        }

        // Render the web view on a hardware layer
        binding.auraSleepscore.setLayerType(View.LAYER_TYPE_HARDWARE, null)
    }



    @SuppressLint("SetJavaScriptEnabled", "ClickableViewAccessibility")
    override fun onResume() {
        super.onResume()
        binding.auraSleepscore.apply {
            setBackgroundColor(0)
            setPadding(0, 0, 0, 0)
            setInitialScale(calculateScale())
            // Returning true for ACTION_MOVE consumes drags, so the chart cannot be scrolled.
            setOnTouchListener { _, event -> event.action == MotionEvent.ACTION_MOVE }
            setOnLongClickListener { true }
            isLongClickable = false
            isHapticFeedbackEnabled = false
            settings.cacheMode = WebSettings.LOAD_NO_CACHE
            // JavaScript is needed for the Aura.draw call injected in showMonthSummary.
            settings.javaScriptEnabled = true


            // Restore any saved state
            if(isRestoring){
                val month = viewModel.monthHistory.value?.historyMonth
                monthIndex = month?.monthIndex.intOrZero()
            }else if(!hasResumed){
                monthIndex = 0
            }
            hasResumed = true

            // Seeds monthHistory with the cached month, possibly null, before loadInitialData
            // reads it.
            viewModel.updateMonthHistory(viewModel.getHistoryMonth(monthIndex))
            loadInitialData()
            binding.progressBar.setGone()
        }

    }

    override fun onPause() {
        super.onPause()
        // Clearing the shared flag makes later resumes act as a default start rather than a
        // restore.
        isRestoring = false
    }
}
