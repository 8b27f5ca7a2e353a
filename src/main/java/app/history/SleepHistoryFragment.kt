/*
 * Shows a six-month sleep history page: a month-range label, an average time-in-bed bar, a WebView
 * that draws averaged sleep metrics through a script on a bundled page, and a child page fragment
 * listing the months. Months arrive through the view model's months LiveData, which
 * loadHistorySemester fills, and are then stored by setMonths. showMonthRange redraws every view
 * from that stored value. offset counts six-month ranges back from the newest (0), and the arrow
 * buttons change it. refreshMonths looks for a stored Months for that offset before it fetches
 * one, and onResume resets offset and sets up the WebView again.
 */
package app.history

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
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
import app.base.BaseFragment
import app.databinding.HistoryViewBinding
import app.util.DateUtils2
import app.util.DeviceUtils
import app.util.setGone
import app.util.setInvisible
import app.util.setVisible
import com.ixnevex.drive.R
import com.ixnevex.drive.persistence.tables.Months
import java.text.SimpleDateFormat
import java.util.Locale

class SleepHistoryFragment : BaseFragment() {

    private lateinit var binding: HistoryViewBinding
    /**
     * Each access goes back through ViewModelProvider, which returns the same instance scoped to
     * this fragment, so state survives between calls.
     */
    private val viewModel: HistoryViewModel get() = ViewModelProvider(this)[HistoryViewModel::class.java]

    /**
     * Zero is the newest range; shiftNewer stops at zero, while shiftOlder has no upper limit.
     */
    private var offset = 0
    private var months: Months? = null
    private var listener: HistoryTabListener? = null

    private val isoFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
    private val labelFormat = SimpleDateFormat("MMM yyyy", Locale.getDefault())

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement HistoryTabListener, or attaching fails at once.
        listener = context as? HistoryTabListener
            ?: throw RuntimeException("$context must implement HistoryTabListener")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = HistoryViewBinding.inflate(inflater, container, false)
        // Observers use viewLifecycleOwner, so they are removed when this view is destroyed and
        // added again with each new view.
        observeData()
        bindViews()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Each resume goes back to the newest range, whatever range was shown before.
        offset = 0
        setupWebView()
        binding.nightlyScrollRight.setGone()
    }

    // ── Setup ─────────────────────────────────────────────────────────────

    @SuppressLint("SetJavaScriptEnabled", "ClickableViewAccessibility")
    private fun setupWebView() {
        binding.layoutTotalRecordingTimeProgressContainer.setGone()
        binding.auraSleepscore.setVisible()
        binding.headerText.text = getString(R.string.six_month_average_sleepScore)

        // The LiveData value is reused only when its monthIdIndex matches the current offset.
        // Otherwise a fetch is started, and its result reaches setMonths through the observer.
        val cached = viewModel.months.value?.takeIf { it.monthIdIndex == offset }
        if (cached == null) fetchMonths(offset) else setMonths(cached)

        binding.progressBar.setGone()
        binding.auraSleepscore.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        binding.auraSleepscore.setBackgroundColor(0)
        binding.auraSleepscore.setPadding(0, 0, 0, 0)
        binding.auraSleepscore.setInitialScale(computeInitialScale())
        // Returning true only for move events takes in drags so the page cannot scroll, while taps
        // and other events still reach the page.
        binding.auraSleepscore.setOnTouchListener { _, event -> event.action == MotionEvent.ACTION_MOVE }
        binding.auraSleepscore.setOnLongClickListener { true }
        binding.auraSleepscore.isLongClickable = false
        binding.auraSleepscore.isHapticFeedbackEnabled = false
        binding.auraSleepscore.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        binding.auraSleepscore.settings.javaScriptEnabled = true
    }

    /**
     * Gives the scale percent that fits a 550-pixel-wide page to the screen. For example, a
     * 1080-pixel screen gives 1080 / 550 × 100 = 196. Without an activity, 3 is used.
     */
    private fun computeInitialScale(): Int {
        return activity?.let { act ->
            (DeviceUtils.getScreenWidth(act) / 550.0 * 100.0).toInt()
        } ?: 3
    }

    private fun bindViews() {
        binding.leftButton.setOnClickListener { shiftOlder() }
        binding.nightlyScrollRight.setOnClickListener { shiftNewer() }
        binding.headerText.text = getString(R.string.six_month_average_sleepScore)
        binding.progressBar.setGone()
        binding.nightlyDateRange.setVisible()

        if (preferencesRepository.isPremium()) binding.ivPremiumBadge.setGone()
    }

    private fun observeData() {
        // Each new value is passed to saveSemester before it is shown.
        viewModel.months.observe(viewLifecycleOwner) { result ->
            viewModel.saveSemester(result)
            setMonths(result)
            binding.progressBar.setGone()
        }

        // Any message only hides the spinner and leaves the shown data as it was.
        viewModel.messages.observe(viewLifecycleOwner) {
            binding.progressBar.setGone()
        }
    }

    // ── State ─────────────────────────────────────────────────────────────

    private fun setMonths(months: Months) {
        this.months = months
        showMonthRange()
    }

    private fun refreshMonths() {
        // The stored lookup takes offset as a Long. A null result starts a fetch instead of a
        // redraw.
        months = viewModel.getMonthsById(offset.toLong())
        if (months == null) {
            fetchMonths(offset)
        } else {
            showMonthRange()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showMonthRange() {
        // Show/hide right arrow
        if (offset <= 0) binding.nightlyScrollRight.setInvisible()
        else binding.nightlyScrollRight.setVisible()

        // Indices 0 and 5 give the first and last months, so monthInternals needs at least six
        // entries.
        val firstStart = months?.let { it.monthInternals[0].startDate }
        val lastStart  = months?.let { it.monthInternals[5].startDate }

        val firstDate = firstStart?.let { DateUtils2.parseSafely(isoFormat, it) }
        val lastDate = lastStart?.let { DateUtils2.parseSafely(isoFormat, it) }

        // If parsing yields null, the label is empty, so the range can read as " - ".
        val firstLabel = firstDate?.let { labelFormat.format(it) } ?: ""
        val lastLabel  = lastDate?.let { labelFormat.format(it) } ?: ""

        binding.progressBar.setGone()
        binding.nightlyDateRange.text = "$firstLabel - $lastLabel"

        showAverages(months)

        // The child page is replaced on every redraw and is not added to the back stack.
        val ft = childFragmentManager.beginTransaction()
        ft.disallowAddToBackStack()
        val fragment = HistoryPageFragment()
        months?.let { fragment.setMonthInternals(it.monthInternals) }
        // The child page receives the current offset as its selected index.
        fragment.setSelectedIndex(offset)
        ft.replace(R.id.nightly_graph_content, fragment)
        ft.commit()
    }

    private fun showAverages(months: Months?) {
        // The page is loaded, then the client is set. When the page finishes loading, the client
        // calls Aura.draw with the averages, but only if avgSleepScore is present.
        binding.auraSleepscore.loadUrl("file:///android_asset/www/aura/index.html")
        binding.auraSleepscore.reload()
        binding.auraSleepscore.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                if (months != null && months.avgSleepScore != null) {
                    view.loadUrl(
                        "javascript:Aura.draw( {" +
                                "onset: ${months.avgOnset}," +
                                "disruption:${months.avgWaso}," +
                                "light: ${months.avgLight}," +
                                "deep: ${months.avgDeep}," +
                                "rem: ${months.avgRem}," +
                                "totalSleep: ${months.avgTst}," +
                                "sleepScore: ${months.avgSleepScore}," +
                                "radar: null})"
                    )
                }
            }
        }
        // avgTrt is in minutes and is split into hours and minutes, for example 455 becomes 7 and
        // 35.
        val totalMinutes = months!!.avgTrt
        val hours = totalMinutes / 60
        val minutes = totalMinutes % 60
        binding.averageText.text =
            getString(R.string.hours_and_minutes_label, hours, minutes)
        setProgressValue(totalMinutes)
    }

    private fun animateProgress(toProgress: Int) {
        val progressBar = binding.averageProgress

        ObjectAnimator.ofInt(progressBar, "progress", 0, toProgress).apply {
            duration = 1000
            interpolator = DecelerateInterpolator()
        }.start()
    }

    /**
     * The maximum equals the total, so the bar ends full after a one-second decelerating run from
     * zero.
     */
    private fun setProgressValue(total: Int) {
        binding.averageProgress.max = total
        animateProgress(total)
        binding.averageProgress.progress = total
    }

    // ── Navigation ────────────────────────────────────────────────────────

    private fun fetchMonths(offset: Int) {
        viewModel.loadHistorySemester(offset)
    }

    /**
     * Switches the host to tab 1, then asks the parent to open the weekly view. The parent must be
     * a HistoryHostFragment, or the cast fails.
     */
    fun selectSleepRecord(index: Int, label: String) {
        listener?.onTabSelected(1)
        val parentFragment = parentFragment as HistoryHostFragment
        parentFragment.loadWeeklyFragment(index, label)
    }

    fun shiftOlder() {
        offset++
        refreshMonths()
    }

    fun shiftNewer() {
        // At the newest range there is nothing newer, so the call does nothing.
        if (offset == 0) return
        offset--
        refreshMonths()
    }

    companion object Factory {
        fun create(): SleepHistoryFragment = SleepHistoryFragment()
    }
}
