/*
 * Shows up to six monthly bars of average sleep score, each with a month label, an animated
 * vertical progress bar and a score text. Month data comes either from setMonthInternals before
 * the view is built or from the view model's semester LiveData. When the list is empty,
 * renderMonths asks the view model to load history for selectedIndex, and the observer renders
 * once data arrives. Taps on a month, direct or forwarded from the divider, turn the stored "month
 * year" label into a months-ago count for the parent SleepHistoryFragment. Horizontal swipes on
 * the divider ask that parent to page newer or older, so this fragment must be hosted inside one.
 */
package app.history

import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.viewModels

import app.base.BaseFragment
import app.databinding.BaseGraphMonthlyBinding
import app.util.DateUtils2
import app.util.ProgressLabelPositioner
import app.util.setInvisible
import app.util.setVisible

import com.ixnevex.drive.R
import com.ixnevex.drive.persistence.tables.MonthInternal

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class HistoryPageFragment : BaseFragment(), View.OnClickListener {

    private lateinit var binding: BaseGraphMonthlyBinding
    /**
     * Page index passed to loadMonthHistory; on page 0, taps on months later than the current one
     * are ignored.
     */
    private var selectedIndex: Int = 0
    /**
     * X positions of the last down and up events on the divider, compared to tell a swipe from a
     * tap.
     */
    private var touchDownX: Float = 0f
    private var touchUpX: Float = 0f

    val viewModel: HistoryViewModel by viewModels()
    /**
     * Filled in onCreateView in display order; clickRootAt hit-tests forwarded taps against these
     * views.
     */
    private val rootViews = mutableListOf<View>()
    /**
     * Maps each bound root to a "month year" text, for example date "March" with a startDate
     * beginning "2024" gives "March 2024", which matches the "MMMM yyyy" pattern parsed later.
     */
    private var labelDates: MutableMap<View, String> = HashMap()
    private var monthInternals: List<MonthInternal> = ArrayList()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host context must implement HistoryTabListener, so a wrong host fails at attach time
        // with a RuntimeException.
        if (context !is HistoryTabListener) {
            throw RuntimeException("$context must implement HistoryTabListener")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BaseGraphMonthlyBinding.inflate(inflater, container, false)
        // The observer is registered before renderMonths, because an empty list makes renderMonths
        // start a load whose result only reaches the screen through this observer.
        observeViewModel()
        bindClickListeners()
        renderMonths()

        rootViews.apply {
            add(binding.monthOneRoot)
            add(binding.monthTwoRoot)
            add(binding.monthThreeRoot)
            add(binding.monthFourRoot)
            add(binding.monthFiveRoot)
            add(binding.monthSixRoot)
        }
        return binding.root
    }

    /**
     * Only stores the list; it is drawn by the next renderMonths, so it must be set before the
     * view is created to avoid a load.
     */
    fun setMonthInternals(value: List<MonthInternal>) {
        monthInternals = value
    }

    fun setSelectedIndex(value: Int) {
        selectedIndex = value
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun bindClickListeners() {
        binding.monthOneRoot.setOnClickListener(this)
        binding.monthTwoRoot.setOnClickListener(this)
        binding.monthThreeRoot.setOnClickListener(this)
        binding.monthFourRoot.setOnClickListener(this)
        binding.monthFiveRoot.setOnClickListener(this)
        binding.monthSixRoot.setOnClickListener(this)
        binding.divider.setOnTouchListener { v, event -> handleTouch(v, event) }
    }

    // Swipes of 20px or more page through the history; shorter moves are treated as taps.
    private fun handleTouch(v: View, event: MotionEvent): Boolean {
        // Returning true on ACTION_DOWN keeps the divider receiving the matching ACTION_UP.
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                touchDownX = event.x
                return true
            }
            MotionEvent.ACTION_UP -> {
                touchUpX = event.x
                when {
                    // No horizontal movement at all counts as a tap and is forwarded to whichever
                    // month root lies under the finger.
                    touchDownX == touchUpX -> {
                        dispatchClickAt(event)
                        return false
                    }
                    // Leftward move: for example down at 300 and up at 250 gives -50, whose size
                    // 50 is at least 20, so the parent shifts newer.
                    touchUpX - touchDownX < 0 -> {
                        if ((touchUpX - touchDownX) * -1 < 20f) {
                            dispatchClickAt(event)
                            return false
                        } else {
                            (parentFragment as SleepHistoryFragment).shiftNewer()
                        }
                    }
                    // Rightward move of 20 or more shifts the parent to older months; smaller
                    // moves are forwarded as taps.
                    touchUpX - touchDownX > 0 -> {
                        if ((touchUpX - touchDownX) < 20f) {
                            dispatchClickAt(event)
                            return false
                        } else {
                            (parentFragment as SleepHistoryFragment).shiftOlder()
                        }
                    }
                }
                // A swipe consumes the up event.
                return true
            }
        }
        // Other actions, such as moves, are not consumed.
        return false
    }

    private fun dispatchClickAt(event: MotionEvent) {
        clickRootAt(event.rawX, event.rawY)
    }

    /**
     * Hit-tests in screen coordinates by pairing rawX and rawY with getLocationOnScreen; edges
     * count as inside, and every root containing the point receives callOnClick.
     */
    private fun clickRootAt(x: Float, y: Float) {
        rootViews.forEach { rootView ->
            val viewLocation = IntArray(2)
            rootView.getLocationOnScreen(viewLocation)

            val left = viewLocation[0]
            val top = viewLocation[1]

            if (!(x < left) && !(x > left + rootView.width) &&
                !(y < top) && !(y > top + rootView.height)
            ) {
                rootView.callOnClick()
            }
        }
    }

    override fun onClick(v: View?) {
        // Clicks with no view are ignored, and only the six month roots pass the id check below.
        val viewId = v?.id ?: return
        if (viewId !in listOf(
                R.id.month_one_root,
                R.id.month_two_root,
                R.id.month_three_root,
                R.id.month_four_root,
                R.id.month_five_root,
                R.id.month_six_root
            )
        ) {
            return
        }
        // isFutureMonth returns false for a missing label, so that case still reaches
        // navigateToMonth, which returns at once on null.
        if (isFutureMonth(labelDates[v]) && selectedIndex == 0) {
            return
        }
        navigateToMonth(labelDates[v])
    }

    private fun observeViewModel() {
        // Null data means loading failed and shows the generic error toast instead of drawing.
        val monthResource = viewModel.getSemester()
        monthResource.observe(viewLifecycleOwner) { data ->
            if (data != null) {
                monthInternals = data.monthInternals
                renderMonths()
            } else {
                Toast.makeText(context, getString(R.string.sorry_trouble), Toast.LENGTH_LONG).show()
            }
        }

        // Any message emitted by the view model shows the same generic error toast, whatever it
        // contains.
        viewModel.messages.observe(viewLifecycleOwner) {
            Toast.makeText(context, getString(R.string.sorry_trouble), Toast.LENGTH_LONG).show()
        }
    }

    private fun renderMonths() {
        // Returns after requesting the load; the semester observer calls renderMonths again with
        // the result.
        if (monthInternals.isEmpty()) {
            viewModel.loadMonthHistory(selectedIndex)
            return
        }
        // Only the first six months are drawn; extra entries fall through the when without effect.
        monthInternals.forEachIndexed { index, month ->
            when (index) {
                0 -> bindMonth(month, binding.monthOneRoot, binding.monthOneLabel, binding.monthOneVerticalProgressbar, binding.monthOneScore)
                1 -> bindMonth(month, binding.monthTwoRoot, binding.monthTwoLabel, binding.monthTwoVerticalProgressbar, binding.monthTwoScore)
                2 -> bindMonth(month, binding.monthThreeRoot, binding.monthThreeLabel, binding.monthThreeVerticalProgressbar, binding.monthThreeScore)
                3 -> bindMonth(month, binding.monthFourRoot, binding.monthFourLabel, binding.monthFourVerticalProgressbar, binding.monthFourScore)
                4 -> bindMonth(month, binding.monthFiveRoot, binding.monthFiveLabel, binding.monthFiveVerticalProgressbar, binding.monthFiveScore)
                5 -> bindMonth(month, binding.monthSixRoot, binding.monthSixLabel, binding.monthSixVerticalProgressbar, binding.monthSixScore)
            }
        }
    }

    private fun bindMonth(
        month: MonthInternal,
        rootView: RelativeLayout,
        labelView: TextView,
        progressBar: ProgressBar,
        valueView: TextView,
    ) {
        labelDates[rootView] = "${month.date} ${month.startDate.substring(0, 4)}"
        rootView.setVisible()
        // The first three characters of month.date are turned into the localized month
        // abbreviation.
        labelView.text = DateUtils2.localizeMonthAbbrev(month.date.substring(0, 3))
        progressBar.setVisible()
        animateScores(progressBar, month.avgSleepScore, valueView)

        // A score of 0 or less leaves the score text as it was.
        if (month.avgSleepScore > 0) {
            valueView.text = month.avgSleepScore.toString()
        }
    }

    private fun animateScores(progressBar: ProgressBar, sleepScore: Int, valueView: TextView) {
        // Animates the bar's progress from 0 to the score over 900 ms after a 100 ms delay with
        // linear timing. Each bar's animator hides all six score texts when it starts and shows
        // all six when it ends.
        val animator = ObjectAnimator.ofInt(progressBar, "progress", 0, sleepScore)
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                binding.monthOneScore.setInvisible()
                binding.monthTwoScore.setInvisible()
                binding.monthThreeScore.setInvisible()
                binding.monthFourScore.setInvisible()
                binding.monthFiveScore.setInvisible()
                binding.monthSixScore.setInvisible()
            }

            override fun onAnimationEnd(animation: Animator) {
                // The label is positioned for the final score before the texts become visible, so
                // it appears at the top of the finished bar.
                ProgressLabelPositioner.setLabelBottomMargin(valueView, sleepScore, progressBar)
                binding.monthOneScore.setVisible()
                binding.monthTwoScore.setVisible()
                binding.monthThreeScore.setVisible()
                binding.monthFourScore.setVisible()
                binding.monthFiveScore.setVisible()
                binding.monthSixScore.setVisible()
            }

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}
        })
        animator.setStartDelay(100)
        animator.duration = 900
        animator.interpolator = LinearInterpolator()
        animator.start()
    }

    private fun isFutureMonth(date: String?): Boolean {
        if (date.isNullOrEmpty()) return false

        val now = Calendar.getInstance(Locale.getDefault())
        val formatter = SimpleDateFormat("MMMM yyyy", Locale.getDefault())
        // Months are counted from year zero with Calendar.MONTH starting at 0, so March 2024 gives
        // 2024 * 12 + 2 = 24290.
        val currentMonth = now[Calendar.YEAR] * 12 + now[Calendar.MONTH]
        val parsedDate = DateUtils2.parseSafely(formatter, date)
        val parsedCal = parsedDate?.let {
            Calendar.getInstance(Locale.getDefault()).apply { time = it }
        }
        // Year and month are compared as a count of months, and an unparsed date counts as 0, so
        // it is never treated as future.
        val otherMonth = parsedCal?.let { it[Calendar.YEAR] * 12 + it[Calendar.MONTH] } ?: 0
        return otherMonth > currentMonth
    }

    private fun navigateToMonth(labelDate: String?) {
        labelDate ?: return
        val now = Calendar.getInstance(Locale.getDefault())
        val month = Calendar.getInstance(Locale.getDefault())
        val monthName = labelDate
        val formatter = SimpleDateFormat("MMMM yyyy", Locale.getDefault())
        // Parses with default-locale month names first and falls back to US names when that fails.
        val parsedDate = DateUtils2.parseSafely(formatter, labelDate)
            ?: DateUtils2.parseSafely(SimpleDateFormat("MMMM yyyy", Locale.US), labelDate)

        // A label that neither format can parse shows the error toast and does not navigate.
        if (parsedDate == null) {
            Toast.makeText(context, getString(R.string.sorry_trouble), Toast.LENGTH_LONG).show()
            return
        }
        month.time = parsedDate
        // For example, now February 2025 and label November 2024 give 1 * 12 + 1 - 10 = 3 months
        // ago; a later month gives a negative count.
        val monthsAgo = (now[Calendar.YEAR] - month[Calendar.YEAR]) * 12 +
            now[Calendar.MONTH] - month[Calendar.MONTH]
        (parentFragment as SleepHistoryFragment).selectSleepRecord(monthsAgo, monthName)
    }
}
