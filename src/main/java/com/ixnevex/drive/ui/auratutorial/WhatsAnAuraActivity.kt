/*
 * Walks the user through a seven-page explanation of how one night's sleep score is built, using a
 * WebView chart (the Aura) and a native header and score panel. The sleep record is loaded once in
 * onCreate, and its synopsis data feeds both the JavaScript draw call and the native score text.
 * Swipes on the divider, and the back handling, move currentStep between 0 and 6. Each change goes
 * through showStep, which swaps the highlighted stepper dot, switches the texts, redraws the chart
 * with one stage highlighted and places a marker on the progress bar.
 */
package com.ixnevex.drive.ui.auratutorial

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import app.databinding.BaseSolutionsBinding
import app.util.DeviceUtils
import com.ixnevex.drive.R
import com.ixnevex.drive.persistence.tables.SleepRecord
import com.ixnevex.drive.ui.BaseActivity
import repository.SleepRecordRepository

/**
 * Page 0 shows the overall score out of 100, and pages 1 to 6 each show one part of it. The parts'
 * maxima, 40 + 5 + 5 + 20 + 20 + 10, add up to that 100.
 */
class WhatsAnAuraActivity : BaseActivity() {
    /**
     * X positions of the last down and the last up or cancel event on the divider, compared in
     * handleSwipe to tell a swipe from a tap.
     */
    private var touchStartX = 0F
    private var touchEndX = 0F
    /**
     * Index of the page on screen, kept within 0..6 by nextStep and previousStep, and used as the
     * index into auraDescriptions.
     */
    private var currentStep = 0
    /**
     * Stepper dot that is drawn as selected, so the next showStep call can reset it to the default
     * drawable before selecting another.
     */
    private lateinit var currentStepper: ImageView
    private val viewModel: SleepRecordRepository by viewModels()
    private lateinit var binding: BaseSolutionsBinding
    private var sleepRecord: SleepRecord? = null
    /**
     * Holds seven descriptions in page order, so index n is the text for page n in showStep.
     */
    private lateinit var auraDescriptions: Array<String>

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_whats_an_aura)
        auraDescriptions = arrayOf(
            resources.getString(R.string.aura_description_definition),
            resources.getString(R.string.aura_description_duration),
            resources.getString(R.string.aura_description_onset),
            resources.getString(R.string.aura_description_light),
            resources.getString(R.string.aura_description_deep),
            resources.getString(R.string.aura_description_rem),
            resources.getString(R.string.aura_description_wake_time)
        )

        // A missing extra is read as 0, and sleepRecord can end up null, so every later read of
        // the record goes through safe calls.
        sleepRecord = viewModel.getSleepRecord(intent.getLongExtra("KEY_UUID_INT", 0))
        // Runs after the descriptions and the record are set, because setupViews and the draw
        // script read both.
        setupViews()
    }

    /**
     * setupViews() is where we configure all of the stuff supporting the Aura description which
     * shows how the Sleep Score is derived from Aura data.
     */
    @SuppressLint("SetTextI18n", "SetJavaScriptEnabled", "ClickableViewAccessibility")
    private fun setupViews() {
        // Set up the aura chart
        binding.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        // Returning true only for ACTION_MOVE consumes drags so the chart page cannot be panned,
        // while down, up and other events still reach the WebView.
        binding.webView.setOnTouchListener { view, event -> isMoveEvent(view, event) }
        // Consumes every long click on the chart, together with the two lines below that turn off
        // long-click and haptic feedback.
        binding.webView.setOnLongClickListener { view -> ignoreLongClick(view) }
        binding.webView.isLongClickable = false
        binding.webView.isHapticFeedbackEnabled = false
        binding.webView.setBackgroundColor(Color.TRANSPARENT)
        binding.webView.setPadding(0, 0, 0, 0)
        // Scales the page to the screen width; see getInitialScale for the numbers.
        binding.webView.setInitialScale(getInitialScale())
        binding.webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        binding.webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.loadUrl("file:///android_asset/www/aura/index.html")
        binding.webView.setBackgroundColor(Color.TRANSPARENT)
        // The draw script is sent again on every progress report of the page load, not only when
        // loading finishes, and always with the overview stage "all".
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                view.loadUrl(buildDrawScript("all"))
            }
        }

        // Set up the header metric switchers
        binding.textSwitcherOne.setInAnimation(this, R.anim.fade_in)
        binding.textSwitcherOne.setOutAnimation(this, R.anim.fade_out)
        binding.textSwitcherTwo.setInAnimation(this, R.anim.fade_in)
        binding.textSwitcherTwo.setOutAnimation(this, R.anim.fade_out)

        // Specify factory methods
        binding.textSwitcherOne.setFactory { makeDetailView(this@WhatsAnAuraActivity) }
        // The switchers call these factories to create the child TextViews they fade between, so
        // each switcher's views share the same size, colour and font.
        binding.textSwitcherTwo.setFactory { makeTitleView(this@WhatsAnAuraActivity) }

        // Populate with data using string resources.
        binding.textSwitcherTwo.setCurrentText(resources.getText(R.string.app_name))
        binding.textSwitcherOne.setCurrentText(resources.getText(R.string.aura_description_definition))
        // The score text is filled only when the record has synopsis data; otherwise textSix keeps
        // its layout text.
        sleepRecord?.synopsisData?.let {
            binding.textSix.text = "${it.sleepScore} / 100"
        }
        // Matches the initial currentStep of 0, so the first showStep call can reset this dot
        // before selecting another.
        currentStepper = binding.ivStepper1
        binding.iconNine.setOnClickListener { view -> handleBackClick(this, view) }
        // Swipes are read from the divider view only; see handleSwipe for the thresholds.
        binding.divider.setOnTouchListener { view, event -> handleSwipe(this, view, event) }
    }

    /**
     * Builds the centred 18sp white TextView used by the description switcher.
     */
    private fun makeDetailView(activity: WhatsAnAuraActivity): View {
        val view = TextView(activity)
        view.gravity = Gravity.CENTER
        view.textSize = 18F
        view.setTextColor(activity.resources.getColor(R.color.text_white, null))
        return view
    }

    /**
     * Builds the centred 24sp bold white TextView used by the title switcher; if the font is not
     * found, the typeface is null and the default font is used.
     */
    private fun makeTitleView(activity: WhatsAnAuraActivity): View {
        val typeface: Typeface? = ResourcesCompat.getFont(activity.applicationContext, R.font.open_sans_bold)
        val view = TextView(activity)
        view.gravity = Gravity.CENTER
        view.textSize = 24F
        view.setTextColor(activity.resources.getColor(R.color.text_white, null))
        view.typeface = typeface
        return view
    }

    /**
     * showStep handles configuration to show "what the Aura shows to describe sleep quality
     * against" or "score derived from Aura data" in words.
     * @param step the event/action toggled among sleep quality-ala-Aura descriptions.
     */
    private fun showStep(step: Int) {
        // Every page case follows the same order: reset the old dot, select the new one, switch
        // the panel mode, place the marker, set the texts and redraw the chart.
        // setAuraViewsVisible(false) hides textThree and subtitleText, so pages 1 to 6 make them
        // visible again only after filling them. Any step outside 0..6 matches no branch and
        // leaves the screen as it is.
        when (step) {
            0 -> {
                // All
                currentStepper.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.circle_stepper_default, null))
                currentStepper = binding.ivStepper1
                currentStepper.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.circle_stepper_selected, null))
                setAuraViewsVisible(true)
                binding.textSwitcherOne.setText(auraDescriptions[0])
                binding.textSwitcherTwo.setText(resources.getText(R.string.app_name))
                binding.webView.loadUrl(buildDrawScript("all"))
                // Goes back to the overview: the panel shows textFive and textSix, and the chart
                // is drawn with every stage.
                binding.textSix.text = getString(R.string.point_value, sleepRecord?.synopsisData?.sleepScore, 100)
            }
            1 -> {
                // Total Sleep
                currentStepper.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.circle_stepper_default, null))
                currentStepper = binding.ivStepper2
                currentStepper.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.circle_stepper_selected, null))
                // Progress will be filled with the total weighted score
                setAuraViewsVisible(false)
                // Places the marker for the total sleep part against its maximum of 40 points.
                // With no synopsis data the marker stays where it last was.
                sleepRecord?.synopsisData?.let { updateStepperMarker(it.binSleepScoreTst, 40.0) }
                binding.textSwitcherOne.setText(auraDescriptions[1])
                binding.textSwitcherTwo.setText(resources.getText(R.string.sleep_duration))
                binding.webView.loadUrl(buildDrawScript("totalSleep"))
                // Shows the part's points truncated to an Int against its maximum. With no record
                // this shows 0, and the subtitle below gets null text.
                binding.textThree.text = getString(R.string.point_value, sleepRecord?.synopsisData?.binSleepScoreTst?.toInt()
                        ?: 0, 40)
                binding.subtitleText.text = sleepRecord?.synopsisData?.let { formatDuration(it.totalSleepTime) }
                binding.textThree.visibility = View.VISIBLE
                binding.subtitleText.visibility = View.VISIBLE
            }
            2 -> {
                // Onset
                currentStepper.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.circle_stepper_default, null))
                currentStepper = binding.ivStepper3
                currentStepper.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.circle_stepper_selected, null))
                // Progress will be filled with the onset score
                setAuraViewsVisible(false)
                sleepRecord?.synopsisData?.let { updateStepperMarker(it.binSleepScoreOnset, 5.0) }
                binding.textSwitcherOne.setText(auraDescriptions[2])
                binding.textSwitcherTwo.setText(resources.getText(R.string.time_to_fall_asleep))
                binding.webView.loadUrl(buildDrawScript("onset"))
                binding.textThree.text = getString(R.string.point_value, sleepRecord?.synopsisData?.binSleepScoreOnset?.toInt()
                        ?: 0, 5)
                binding.subtitleText.text = sleepRecord?.synopsisData?.let { formatDuration(it.timeToSleep) }
                binding.textThree.visibility = View.VISIBLE
                binding.subtitleText.visibility = View.VISIBLE
            }
            3 -> {
                // Light
                currentStepper.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.circle_stepper_default, null))
                currentStepper = binding.ivStepper4
                currentStepper.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.circle_stepper_selected, null))
                // Progress will be filled with the light sleep score
                setAuraViewsVisible(false)
                sleepRecord?.synopsisData?.let { updateStepperMarker(it.binSleepScoreLight, 5.0) }
                binding.textSwitcherOne.setText(auraDescriptions[3])
                binding.textSwitcherTwo.setText(resources.getText(R.string.light_sleep))
                binding.webView.loadUrl(buildDrawScript("light"))
                binding.textThree.text = getString(R.string.point_value, sleepRecord?.synopsisData?.binSleepScoreLight?.toInt()
                        ?: 0, 5)
                binding.subtitleText.text = sleepRecord?.synopsisData?.let { formatDuration(it.lightSleepDuration) }
                binding.textThree.visibility = View.VISIBLE
                binding.subtitleText.visibility = View.VISIBLE
            }
            4 -> {
                // Deep
                currentStepper.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.circle_stepper_default, null))
                currentStepper = binding.ivStepper5
                currentStepper.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.circle_stepper_selected, null))
                // Progress will be filled with the deep sleep score
                setAuraViewsVisible(false)
                sleepRecord?.synopsisData?.let { updateStepperMarker(it.binSleepScoreDeep, 20.0) }
                binding.textSwitcherOne.setText(auraDescriptions[4])
                binding.textSwitcherTwo.setText(resources.getText(R.string.deep_sleep))
                binding.webView.loadUrl(buildDrawScript("deep"))
                binding.textThree.text = getString(R.string.point_value, sleepRecord?.synopsisData?.binSleepScoreDeep?.toInt()
                        ?: 0, 20)
                binding.subtitleText.text = sleepRecord?.synopsisData?.let { formatDuration(it.deepSleepDuration) }
                binding.textThree.visibility = View.VISIBLE
                binding.subtitleText.visibility = View.VISIBLE
            }
            5 -> {
                // REM
                currentStepper.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.circle_stepper_default, null))
                currentStepper = binding.ivStepper6
                currentStepper.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.circle_stepper_selected, null))
                // Progress will be filled with the REM score
                setAuraViewsVisible(false)
                sleepRecord?.synopsisData?.let { updateStepperMarker(it.binSleepScoreRem, 20.0) }
                binding.textSwitcherOne.setText(auraDescriptions[5])
                binding.textSwitcherTwo.setText(resources.getText(R.string.rem_sleep))
                binding.webView.loadUrl(buildDrawScript("rem"))
                binding.textThree.text = getString(R.string.point_value, sleepRecord?.synopsisData?.binSleepScoreRem?.toInt()
                        ?: 0, 20)
                binding.subtitleText.text = sleepRecord?.synopsisData?.let { formatDuration(it.remDuration) }
                binding.textThree.visibility = View.VISIBLE
                binding.subtitleText.visibility = View.VISIBLE
            }
            6 -> {
                // WASO
                currentStepper.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.circle_stepper_default, null))
                currentStepper = binding.ivStepper7
                currentStepper.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.circle_stepper_selected, null))
                // Progress will be filled with the WASO score
                setAuraViewsVisible(false)
                sleepRecord?.synopsisData?.let { updateStepperMarker(it.binSleepScoreWaso, 10.0) }
                binding.textSwitcherOne.setText(auraDescriptions[6])
                binding.textSwitcherTwo.setText(resources.getText(R.string.wake_time))
                // The wake page highlights the chart stage named "disruption", which is the key
                // the draw script uses for the WASO score.
                binding.webView.loadUrl(buildDrawScript("disruption"))
                binding.textThree.text = getString(R.string.point_value, sleepRecord?.synopsisData?.binSleepScoreWaso?.toInt()
                        ?: 0, 10)
                binding.subtitleText.text = sleepRecord?.synopsisData?.let { formatDuration(it.wasoTime) }
                binding.textThree.visibility = View.VISIBLE
                binding.subtitleText.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Turns a duration given in minutes into the hours and minutes label. For example, 450.7
     * becomes 450 whole minutes, which is 7 hours and 30 minutes. Any value above 840 (14 hours)
     * skips the conversion and shows 0 hours and 0 minutes.
     */
    private fun formatDuration(duration: Double): String {
        var hours = 0
        var minutes = 0
        if (duration <= 840.0) {
            // Convert duration from double to int in order to get a whole number of minutes.
            val durationMinutes = duration.toInt()
            // Calculate the hours and minutes which will be displayed in the UI.
            hours = durationMinutes / 60
            minutes = durationMinutes % 60
        }
        // The label resource receives the two Ints in order: hours, then minutes.
        return getString(R.string.hours_and_minutes_label, hours, minutes)
    }

    /**
     * setAuraViewsVisible is where we can handle changes related to switching contents around.
     * @param isWelcomeMode dictates the content of the UI.
     */
    private fun setAuraViewsVisible(isWelcomeMode: Boolean) {
        if (isWelcomeMode) {
            binding.progressBar.visibility = View.INVISIBLE
            binding.textFour.visibility = View.GONE
            binding.bodyText.visibility = View.GONE
            binding.titleText.visibility = View.GONE
            binding.subtitleText.visibility = View.GONE
            binding.textTwo.visibility = View.GONE
            binding.textThree.visibility = View.GONE
            binding.textFive.visibility = View.VISIBLE
            binding.textSix.visibility = View.VISIBLE
            binding.iconOne.visibility = View.GONE
            binding.textOne.visibility = View.GONE
        } else {
            binding.progressBar.visibility = View.VISIBLE
            binding.textFive.visibility = View.GONE
            binding.textSix.visibility = View.GONE
            binding.textFour.visibility = View.VISIBLE
            binding.bodyText.visibility = View.VISIBLE
            binding.textThree.visibility = View.GONE
            binding.subtitleText.visibility = View.GONE
            binding.titleText.visibility = View.VISIBLE
            binding.textTwo.visibility = View.VISIBLE
            binding.iconOne.visibility = View.VISIBLE
            binding.textOne.visibility = View.VISIBLE
        }
    }

    /**
     * Writes the maximum into bodyText as a Double string (for example "40.0") and moves the
     * marker icon along the progress bar in proportion to score/maxVal. For example, score 30 of
     * 40 on an 800px bar gives 0.75 and 600px; with a 48px icon, the left margin is 624px. The
     * margin is in pixels and is applied by assigning the changed layout params back to the view.
     */
    private fun updateStepperMarker(score: Double, maxVal: Double) {
        binding.bodyText.text = maxVal.toString()
        // Find how far across the progress bar we should draw the stepper icon.
        // The icon will be placed at a meaningful spot along the bar depending on the current value
        // and the maximum value.
        var progress = score / maxVal
        val relativeWidth = (progress * binding.progressBar.width).toInt()
        // Offset the relative width by half of the icon width.
        val leftMarginSpace = relativeWidth + binding.iconOne.width / 2
        val params = binding.iconOne.layoutParams as ConstraintLayout.LayoutParams
        params.leftMargin = leftMarginSpace
        binding.iconOne.layoutParams = params
    }

    /**
     * Builds a javascript: URL that calls Aura.draw on the loaded page. The scores are inserted
     * without quotes, as numbers, and a missing record produces the text null for each of them.
     * The labels and the stage name go inside single quotes. sleepStage becomes the radar value,
     * which is one of all, totalSleep, onset, light, deep, rem or disruption in this class.
     */
    fun buildDrawScript(sleepStage: String): String {
        // Create Aura from the synopsisData object.
        val totalScore = sleepRecord?.synopsisData?.sleepScore.toString()
        val deep = sleepRecord?.synopsisData?.binSleepScoreDeep.toString()
        val totalSleep = sleepRecord?.synopsisData?.binSleepScoreTst.toString()
        val rem = sleepRecord?.synopsisData?.binSleepScoreRem.toString()
        val light = sleepRecord?.synopsisData?.binSleepScoreLight.toString()
        val wake = sleepRecord?.synopsisData?.binSleepScoreWaso.toString()
        // Like the lines above, this gives "null" if no record was loaded.
        val onset = sleepRecord?.synopsisData?.binSleepScoreOnset.toString()

        // Labels are read from resources on every call, so the chart labels follow the current
        // locale.
        val onsetLabel = resources.getString(R.string.aura_label_onset)
        val durationLabel = resources.getString(R.string.aura_label_duration)
        val lightLabel = resources.getString(R.string.aura_label_light)
        val deepLabel = resources.getString(R.string.aura_label_deep)
        val remLabel = resources.getString(R.string.aura_label_rem)
        val wakeLabel = resources.getString(R.string.aura_label_wake)

        return "javascript:Aura.draw({title:'Yo',onset: $onset,disruption:$wake,light: $light,deep: $deep,rem: $rem,totalSleep: $totalSleep,sleepScore: $totalScore,radar: '$sleepStage', onsetLabel: '$onsetLabel', durationLabel: '$durationLabel', lightLabel: '$lightLabel', deepLabel: '$deepLabel', remLabel: '$remLabel', wakeLabel: '$wakeLabel'})"
    }

    private fun ignoreLongClick(view: View): Boolean {
        return true
    }

    /**
     * Converts the screen width into a WebView scale percentage against a 550-unit-wide page. For
     * example, a width of 1100 from DeviceUtils gives 1100 / 550 * 100 = 200.
     */
    private fun getInitialScale() = (DeviceUtils.getScreenWidth(this) / 550.0 * 100.0).toInt()

    /**
     * The header back icon goes through onBackPressed, so it steps back one page, just like the
     * system back action.
     */
    private fun handleBackClick(activity: WhatsAnAuraActivity, view: View) {
        activity.onBackPressed()
    }

    /**
     * Back moves to the previous page until page 0, and only there does it close the screen.
     */
    override fun onBackPressed() {
        if (currentStep > 0) {
            previousStep()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Returning true on ACTION_DOWN keeps the following events of the gesture coming to this
     * listener. On up or cancel, a horizontal movement of at least 50px picks the page. For
     * example, going from x=300 to x=220 gives deltaX -80, a leftward swipe, which calls nextStep.
     * A rightward swipe calls previousStep. Smaller movements are consumed without a page change.
     */
    private fun handleSwipe(activity: WhatsAnAuraActivity, view: View, motionEvent: MotionEvent): Boolean {
        return when (motionEvent.action) {
            MotionEvent.ACTION_DOWN -> {
                activity.touchStartX = motionEvent.x
                true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                activity.touchEndX = motionEvent.x

                // Equal start and end X values count as a tap, so no page change happens.
                if (activity.touchStartX == activity.touchEndX) {
                    // The user performed an up or cancel event without performing a move event
                    // so use that as an indicator that the user tapped but did not swipe.
                    return true
                }

                val deltaX = activity.touchEndX - activity.touchStartX
                if (deltaX < 0) {
                    if (deltaX * -1 < 50F)
                        return true
                    activity.nextStep()
                    return true
                }
                if (deltaX > 0) {
                    if (deltaX < 50F)
                        return true
                    activity.previousStep()
                    return true
                }
                return false
            }
            else -> false
        }
    }

    private fun nextStep() {
        // Page 6 is the last one; swiping left on it does nothing.
        if (currentStep == 6) return
        currentStep++
        showStep(currentStep)
    }

    private fun previousStep() {
        // Page 0 is the first one; swiping right on it does nothing, while back on page 0 is
        // handled by onBackPressed.
        if (currentStep == 0) return
        currentStep--
        showStep(currentStep)
    }

    /**
     * Used as the chart's touch listener: returning true consumes the event, so only move events
     * are blocked from the WebView.
     */
    private fun isMoveEvent(view: View, motionEvent: MotionEvent): Boolean {
        return motionEvent.action == MotionEvent.ACTION_MOVE
    }

    companion object
}
