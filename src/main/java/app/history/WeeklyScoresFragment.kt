/*
 * Shows a month's history as up to five weekly bars and turns taps and swipes on them into
 * navigation. Each bar's progress animates to that week's average sleep score, and each bar is
 * labelled with the week's date range. The month must be set, through the field or setMonth,
 * before onCreateView. At that point populateWeeks passes each week to bindWeek, which stores the
 * row's start date in weekStartDates and starts animateBar. A tap on a row, or a short move on the
 * divider resolved by clickRootAt, reaches onClick and then openWeek, while a longer swipe calls
 * the parent's previous or next action. onAttach throws unless the host context is a
 * HistoryTabListener.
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
import app.base.BaseFragment
import app.common.DimensionUtils
import app.databinding.WeeklyGraphViewBinding
import app.util.DateUtils2
import app.util.ProgressLabelPositioner
import app.util.hasText
import app.util.setGone
import app.util.setInvisible
import app.util.setVisible
import com.ixnevex.drive.R
import com.ixnevex.drive.persistence.tables.HistoryMonth
import com.ixnevex.drive.persistence.tables.Week
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.math.floor

/**
 * This fragment shows week-by-week data for a given month.
 */
class WeeklyScoresFragment : BaseFragment(), View.OnClickListener {

    /**
     * populateWeeks reads this only inside onCreateView, so a later assignment leaves the rows
     * unchanged until the view is created again; when it is null all five rows stay gone.
     */
    @JvmField var month: HistoryMonth? = null
    /**
     * Set in onCreateView; the animator callbacks and every helper use it, so none of them may run
     * before the view exists.
     */
    private lateinit var binding: WeeklyGraphViewBinding

    // maps the given view with its week-start date
    private val weekStartDates = hashMapOf<View, String?>()

    /**
     * The five week rows in screen order, used for hit-testing by clickRootAt.
     */
    private val rootViews = arrayListOf<View>()

    /**
     * Set in onAttach; openWeek dereferences it with !!.
     */
    private var listener: HistoryTabListener? = null

    /**
     * The x position at ACTION_DOWN, compared with touchUpX on ACTION_UP to tell a tap from a
     * swipe.
     */
    private var touchDownX: Float = 0F
    private var touchUpX: Float = 0F

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if(context is HistoryTabListener){
            listener = context
        } else {
            throw RuntimeException("$context must implement HistoryTabListener")
        }
    }

    /**
     * Animates a progress bar up to the target value, then positions its score label.
     */
    private fun animateBar(bar: ProgressBar, target: Int, label: TextView) {
        // Drives the bar through its "progress" property from 0 up to target.
        val anim = ObjectAnimator.ofInt(bar, "progress", 0, target)
        anim.addListener(object : Animator.AnimatorListener {
            override fun onAnimationCancel(animation: Animator) {
            }
            // Places this bar's label only once the final progress is known, then reveals all five
            // labels, not just this bar's.
            override fun onAnimationEnd(animation: Animator) {
                ProgressLabelPositioner.setLabelBottomMargin(label, target, bar)
                binding.weekOneScore.setVisible()
                binding.weekTwoScore.setVisible()
                binding.weekThreeScore.setVisible()
                binding.weekFourScore.setVisible()
                binding.weekFiveScore.setVisible()
            }
            override fun onAnimationRepeat(animation: Animator) {
            }
            // Hides every label while the bars grow, because a label's position is only set when
            // its animation ends.
            override fun onAnimationStart(animation: Animator) {
                binding.weekOneScore.setInvisible()
                binding.weekTwoScore.setInvisible()
                binding.weekThreeScore.setInvisible()
                binding.weekFourScore.setInvisible()
                binding.weekFiveScore.setInvisible()
            }
        })
        // With a 100 ms delay and 900 ms of linear motion, each bar reaches its target about one
        // second after start.
        anim.startDelay = 100
        anim.duration = 900
        anim.interpolator = LinearInterpolator()
        anim.start()
    }

    override fun onClick(view: View?) {
        // Acts only on the five week rows, and only when hasText holds for the row's stored date;
        // bindWeek stores null for weeks whose three averages are all zero.
        if (((view?.id == R.id.week_one_root) || (view?.id == R.id.week_two_root) || (view?.id == R.id.week_three_root) || (view?.id == R.id.week_four_root) || (view?.id == R.id.week_five_root)) && weekStartDates[view].hasText()) {
            openWeek(weekStartDates[view]!!)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = WeeklyGraphViewBinding.inflate(inflater, container, false)
        // Click listeners go on before the rows are populated; rootViews is only needed later, for
        // touch handling.
        setClickListeners()
        populateWeeks()
        // Cleared first so that creating the view again does not add the rows twice, which would
        // make clickRootAt click a row twice.
        rootViews.clear()
        rootViews.add(binding.weekOneRoot)
        rootViews.add(binding.weekTwoRoot)
        rootViews.add(binding.weekThreeRoot)
        rootViews.add(binding.weekFourRoot)
        rootViews.add(binding.weekFiveRoot)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Reports a missing month; populateWeeks has already left every row gone.
        if (null == month) {
            Toast.makeText(context, getString(R.string.sorry_trouble), Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Clicks the week row under the touched point.
     */
    private fun handleTouch(event: MotionEvent) {
        clickRootAt(event.rawX, event.rawY)
    }

    /**
     * Tests the raw screen point against each row's on-screen rectangle and clicks every row that
     * contains it, not only the first.
     */
    private fun clickRootAt(rawX: Float, rawY: Float) {
        for(view: View in rootViews) {
            val location = IntArray(2)
            view.getLocationOnScreen(location)
            val viewX = location[0]
            val viewY = location[1]
            val viewWidth = view.width
            val viewHeight = view.height
            // Edges count as inside: a row at x=100 with width 50 accepts rawX from 100 through
            // 150.
            if ((rawX < viewX || rawX > viewX + viewWidth)
                || (rawY < viewY || rawY > viewY + viewHeight)
            ) {
                continue
            }
            // Routes into onClick, which applies the same row and date checks as a real tap.
            view.callOnClick()
        }
    }

    /**
     * Sets up the weeks.
     */
    private fun populateWeeks() {
        // Week dates arrive as local date-times in this pattern; when parseSafely yields null, the
        // calendar keeps its previous time.
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
        val c = Calendar.getInstance(Locale.getDefault())
        // All rows start gone, and bindWeek shows only those that have a matching Week.
        binding.weekOneRoot.setGone()
        binding.weekTwoRoot.setGone()
        binding.weekThreeRoot.setGone()
        binding.weekFourRoot.setGone()
        binding.weekFiveRoot.setGone()
        // at most five weeks are shown
        for (i in 0 until 5) {
            if (null != month && null != month!!.getWeeks()) {
                // get the current week
                val week = month!!.getWeeks()!!.getOrNull(i) ?: continue

                // first get the date corresponding to the beginning of the week
                val weekStart = week.getStartDate()
                DateUtils2.parseSafely(sdf, weekStart)?.let { c.time = it }
                val startDay = c.time
                // Clears the calendar before the end date is read, so if the end date fails to
                // parse, endDay comes from the cleared calendar rather than the start date.
                c.clear()
                // get the date corresponding to the end of the week
                val weekEnd = week.getEndDate()
                DateUtils2.parseSafely(sdf, weekEnd)?.let { c.time = it }
                val endDay = c.time
                // trimIndent strips the shared indent and the blank first and last lines, leaving
                // "<start>-" on one line and "<end>" on the next.
                val weekOfMonth =
                    """
                ${DateUtils2.formatMonthDay(startDay)}-
                ${DateUtils2.formatMonthDay(endDay)}
                """.trimIndent()
                // The loop index picks which of the five fixed row bindings gets this week.
                when (i) {
                    0 -> bindWeek(
                        week,
                        binding.weekOneRoot,
                        binding.weekOneVerticalProgressbar,
                        binding.weekOneScore,
                        binding.weekOneDayLetter,
                        weekOfMonth
                    )
                    1 -> bindWeek(
                        week,
                        binding.weekTwoRoot,
                        binding.weekTwoVerticalProgressbar,
                        binding.weekTwoScore,
                        binding.weekTwoDayLetter,
                        weekOfMonth
                    )
                    2 -> bindWeek(
                        week,
                        binding.weekThreeRoot,
                        binding.weekThreeVerticalProgressbar,
                        binding.weekThreeScore,
                        binding.weekThreeDayLetter,
                        weekOfMonth
                    )
                    3 -> bindWeek(
                        week,
                        binding.weekFourRoot,
                        binding.weekFourVerticalProgressbar,
                        binding.weekFourScore,
                        binding.weekFourDayLetter,
                        weekOfMonth
                    )
                    4 -> bindWeek(
                        week,
                        binding.weekFiveRoot,
                        binding.weekFiveVerticalProgressbar,
                        binding.weekFiveScore,
                        binding.weekFiveDayLetter,
                        weekOfMonth
                    )
                }
            }
        }
    }

    /**
     * Switches to the first tab and tells the parent fragment how many weeks lie between now
     * and the tapped week.
     * @param dateStr the start date of the week that was tapped.
     */
    private fun openWeek(dateStr: String) {
        // Switches the host to the first tab before telling the parent fragment which week to
        // show.
        listener!!.onTabSelected(0)
        val today = Calendar.getInstance(Locale.getDefault())
        val other = Calendar.getInstance(Locale.getDefault())
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
        // If parsing fails, other stays at the current time and the distance comes out as 0.
        DateUtils2.parseSafely(sdf, dateStr)?.let { other.time = it }
        val todayInMillis = today.timeInMillis
        val oldDateInMillis = other.timeInMillis
        // 604800000 ms = one week
        val weeksBetween =
            Math.abs(oldDateInMillis - todayInMillis) / 604800000L
        (this@WeeklyScoresFragment.parentFragment as HistoryWeeklyAverageFragment?)!!.notifyParent(
            floor(weeksBetween.toDouble()).toInt(),
            dateStr
        )
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setClickListeners() {
        binding.weekOneRoot.setOnClickListener(this)
        binding.weekTwoRoot.setOnClickListener(this)
        binding.weekThreeRoot.setOnClickListener(this)
        binding.weekFourRoot.setOnClickListener(this)
        binding.weekFiveRoot.setOnClickListener(this)
        // Taps and swipes on the divider are handled here, separately from the row click
        // listeners.
        binding.divider.setOnTouchListener { v, event -> onBarTouch(v, event) }
    }

    private fun onBarTouch(v: View?, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // DOWN is consumed so that the matching UP is delivered to this listener.
                touchDownX = event.x
                return true
            }
            MotionEvent.ACTION_UP -> {
                touchUpX = event.x
                // No horizontal movement counts as a tap, resolved at the UP event's screen
                // position.
                if (touchDownX == touchUpX) {
                    handleTouch(event)
                    return false
                }
                // A negative value means a leftward move. For example, down at 200 and up at 185
                // gives -15, a tap, while up at 150 gives -50 and calls triggerPrevClick.
                val x = touchUpX - touchDownX
                // moves shorter than 20 px count as taps
                if (x < 0) {
                    if ((x * -1) < 20F) {
                        handleTouch(event)
                        return false
                    }
                    if (this.parentFragment != null) {
                        (this.parentFragment as HistoryWeeklyAverageFragment).triggerPrevClick()
                    }
                } else if (x > 0) {
                    if (x < 20F) {
                        handleTouch(event)
                        return false
                    }
                    if (this.parentFragment != null) {
                        (this.parentFragment as HistoryWeeklyAverageFragment).triggerNextClick()
                    }
                }
                // A swipe is consumed; taps return false after being handled.
                return true
            }
        }
        // Any other action, such as a move, is not consumed.
        return false
    }

    /**
     * Ensures data is only visible when correctly populated. Also sets the week-start date for
     * click events.
     */
    private fun bindWeek(
        week: Week, layout: RelativeLayout, bar: ProgressBar, view: TextView,
        dayLetter: TextView, weekOfMonth: String
    ) {
        // The start date is stored first and then replaced with null when all three averages are
        // zero; such a row is still shown with its date range, but its bar is not made visible
        // here and its clicks are ignored.
        weekStartDates[layout] = week.getStartDate()
        if (week.getAvgSleepScore() == 0 && week.getAvgBodyScore() == 0 && week.getAvgMindScore() == 0) {
            weekStartDates[layout] = null
        } else {
            bar.setVisible()
            // The bar and its label show only the sleep average; the body and mind averages only
            // decide whether the row is active.
            view.text = week.getAvgSleepScore().toString()
            val target = DimensionUtils.toProgress(week.getAvgSleepScore())
            animateBar(bar, target, view)
        }
        layout.setVisible()
        dayLetter.text = weekOfMonth
    }

    /**
     * Must be called before the view is created, because populateWeeks reads month only in
     * onCreateView.
     */
    fun setMonth(month: HistoryMonth?) {
        this.month = month
    }

}
