/*
 * Shows the morning sleep summary for one SleepRecord: a randomly chosen background and score
 * message, a chart drawn inside a WebView, and buttons to close or continue. The record and a
 * learn-more flag arrive through newInstance or the saved-state bundle. onCreateView fills the
 * views once. Each onResume redraws the messages, prepares the WebView unless the summary is
 * skipped, and calls refreshSummary. refreshSummary marks a record whose sleepSessionStatus is 2
 * as a false absence and saves it, with its pre-sleep answers, through SleepSummaryViewModel. It
 * then enqueues an upload request with WorkManager and installs the WebView client that passes the
 * record's scores to the page's Aura.draw script. The skip-summary preference, read at several
 * points, hides the chart and details button, replaces the message text and sends the close button
 * to GoToSleepActivity.
 */
package sleep.summary

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.DragEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.AnimationUtils
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.work.Data
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import app.databinding.SleepSummaryWakeBinding
import app.dalvinex.AppPreferences
import app.util.AnalyticsLogger
import app.util.intOrZero
import app.util.booleanOrFalse
import app.util.getScreenWidth
import app.util.setGone
import app.util.setVisible
import analytics.AnalyticsEvent
import analytics.AnalyticsFacade
import com.ixnevex.drive.DriveApplication
import com.ixnevex.drive.R
import com.ixnevex.drive.activities.SettingsExtraActivity
import com.ixnevex.drive.activities.SleepDetailsActivity
import com.ixnevex.drive.activities.navigation.GoToSleepActivity
import com.ixnevex.drive.persistence.tables.RecordPreSleepQuestion
import com.ixnevex.drive.persistence.tables.SleepRecord
import com.ixnevex.drive.workers.DatabaseUpdateWorkManager
import java.util.Random
import javax.inject.Inject

/**
 * Depends on preferencesRepository being injected in onCreate before any view work, since
 * onCreateView, onResume, showScoreMessages and the click handlers all read it.
 */
class SleepSummaryFragment : Fragment() {
    companion object {
        /**
         * Sets the record and flag as plain fields, not fragment arguments, so after recreation
         * they come back only through onSaveInstanceState and the restore in onCreateView. A null
         * record is accepted; it leaves the close button doing nothing and, unless learnMore is
         * true, the details button as well.
         */
        @JvmStatic fun newInstance(
            record: SleepRecord?,
            learnMore: Boolean
        ): SleepSummaryFragment {
            return SleepSummaryFragment().apply {
                sleepRecord = record
                showLearnMore = learnMore
            }
        }

        // region TouchListener helpers
        private fun isMoveEvent(v: View, event: MotionEvent): Boolean {
            return event.action == MotionEvent.ACTION_MOVE
        }

        /**
         * Returning true marks every long press as handled by the listener, so the WebView starts
         * no selection or context menu from it.
         */
        private fun consumeLongClick(v: View): Boolean {
            return true
        }

        /**
         * Returning false leaves each drag event unhandled by this listener, so the WebView's own
         * drag handling still runs.
         */
        private fun ignoreDrag(v: View, event: DragEvent): Boolean {
            return false
        }
        // endregion

        private const val WEB_VIEW_URL = "file:///android_asset/www/aura/index.html"
        /**
         * Page width in pixels that setupWebView stretches to the screen width, with initial scale
         * = screenWidth / 470 * 100 percent. For example, a 1080-pixel screen gives 229.78,
         * truncated to 229, so content 470 pixels wide fills the screen.
         */
        private const val WEB_VIEW_INITIAL_SCALE_AREA_PIXELS_WIDTH = 470
        /**
         * Key for the record's nested bundle in the saved state; the learn-more flag is stored
         * beside it under a separate literal key that onCreateView reads back.
         */
        private const val KEY_SLEEP_RECORD = "mSleepRecord"
    }

    /**
     * Filled by the inject call in onCreate; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var preferencesRepository: AppPreferences

    private val viewModel: SleepSummaryViewModel by viewModels()
    /**
     * Assigned in onCreateView and used by onResume, the score messages, the WebView setup and
     * every click handler, so none of them may run before the view is created.
     */
    private lateinit var binding: SleepSummaryWakeBinding
    /**
     * Created once in onCreate and reused by the signal-interruption dialog and its learn-more
     * event; the other handlers build their own AnalyticsLogger.
     */
    private lateinit var driveGoogleAnalytics: AnalyticsLogger

    /**
     * Null until newInstance or a restore sets it. Every path that dereferences it checks for null
     * first, and refreshSummary changes this same instance before handing it to the view model.
     */
    private var sleepRecord: SleepRecord? = null
    /**
     * When true, the details button is relabelled learn more and opens the signal-interruption
     * dialog instead of the details screen.
     */
    private var showLearnMore: Boolean = false

    // region Lifecycle methods
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come before onCreateView, which reads preferencesRepository directly.
        DriveApplication.getAppComponent(DriveApplication.getInstance()).inject(this)

        driveGoogleAnalytics = AnalyticsLogger(requireContext())
        driveGoogleAnalytics.logScreen("SleepGuideViewController")

        AnalyticsFacade.track(AnalyticsEvent.SLEEP_SUMMARY_SCREEN)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SleepSummaryWakeBinding.inflate(inflater, container, false)
        // Replaces the record and flag set by newInstance when the fragment is recreated from saved state.
        savedInstanceState?.let { bundle ->
            sleepRecord = SleepRecord.fromBundle(bundle.getBundle(KEY_SLEEP_RECORD))
            showLearnMore = bundle.getBoolean("mShowLearnMore")
        }

        // One animation instance is started on each visible view, so they fade in together.
        val fadeInAnimation =
            AnimationUtils.loadAnimation(activity, R.anim.fade_in_long)
        val skipSummaryFlag = preferencesRepository.isSkipSleepSummary
        // With skip-summary on, only the close button fades in; the chart and details button stay
        // gone, and onResume also skips setupWebView in that case.
        if (skipSummaryFlag) {
            binding.wvAura.setGone()
            binding.btnShowSleepDetails.setGone()
        } else {
            binding.wvAura.startAnimation(fadeInAnimation)
            binding.wvAura.setVisible()

            binding.btnShowSleepDetails.startAnimation(fadeInAnimation)
            binding.btnShowSleepDetails.setVisible()
        }
        binding.btnClose.startAnimation(fadeInAnimation)
        binding.btnClose.setVisible()

        // Each nullable score goes through intOrZero so that showScoreMessages, which takes plain
        // Ints, still runs when there is no record or synopsis.
        val score = intOrZero(sleepRecord?.synopsisData?.sleepScore)
        val mindScore = intOrZero(sleepRecord?.synopsisData?.mindScore)
        val bodyScore = intOrZero(sleepRecord?.synopsisData?.bodyScore)
        showScoreMessages(score, mindScore, bodyScore)
        // Only the label changes here; onContinueClick reads the same flag to decide between the
        // dialog and the details screen.
        if (showLearnMore) {
            binding.btnShowSleepDetails.text = getString(R.string.learn_more)
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Logs the morning-score screen on every resume with a fresh logger, separate from the
        // screen logged once in onCreate.
        AnalyticsLogger(requireContext())
            .logScreen("SleepTrackingMorningScoreViewController")

        val synopsisData = sleepRecord?.synopsisData
        // Unlike onCreateView, this redraws only when a synopsis exists. Each call makes new
        // random picks, so the background and message can change on every resume.
        if (synopsisData != null) {
            showScoreMessages(
                synopsisData.sleepScore,
                synopsisData.mindScore,
                synopsisData.bodyScore
            )
        }
        val skipSummaryFlag = preferencesRepository.isSkipSleepSummary
        // setupWebView starts loading the page, and refreshSummary then installs the client whose
        // onPageFinished draws the chart.
        if (!skipSummaryFlag) setupWebView()
        refreshSummary()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The record is written only when present. The flag is always written, so a restore finds
        // it even without a record.
        if (sleepRecord != null) outState.putBundle(KEY_SLEEP_RECORD, sleepRecord!!.asBundle())
        outState.putBoolean("mShowLearnMore", showLearnMore)
    }
    // endregion

    // region Private methods
    private fun refreshSummary() {
        // A sleepSessionStatus of 2 is handled as a false absence. The synopsis gets falseAbsence
        // = 1, the record is marked not uploaded and saved, and its pre-sleep answers are stored.
        // Any other status, a missing synopsis or a missing record clears the preference flag
        // instead.
        if (sleepRecord != null && sleepRecord!!.synopsisData != null && sleepRecord!!.synopsisData!!
                .sleepSessionStatus == 2
        ) {
            // Setting falseAbsence to 1 also steers later showScoreMessages calls to the low-score
            // messages, because the good set there needs falseAbsence == 0.
            sleepRecord!!.synopsisData!!.falseAbsence = 1
            sleepRecord!!.isUploaded = false
            preferencesRepository.setFalseAbsenceDetected(true)
            viewModel.updateSleepRecord(sleepRecord)

            val preSleepQuestions = sleepRecord!!.preSleepQuestions
            // Each answer is copied into a row keyed by the record's recordId. A null or empty
            // list instead inserts one row of zeros with an empty code, so this path always
            // inserts at least one row.
            if (preSleepQuestions != null && !preSleepQuestions.isEmpty()) {
                for (temp in preSleepQuestions) {
                    val sleepRecordPreQuestion =
                        RecordPreSleepQuestion(
                            sleepRecord!!.recordId,
                            temp.questionId,
                            temp.answerId,
                            temp.value,
                            temp.questionCode
                        )
                    viewModel.insertPreSleepQuestion(sleepRecordPreQuestion)
                }
            } else {
                val recordPreSleepQuestion = RecordPreSleepQuestion(
                    sleepRecord!!.recordId,
                    0, 0, 0, ""
                )
                viewModel.insertPreSleepQuestion(recordPreSleepQuestion)
            }
        } else {
            preferencesRepository.setFalseAbsenceDetected(false)
        }

        // Runs on every call whatever the status, so each resume enqueues one more upload request;
        // it is a plain enqueue, not unique work.
        enqueueUploadWork()

        // Replaced on each resume, and it draws only when the page started by setupWebView
        // finishes loading.
        binding.wvAura.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                view.isFocusable = false
                // Each score is turned into text with Kotlin's nullable toString, so a missing
                // synopsis or score becomes the literal null in the script instead of throwing.
                val syn = sleepRecord?.synopsisData

                val ss = syn?.sleepScore.toString()
                val onset = syn?.binSleepScoreOnset.toString()
                val disruption = syn?.binSleepScoreWaso.toString()
                val light = syn?.binSleepScoreLight.toString()
                val deep = syn?.binSleepScoreDeep.toString()
                val rem = syn?.binSleepScoreRem.toString()
                val totalSleep = syn?.binSleepScoreTst.toString()

                // Values are placed unquoted as JavaScript literals. For example, sleepScore 85
                // and onset 3 produce "onset: 3," through to "sleepScore: 85})" in the script
                // passed to Aura.draw.
                view.loadUrl("javascript:Aura.draw({title:''," +
                        "onset: $onset," +
                        "disruption: $disruption," +
                        "light: $light," +
                        "deep: $deep," +
                        "rem: $rem," +
                        "totalSleep: $totalSleep," +
                        "sleepScore: $ss})")
            }
        }

        // The listeners are attached here, not in onCreateView, so the buttons react only after
        // the first onResume has run refreshSummary.
        binding.btnClose.setOnClickListener { onCloseClick(it) }
        binding.btnShowSleepDetails.setOnClickListener { onContinueClick(it) }
    }

    /**
     * Does nothing unless both a record and a host activity exist. With skip-summary on it starts
     * GoToSleepActivity; otherwise it leaves through the activity's onBackPressed.
     */
    private fun onCloseClick(v: View) {
        val activity = getActivity()
        if (sleepRecord != null && activity != null) {
            AnalyticsFacade.trackAction(
                AnalyticsEvent.SLEEP_SUMMARY_EVT,
                "Exit"
            )
            val googleAnalytics = AnalyticsLogger(requireContext())
            googleAnalytics.logEvent(
                "SleepTrackingMorningScoreClose", "SleepTracking",
                "ButtonPress"
            )
            val skipSummaryFlag = preferencesRepository.isSkipSleepSummary
            if (skipSummaryFlag) {
                val intent = Intent(
                    activity,
                    GoToSleepActivity::class.java
                )
                startActivity(intent)
            } else activity.onBackPressed()
        }
    }

    /**
     * The Continue action is tracked before any check, so it is recorded even when neither branch
     * below runs.
     */
    private fun onContinueClick(v: View) {
        AnalyticsFacade.trackAction(
            AnalyticsEvent.SLEEP_SUMMARY_EVT,
            "Continue"
        )
        val activity = getActivity()

        // With the learn-more flag the dialog opens even without a record. Otherwise
        // SleepDetailsActivity starts only when both record and activity exist, receiving the
        // recordId and a from-summary flag.
        if (showLearnMore) {
            showSignalInterruptionDialog()
        } else if (sleepRecord != null && activity != null) {
            val googleAnalytics = AnalyticsLogger(requireContext())
            googleAnalytics.logEvent(
                "SleepTrackingMorningScoreSleepDetails", "SleepTracking",
                "ButtonPress"
            )
            val intent = Intent(
                getActivity(),
                SleepDetailsActivity::class.java
            )
            intent.putExtra("KEY_ARG_SLEEP_RECORD_ID", sleepRecord!!.recordId)
            intent.putExtra("KEY_INTENT_IS_FROM_SUMMARY", true)
            startActivity(intent)
        }
    }

    /**
     * Skipped when the activity is gone or finishing. The dialog uses the full-screen light theme
     * without a title bar, and the layout must contain btn_get_support and iv_close because the
     * findViewById results are used without null checks.
     */
    private fun showSignalInterruptionDialog() {
        val activity = getActivity()
        if (activity != null && !booleanOrFalse(activity.isFinishing)) {
            val signalInterruptionDialog = Dialog(requireActivity(), android.R.style.Theme_Light)
            signalInterruptionDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            signalInterruptionDialog.setContentView(R.layout.dialog_signal_interruption)
            signalInterruptionDialog.show()
            driveGoogleAnalytics.logScreen("SignalInterruptedViewController")
            val learnMore =
                signalInterruptionDialog.findViewById<View>(R.id.btn_get_support)
            learnMore.setOnClickListener { onLearnMoreClick(it) }

            val close =
                signalInterruptionDialog.findViewById<View>(R.id.iv_close)
            close.setOnClickListener { onDialogCloseClick(signalInterruptionDialog, it) }
        }
    }

    /**
     * Applies the same finishing-activity guard as the dialog, then opens SettingsExtraActivity
     * with a help page address and the FAQ title as extras.
     */
    private fun onLearnMoreClick(v: View) {
        val activity = getActivity()
        if (activity != null && !booleanOrFalse(activity.isFinishing)) {
            driveGoogleAnalytics.logEvent(
                "SignalInterruptedLearnMore",
                "SleepTracking",
                "ButtonPress"
            )
            val intent =
                Intent(activity, SettingsExtraActivity::class.java)
            intent.putExtra("web_url", "https://help.example/app/faq")
            intent.putExtra("title", getString(R.string.faqs))
            startActivity(intent)
        }
    }

    /**
     * Closing the dialog also leaves the summary by back-pressing the host activity, if one is
     * still attached.
     */
    private fun onDialogCloseClick(dialog: Dialog, v: View) {
        dialog.dismiss()
        getActivity()?.onBackPressed()
    }

    // Enqueues work for upload of sleep record
    private fun enqueueUploadWork() {
        // Input data for DatabaseUpdateWorkManager: only the sleep-record upload flag is true, and
        // the other three keys are set to false explicitly.
        val syncSleepRecordWork = OneTimeWorkRequestBuilder<DatabaseUpdateWorkManager>()
        // Set input data
        val workData = Data.Builder()
        workData.putBoolean("_is_upload_sleep_record_call", true)
        workData.putBoolean("_is_sleep_record_day_update", false)
        workData.putBoolean("_is_history_update", false)
        workData.putBoolean("is_update_call", false)
        syncSleepRecordWork.setInputData(workData.build())
        // Enqueue
        WorkManager.getInstance(requireContext()).enqueue(syncSleepRecordWork.build())
    }
    // endregion

    // region Score messages
    @SuppressLint("SetTextI18n")
    private fun showScoreMessages(sleepScore: Int, mindScore: Int, bodyScore: Int) {
        // One generator serves every pick. nextInt(4) + 1 yields 1 to 4 and nextInt(3) + 1 yields
        // 1 to 3, so each when lands in a numbered branch.
        val random = Random()

        // The debug labels become visible only when both preferences are on, and nothing in this
        // method hides them again.
        if (preferencesRepository.isTestUser &&
            preferencesRepository.isDebugInfoEnabled) {
            binding.debugScreenInfo.setVisible()
        }

        // The background threshold is 80. For example, sleepScore 75 gets one of the four bad
        // backgrounds, while the final message below, whose threshold is 70, can still come from
        // the good set.
        if (sleepScore >= 80) {
            when (random.nextInt(4) + 1) {
                1 ->  {
                    binding.summaryBackground.background = ContextCompat.getDrawable(
                        requireActivity(), R.drawable.good_sleepscore1)
                    binding.tvDebugBackground.text = "Background: Good 1"
                }
                2 ->  {
                    binding.summaryBackground.background = ContextCompat.getDrawable(
                        requireActivity(), R.drawable.good_sleepscore2)
                    binding.tvDebugBackground.text = "Background: Good 2"
                }
                3 ->  {
                    binding.summaryBackground.background = ContextCompat.getDrawable(
                        requireActivity(), R.drawable.good_sleepscore3)
                    binding.tvDebugBackground.text = "Background: Good 3"
                }
                4 ->  {
                    binding.summaryBackground.background = ContextCompat.getDrawable(
                        requireActivity(), R.drawable.good_sleepscore4)
                    binding.tvDebugBackground.text = "Background: Good 4"
                }
                else -> {}
            }
        } else {
            when (random.nextInt(4) + 1) {
                1 ->  {
                    binding.summaryBackground.background = ContextCompat.getDrawable(
                        requireActivity(), R.drawable.bad_sleepscore1)
                    binding.tvDebugBackground.text = "Background: Bad 1"
                }
                2 -> {
                    binding.summaryBackground.background = ContextCompat.getDrawable(
                        requireActivity(), R.drawable.bad_sleepscore2)
                    binding.tvDebugBackground.text = "Background: Bad 2"
                }
                3 -> {
                    binding.summaryBackground.background = ContextCompat.getDrawable(
                        requireActivity(), R.drawable.bad_sleepscore3)
                    binding.tvDebugBackground.text = "Background: Bad 3"
                }
                4 ->  {
                    binding.summaryBackground.background = ContextCompat.getDrawable(
                        requireActivity(), R.drawable.bad_sleepscore4)
                    binding.tvDebugBackground.text = "Background: Bad 4"
                }
                else -> {}
            }
        }

        // Determine which score to show
        when (random.nextInt(3) + 1) {
            // Branch 1 draws from the sleep-score messages, branch 2 from mind and branch 3 from
            // body. Each is split at 80 into a good and a bad set of four, and the debug labels
            // name the set and index.
            1 -> {
                binding.tvDebugMessageFrom.text = "Message From: Sleep"
                if (sleepScore >= 80) {
                    when (random.nextInt(4) + 1) {
                        1 -> {
                            binding.tvScoreMessage.text = getString(R.string.good_sleep_score_one)
                            binding.tvDebugMessage.text = "Message: Good 1"
                        }
                        2 -> {
                            binding.tvScoreMessage.text = getString(R.string.good_sleep_score_two)
                            binding.tvDebugMessage.text = "Message: Good 2"
                        }
                        3 -> {
                            binding.tvScoreMessage.text = getString(R.string.good_sleep_score_three)
                            binding.tvDebugMessage.text = "Message: Good 3"
                        }
                        4 -> {
                            binding.tvScoreMessage.text = getString(R.string.good_sleep_score_four)
                            binding.tvDebugMessage.text = "Message: Good 4"
                        }
                        else -> {}
                    }
                } else {
                    when (random.nextInt(4) + 1) {
                        1 -> {
                            binding.tvScoreMessage.text = getString(R.string.bad_sleep_score_one)
                            binding.tvDebugMessage.text = "Message: Bad 1"
                        }
                        2 -> {
                            binding.tvScoreMessage.text = getString(R.string.bad_sleep_score_two)
                            binding.tvDebugMessage.text = "Message: Bad 2"
                        }
                        3 -> {
                            binding.tvScoreMessage.text = getString(R.string.bad_sleep_score_three)
                            binding.tvDebugMessage.text = "Message: Bad 3"
                        }
                        4 -> {
                            binding.tvScoreMessage.text = getString(R.string.bad_sleep_score_four)
                            binding.tvDebugMessage.text = "Message: Bad 4"
                        }
                        else -> {}
                    }
                }
            }
            2 -> {
                binding.tvDebugMessageFrom.text = "Message From: Mind"
                if (mindScore >= 80) {
                    when (random.nextInt(4) + 1) {
                        1 -> {
                            binding.tvScoreMessage.text = getString(R.string.good_mind_score_one)
                            binding.tvDebugMessage.text = "Message: Good 1"
                        }
                        2 -> {
                            binding.tvScoreMessage.text = getString(R.string.good_mind_score_two)
                            binding.tvDebugMessage.text = "Message: Good 2"
                        }
                        3 -> {
                            binding.tvScoreMessage.text = getString(R.string.good_mind_score_three)
                            binding.tvDebugMessage.text = "Message: Good 3"
                        }
                        4 -> {
                            binding.tvScoreMessage.text = getString(R.string.good_mind_score_four)
                            binding.tvDebugMessage.text = "Message: Good 4"
                        }
                        else -> {}
                    }
                } else {
                    when (random.nextInt(4) + 1) {
                        1 -> {
                            binding.tvScoreMessage.text = getString(R.string.bad_mind_score_one)
                            binding.tvDebugMessage.text = "Message: Bad 1"
                        }
                        2 -> {
                            binding.tvScoreMessage.text = getString(R.string.bad_mind_score_two)
                            binding.tvDebugMessage.text = "Message: Bad 2"
                        }
                        3 -> {
                            binding.tvScoreMessage.text = getString(R.string.bad_mind_score_three)
                            binding.tvDebugMessage.text = "Message: Bad 3"
                        }
                        4 -> {
                            binding.tvScoreMessage.text = getString(R.string.bad_mind_score_four)
                            binding.tvDebugMessage.text = "Message: Bad 4"
                        }
                        else -> {}
                    }
                }
            }
            3 -> {
                binding.tvDebugMessageFrom.text = "Message From: Body"
                if (bodyScore >= 80) {
                    when (random.nextInt(4) + 1) {
                        1 -> {
                            binding.tvScoreMessage.text = getString(R.string.good_body_score_one)
                            binding.tvDebugMessage.text = "Message: Good 1"
                        }
                        2 -> {
                            binding.tvScoreMessage.text = getString(R.string.good_body_score_two)
                            binding.tvDebugMessage.text = "Message: Good 2"
                        }
                        3 -> {
                            binding.tvScoreMessage.text = getString(R.string.good_body_score_three)
                            binding.tvDebugMessage.text = "Message: Good 3"
                        }
                        4 -> {
                            binding.tvScoreMessage.text = getString(R.string.good_body_score_four)
                            binding.tvDebugMessage.text = "Message: Good 4"
                        }
                        else -> {}
                    }
                } else {
                    when (random.nextInt(4) + 1) {
                        1 -> {
                            binding.tvScoreMessage.text = getString(R.string.bad_body_score_one)
                            binding.tvDebugMessage.text = "Message: Bad 1"
                        }
                        2 -> {
                            binding.tvScoreMessage.text = getString(R.string.bad_body_score_two)
                            binding.tvDebugMessage.text = "Message: Bad 2"
                        }
                        3 -> {
                            binding.tvScoreMessage.text = getString(R.string.bad_body_score_three)
                            binding.tvDebugMessage.text = "Message: Bad 3"
                        }
                        4 -> {
                            binding.tvScoreMessage.text = getString(R.string.bad_body_score_four)
                            binding.tvDebugMessage.text = "Message: Bad 4"
                        }
                        else -> {}
                    }
                }
            }
            else -> {}
        }

        // The source label is set to Sleep because the message chosen next depends only on
        // sleepScore and the record's falseAbsence.
        binding.tvDebugMessageFrom.text = "Message From: Sleep"
        // Good sleep messages need sleepScore of at least 70 plus a synopsis with falseAbsence 0.
        // A null record or synopsis, or a false absence set by refreshSummary, falls to the
        // low-score set; for example, score 90 with falseAbsence 1 still shows a low-score
        // message.
        if (sleepScore >= 70 && sleepRecord != null && sleepRecord!!.synopsisData != null &&
            sleepRecord!!.synopsisData!!.falseAbsence == 0) {
            when (random.nextInt(4) + 1) {
                1 ->  {
                    binding.tvScoreMessage.text = getString(R.string.good_sleep_score_one)
                    binding.tvDebugMessage.text = "Message: Good 1"
                }
                2 ->  {
                    binding.tvScoreMessage.text = getString(R.string.good_sleep_score_two)
                    binding.tvDebugMessage.text = "Message: Good 2"
                }
                3 ->  {
                    binding.tvScoreMessage.text = getString(R.string.good_sleep_score_three)
                    binding.tvDebugMessage.text = "Message: Good 3"
                }
                4 ->  {
                    binding.tvScoreMessage.text = getString(R.string.good_sleep_score_four)
                    binding.tvDebugMessage.text = "Message: Good 4"
                }
            }
        } else {
            // The 28sp size is set only in this branch and the other branch does not restore it,
            // so it stays for later calls on the same view.
            binding.tvScoreMessage.textSize = 28f

            when (random.nextInt(4) + 1) {
                1 ->  {
                    binding.tvScoreMessage.text = getString(R.string.summary_low_sleep_score_one)
                    binding.tvDebugMessage.text = "Message: Low Score 1"
                }
                2 ->  {
                    binding.tvScoreMessage.text = getString(R.string.summary_low_sleep_score_two)
                    binding.tvDebugMessage.text = "Message: Low Score 2"
                }
                3 ->  {
                    binding.tvScoreMessage.text = getString(R.string.summary_low_sleep_score_three)
                    binding.tvDebugMessage.text = "Message: Low Score 3"
                }
                4 ->  {
                    binding.tvScoreMessage.text = getString(R.string.summary_low_sleep_score_four)
                    binding.tvDebugMessage.text = "Message: Low Score 4"
                }
            }
        }

        // Checked last so the skip-summary text replaces every random pick above, while the
        // background and debug labels stay as picked.
        if (preferencesRepository.isSkipSleepSummary) {
            binding.tvScoreMessage.text = getString(R.string.tracking_completed)
        }
    }
    // endregion

    @SuppressLint("SetJavaScriptEnabled", "ClickableViewAccessibility")
    private fun setupWebView() {
        val webView: WebView = binding.wvAura
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        // Converting to Double before dividing keeps the fraction; toInt below then truncates the
        // percentage.
        val scaled = (getScreenWidth(activity).toDouble() / WEB_VIEW_INITIAL_SCALE_AREA_PIXELS_WIDTH) * 100
        // A transparent background lets whatever lies behind the WebView in the layout show
        // through the page.
        webView.setBackgroundColor(Color.TRANSPARENT)
        webView.setPadding(0, 0, 0, 0)
        webView.setInitialScale(scaled.toInt())
        // Cache mode
        webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        // JavaScript
        webView.settings.javaScriptEnabled = true
        // Load web page
        webView.loadUrl(WEB_VIEW_URL)
        // No Touch, Long click etc on WebView
        webView.setOnTouchListener { v, event -> isMoveEvent(v, event) }
        // The listener consumes long presses and long-clicking is also switched off. Together with
        // the drag, haptic and focus settings, this keeps the page display-only.
        webView.setOnLongClickListener { v -> consumeLongClick(v) }
        webView.isLongClickable = false
        webView.setOnDragListener { v, event -> ignoreDrag(v, event) }
        webView.isHapticFeedbackEnabled = false
        // Also set again in onPageFinished after each page load.
        webView.isFocusable = false
    }
}
