/*
 * Shows a feed of nugget cards in a RecyclerView, picking one of several card layouts from each
 * nugget's type string and binding taps that open activities or dialogs, or report back to the
 * host through NuggetCallback. The adapter owns a mutable list of Nugget records, filled by
 * setNuggets and addNewNuggets and shrunk by the dismiss buttons on premium-style cards. Binding
 * the last row posts a MoreNuggetsEvent on the Otto bus, and onItemVisible posts the visible
 * card's date. Heart and menu feedback is written to the nugget DAO on a background coroutine and
 * also queued as a DatabaseUpdateWorkManager job. Info cards can draw a hypnogram from a local or
 * fetched sleep record, or a score chart in a WebView, and the injected fields are usable only
 * after the constructor's init block has run.
 */
package app.onboarding2

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.bumptech.glide.Glide
import com.squareup.otto.Bus
import com.ixnevex.drive.DriveApplication
import com.ixnevex.drive.R
import com.ixnevex.drive.activities.ActivityProfilePage
import com.ixnevex.drive.activities.SleepScheduleActivity
import com.ixnevex.drive.activities.WatchVideoActivity
import com.ixnevex.drive.activities.navigation.GoToSleepActivity
import com.ixnevex.drive.api.responses.DriveSleepRecordSingleResponse
import com.ixnevex.drive.persistence.DriveDatabase
import com.ixnevex.drive.persistence.tables.Nugget
import com.ixnevex.drive.persistence.tables.SleepRecord
import com.ixnevex.drive.persistence.tables.SynopsisData
import com.ixnevex.drive.ui.subscription.SubscriptionActivity
import com.ixnevex.drive.workers.DatabaseUpdateWorkManager

import api.SleepScoreRepository

import dialogs.ConfirmDialog
import app.dialog.DoorbellFeedbackController
import app.dialog.SleepProgramUpgradeDialog
import app.dialog.SubscriptionDialogFragment
import app.dalvinex.AppPreferences
import events.DateChangedEvent
import events.MoreNuggetsEvent
import logging.Logger
import app.nugget.NuggetButtonType
import app.nugget.NuggetStyle
import app.nugget.NuggetType
import app.util.AnalyticsLogger
import app.util.DateUtils2
import app.util.DeviceUtils
import app.util.DisplayUtils
import app.util.ElasticInterpolator
import app.util.FeatureFlags
import app.util.FormatUtils
import app.util.hasText
import app.util.intOrZero
import app.util.lowercaseDefault
import app.util.setGone
import app.util.setInvisible
import app.util.setVisible
import app.util.uppercaseDefault

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The context must be an Activity because the bind code calls runOnUiThread and
 * overridePendingTransition on it, and the reimbursable card also casts it to FragmentActivity
 * when its button is tapped.
 */
class NuggetAdapter(
    private val context: Activity,
    private val mNuggetCallback: NuggetCallback,
    private val mBus: Bus
) : RecyclerView.Adapter<ViewHolder>() {
    /**
     * Backing list for every row; adapter positions index straight into it, so every change must
     * be followed by a matching notify call.
     */
    private val nuggets: MutableList<Nugget> = ArrayList()
    /**
     * Maps a lowercase highlight principle name to the hypnogram stage value it stands for; filled
     * in init and read by createHypnogram.
     */
    private val feedbackTypes: MutableMap<String, Int> = HashMap()
    /**
     * Shared formatter; bindInfoHolder sets its time zone to UTC on every info bind.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())

    @Inject
    lateinit var mDriveDatabase: DriveDatabase

    @Inject
    lateinit var mDriveGoogleAnalytics: AnalyticsLogger

    @Inject
    lateinit var preferencesRepository: AppPreferences
    /**
     * One DateChangedEvent instance is reused for every post, so subscribers always receive the
     * same object with its date overwritten.
     */
    private val impressionTracker = DateChangedEvent()
    /**
     * Last position reported to onItemVisible; null until the first report, and used to skip
     * repeated reports of the same row.
     */
    private var lastPosition: Int? = null
    /**
     * Double-tap state for the info card body: the first tap opens a 500 ms window and the count
     * records taps inside it.
     */
    private var isClickGuarded = false
    private var clickCount = 0

    @SuppressLint("ResourceType")
    private fun showNuggetMenu(view: ImageView, nugget_id: Int, nugget: Nugget) {
        val customDialog = Dialog(context)
        // The transparent window background lets the custom layout's own shape show instead of the
        // default dialog frame.
        if (customDialog.window != null) customDialog.window!!
            .setBackgroundDrawableResource(android.R.color.transparent)
        customDialog.setContentView(R.layout.dialog_custom_nugget_menu)
        // Back presses do not close the menu; only the cancel button or options 1 and 2 dismiss
        // it.
        customDialog.setCancelable(false)
        val option1 = customDialog.findViewById<TextView>(R.id.txtOption1)
        val option2 = customDialog.findViewById<TextView>(R.id.txtOption2)
        val option3 = customDialog.findViewById<TextView>(R.id.txtOption3)
        val cancel_btn = customDialog.findViewById<Button>(R.id.btnCancelNuggetMenu)
        option1.setOnClickListener {
            updateNuggetFeedback(nugget_id, 1)
            // The heart's view id doubles as its state: 0 means liked, and any other id is treated
            // as not liked by the click handlers in bindInfoHolder.
            view.id = 1
            view.setImageDrawable(
                ContextCompat.getDrawable(
                    context, R.drawable.ic_heart_outline
                )
            )
            val workRequest_ = OneTimeWorkRequest.Builder(
                DatabaseUpdateWorkManager::class.java
            )
            val builder = Data.Builder()
            // These four keys are the input DatabaseUpdateWorkManager receives; applyFeedbackState
            // builds the same shape, so a renamed key has to change in all three places.
            builder.putBoolean("is_update_call", false)
            builder.putBoolean("_is_update_feedback", true)
            builder.putInt("_nugget_id", nugget_id)
            builder.putInt("_request_feedback", 1)
            val data = builder.build()
            workRequest_.setInputData(data)
            WorkManager.getInstance(context).enqueue(workRequest_.build())
            customDialog.dismiss()
        }
        option2.setOnClickListener {
            updateNuggetFeedback(nugget_id, 2)
            view.id = 1
            view.setImageDrawable(
                ContextCompat.getDrawable(
                    context, R.drawable.ic_heart_outline
                )
            )
            val workRequest_ = OneTimeWorkRequest.Builder(
                DatabaseUpdateWorkManager::class.java
            )
            val builder = Data.Builder()
            builder.putBoolean("is_update_call", false)
            builder.putBoolean("_is_update_feedback", true)
            builder.putInt("_nugget_id", nugget_id)
            builder.putInt("_request_feedback", 2)
            val data = builder.build()
            workRequest_.setInputData(data)
            WorkManager.getInstance(context).enqueue(workRequest_.build())
            customDialog.dismiss()
        }
        option3.setOnClickListener {
            // The last constructor argument is null; the dialog shows a single OK button label
            // from resources.
            val dialog: Dialog = ConfirmDialog(
                context, context.getString(R.string.nugget_help_title), nugget.nuggetReason.alternateText, context.getString(R.string.ok), null
            )
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
            dialog.show()
        }
        cancel_btn.setOnClickListener { customDialog.dismiss() }
        customDialog.show()
    }

    /**
     * Applies a like (state true) or unlike (state false) to the heart view and persists it as
     * feedback 0 or 1, both to the DAO and through a queued worker job. Only a like plays the
     * shrink animation. The view id is not changed here; callers set it so later taps read the new
     * state.
     */
    private fun applyFeedbackState(view: ImageView, state: Boolean, nugget_id: Int) {
        val workRequest_ = OneTimeWorkRequest.Builder(
            DatabaseUpdateWorkManager::class.java
        )
        val builder = Data.Builder()
        builder.putBoolean("is_update_call", false)
        builder.putBoolean("_is_update_feedback", true)
        builder.putInt("_nugget_id", nugget_id)
        if (state) {
            // The shrink animation and elastic interpolator run only on the like path, giving a
            // bounce when the heart fills.
            val shrink = AnimationUtils.loadAnimation(context, R.anim.shrink)
            shrink.repeatMode = Animation.REVERSE
            shrink.interpolator = ElasticInterpolator(0.2, 20.0)
            view.startAnimation(shrink)
            view.setImageDrawable(
                ContextCompat.getDrawable(
                    context, R.drawable.ic_heart_filled
                )
            )
            view.isSelected = true
            builder.putInt("_request_feedback", 0)
            updateNuggetFeedback(nugget_id, 0)
        } else {
            view.setImageDrawable(
                ContextCompat.getDrawable(
                    context, R.drawable.ic_heart_outline
                )
            )
            view.isSelected = false
            builder.putInt("_request_feedback", 1)
            updateNuggetFeedback(nugget_id, 1)
        }
        val data = builder.build()
        workRequest_.setInputData(data)
        WorkManager.getInstance(context).enqueue(workRequest_.build())
    }

    /**
     * Inserts one nugget and notifies that single row. A position at or past the end is moved to
     * the front instead of appended: with 3 nuggets, insertNugget(5, n) and insertNugget(3, n)
     * both put n at index 0.
     */
    private fun insertNugget(position: Int, nugget: Nugget) {
        var position = position
        if (position >= nuggets.size.intOrZero()) {
            position = 0
        }
        nuggets.add(position, nugget)
        notifyItemInserted(position)
    }

    /**
     * Fire-and-forget write on the Default dispatcher: loads the stored nugget by id, sets its
     * feedback value and writes it back with insert. Nothing waits for it, so callers update the
     * in-memory nugget themselves.
     */
    private fun updateNuggetFeedback(id: Int, state: Int) {
        CoroutineScope(Dispatchers.Default).launch {
            val n = mDriveDatabase.nuggetDao().getNuggetById(id)
            n?.userFeedbackId = state
            mDriveDatabase.nuggetDao().insert(n)
        }
    }

    /**
     * Marks the given day icon and label as the next streak day.
     */
    private fun styleRatingIcons(hypnogramHolder: ImageView, dayOffset: TextView) {
        hypnogramHolder.setImageDrawable(
            ContextCompat.getDrawable(
                context, R.drawable.ic_streak_day_next
            )
        )
        // Sizes are given in dp and converted to pixels, 40 dp high by 41 dp wide for both the
        // icon and its label; the layout params are changed in place, so the size takes effect on
        // the next layout pass.
        hypnogramHolder.getLayoutParams().height = DisplayUtils.dpToPx(40.0f, context)
        hypnogramHolder.getLayoutParams().width = DisplayUtils.dpToPx(41.0f, context)
        dayOffset.setVisible()
        dayOffset.getLayoutParams().height = DisplayUtils.dpToPx(40.0f, context)
        dayOffset.getLayoutParams().width = DisplayUtils.dpToPx(41.0f, context)
    }

    /**
     * The feedback controller reports back through onSubmitted; only then does the adapter tell
     * the host the beta card is done and store sessionFlagU with the current epoch millis as
     * sessionExpiry. The close link only notifies the host, and the adapter does not remove the
     * row itself.
     */
    private fun bindBetaViewHolder(holder: BetaViewHolder) {
        holder.sendFeedbackView.setOnClickListener {
            val controller = DoorbellFeedbackController(context, preferencesRepository)
            controller.setListener(object : DoorbellFeedbackController.Listener {
                override fun onSubmitted() {
                    mNuggetCallback.onBetaClosed()
                    preferencesRepository.sessionFlagU = true
                    preferencesRepository.sessionExpiry = Date().time
                }
            })
            controller.show()
        }
        holder.closeView.setOnClickListener { mNuggetCallback.onBetaClosed() }
    }

    @SuppressLint("SetTextI18n")
    private fun bindFirstWeekHolder(holder: DashboardViewHolder) {
        // Update streaks
        var currentStreak = preferencesRepository.sessionLevel
        if (currentStreak == 0) {
            currentStreak = 1
        }
        when (currentStreak) {
            1 -> holder.tvNuggetInfoTitle.setText(R.string.first_week_track_night1)
            2 -> holder.tvNuggetInfoTitle.setText(R.string.first_week_track_night2)
            3 -> holder.tvNuggetInfoTitle.setText(R.string.first_week_track_night3)
            4 -> holder.tvNuggetInfoTitle.setText(R.string.first_week_track_night4)
            5 -> holder.tvNuggetInfoTitle.setText(R.string.first_week_track_night5)
            6 -> holder.tvNuggetInfoTitle.setText(R.string.first_week_track_night6)
            7 -> holder.tvNuggetInfoTitle.setText(R.string.first_week_track_night7)
        }
        val drawable_filled = ContextCompat.getDrawable(context, R.drawable.ic_streak_day_filled)
        for (day in 0 until currentStreak) {
            when (day) {
                0 -> {
                    holder.ivStreakDayOne.setImageDrawable(drawable_filled)
                    holder.ivStreakDayOne.isSelected = true
                    holder.tvDay1.setGone()
                    // Only the last filled day styles its successor; day seven has none, so a
                    // streak of 7 or more styles nothing as next.
                    if (currentStreak - 1 == day) styleRatingIcons(
                        holder.ivStreakDayTwo, holder.tvDay2
                    )
                }
                1 -> {
                    holder.ivStreakDayTwo.setImageDrawable(drawable_filled)
                    holder.ivStreakDayTwo.isSelected = true
                    holder.tvDay2.setGone()
                    if (currentStreak - 1 == day) styleRatingIcons(
                        holder.ivStreakDayThree, holder.tvDay3
                    )
                }
                2 -> {
                    holder.ivStreakDayThree.setImageDrawable(drawable_filled)
                    holder.ivStreakDayThree.isSelected = true
                    holder.tvDay3.setGone()
                    if (currentStreak - 1 == day) styleRatingIcons(
                        holder.ivStreakDayFour, holder.tvDay4
                    )
                }
                3 -> {
                    holder.ivStreakDayFour.setImageDrawable(drawable_filled)
                    holder.ivStreakDayFour.isSelected = true
                    // From day four on the label is made invisible rather than gone, so those
                    // labels keep their space while the first three collapse.
                    holder.tvDay4.setInvisible()
                    if (currentStreak - 1 == day) styleRatingIcons(
                        holder.ivStreakDayFive, holder.tvDay5
                    )
                }
                4 -> {
                    holder.ivStreakDayFive.setImageDrawable(drawable_filled)
                    holder.ivStreakDayFive.isSelected = true
                    holder.tvDay5.setInvisible()
                    if (currentStreak - 1 == day) styleRatingIcons(
                        holder.ivStreakDaySix, holder.tvDay6
                    )
                }
                5 -> {
                    holder.ivStreakDaySix.setImageDrawable(drawable_filled)
                    holder.ivStreakDaySix.isSelected = true
                    holder.tvDay6.setInvisible()
                    if (currentStreak - 1 == day) styleRatingIcons(
                        holder.ivStreakDaySeven, holder.tvDay7
                    )
                }
                6 -> {
                    holder.ivStreakDaySeven.setImageDrawable(drawable_filled)
                    holder.ivStreakDaySeven.isSelected = true
                    holder.tvDay7.setInvisible()
                }
            }
        }
        // Day one is filled again outside the loop, so it shows as done even when sessionLevel is
        // negative and the loop does not run.
        holder.ivStreakDayOne.setImageDrawable(drawable_filled)
        holder.ivStreakDayOne.isSelected = true
        // Selection is cleared before the preference flags are applied because holders are
        // recycled and may still carry an earlier card's state.
        holder.ivChooseGoalSelection.isSelected = false
        holder.ivSleepScheduleSelection.isSelected = false
        if (preferencesRepository.isSessionFlagP) {
            holder.ivChooseGoalSelection.setImageResource(R.drawable.ic_round_checkbox_checked)
            holder.ivChooseGoalSelection.isSelected = true
        }
        if (preferencesRepository.isSessionActive) {
            holder.ivSleepScheduleSelection.setImageResource(R.drawable.ic_round_checkbox_checked)
            holder.ivSleepScheduleSelection.isSelected = true
        }
        // The checkbox forwards to the edit link's listener; callOnClick runs whatever listener
        // the link has at tap time, so it does not matter that the link's listener is set further
        // down.
        holder.ivSleepScheduleSelection.setOnClickListener { view: View? -> holder.tvEditSleepSchedule.callOnClick() }
        holder.bindSonarDemo(context, preferencesRepository)
        // Choose goal
        holder.ivChooseGoalSelection.setOnClickListener { view: View? -> holder.tvEditGoal.callOnClick() }

        // Start sleep tracking
        holder.tvStartTracking.setOnClickListener { view: View? ->
            context.startActivity(Intent(context, GoToSleepActivity::class.java))
            // Cross-fades into the sleep screen instead of using the default activity transition.
            context.overridePendingTransition(
                android.R.anim.fade_in, android.R.anim.fade_out
            )
        }
        holder.tvEditSleepSchedule.setOnClickListener { view: View? ->
            mDriveGoogleAnalytics.logEvent(
                "EditSleepSchedule", "SleepGuide", "ButtonPress"
            )
            val intent = Intent(context, SleepScheduleActivity::class.java)
            // The deep-link flag is passed as an extra so the opened screen can tell it was
            // reached from this card.
            intent.putExtra("KEY_BOOLEAN_IS_DEEPLINK", true)
            context.startActivity(intent)
        }
        holder.tvEditGoal.setOnClickListener { view: View? ->
            val intent = Intent(context, ActivityProfilePage::class.java)
            // Passes the layoutClicked extra that the profile page reads to decide what to show.
            intent.putExtra("layoutClicked", 11)
            intent.putExtra("KEY_BOOLEAN_IS_DEEPLINK", true)
            context.startActivity(intent)
        }
    }

    @SuppressLint("ResourceType")
    private fun bindInfoHolder(holder: InfoViewHolder, position: Int) {
        val nugget = nuggets[position]
        if (NuggetType.INSIGHT.toString().equals(nugget.type, ignoreCase = true)) {
            holder.typeIcon.setImageResource(R.drawable.ic_nugget_insight)
        }
        if (NuggetType.ADVICE.toString().equals(nugget.type, ignoreCase = true)) {
            holder.typeIcon.setImageResource(R.drawable.ic_nugget_advice)
            if (!preferencesRepository.isUserOptedIn) {
                holder.premiumBadge.setVisible()
            } else {
                holder.premiumBadge.setGone()
            }
        } else {
            holder.premiumBadge.setGone()
        }
        if (NuggetType.DOCTOR_REPORT.toString().equals(nugget.type, ignoreCase = true)) {
            holder.typeIcon.setImageResource(R.drawable.ic_nugget_advice)
        }
        if (NuggetType.GOAL.toString().equals(nugget.type, ignoreCase = true)) {
            holder.typeIcon.setImageResource(R.drawable.ic_nugget_goal)
        }
        if (NuggetType.DISCOVERY.toString().equals(nugget.type, ignoreCase = true)
            || NuggetType.EDUCATIONAL.toString().equals(nugget.type, ignoreCase = true)
        ) {
            holder.typeIcon.setImageResource(R.drawable.ic_nugget_discovery)
        }
        if (NuggetType.RECOMMENDATION.toString().equals(nugget.type, ignoreCase = true)) {
            holder.typeIcon.setImageResource(R.drawable.ic_nugget_recommendation)
        }
        if (NuggetType.NEWS.toString().equals(nugget.type, ignoreCase = true)) {
            holder.typeIcon.setImageResource(R.drawable.ic_nugget_news)
        }
        holder.titleView.text = nugget.title
        holder.bodyView.text = nugget.body
        var type = nugget.type
        // A non-empty label replaces the type as the visible tag, uppercased; otherwise a
        // DOCTOR_REPORT nugget is tagged as ADVICE, and any other type is shown as it is.
        if (nugget.label != null && nugget.label!!.length > 0) {
            type = nugget.label!!.uppercaseDefault()
        } else if (NuggetType.DOCTOR_REPORT.toString().equals(type, ignoreCase = true)) {
            type = NuggetType.ADVICE.toString()
        }
        holder.typeView.text = type
        // The time is reformatted with the device's 12 or 24 hour setting.
        holder.timeView.text = DateUtils2.instance.reformatTime(
            nugget.pstTime, DateFormat.is24HourFormat(
                context
            )
        )
        dateFormat.timeZone = TimeZone.getTimeZone("UTC")
        // The heart's id encodes the stored feedback: 0 gives a filled heart with id 0; any other
        // value, such as 2 from the menu's second option, gives an outline heart with id 1; no
        // feedback restores the layout id, which the handlers also treat as not liked.
        if (nugget.userFeedbackId != null) {
            if (nugget.userFeedbackId != null && nugget.userFeedbackId == 0) {
                holder.heartButton.setImageDrawable(
                    ContextCompat.getDrawable(
                        context, R.drawable.ic_heart_filled
                    )
                )
                holder.heartButton.setId(0)
                holder.heartButton.isSelected = true
            } else {
                holder.heartButton.setImageDrawable(
                    ContextCompat.getDrawable(
                        context, R.drawable.ic_heart_outline
                    )
                )
                holder.heartButton.setId(1)
                holder.heartButton.isSelected = false
            }
        } else {
            holder.heartButton.setImageDrawable(
                ContextCompat.getDrawable(
                    context, R.drawable.ic_heart_outline
                )
            )
            holder.heartButton.id = R.id.iv_nugget_heart
            holder.heartButton.isSelected = false
        }
        // NO_BUTTON hides the action button. For URL buttons, recommendation nuggets hand the
        // whole nugget to the host and other types pass action, text and type; ACTION buttons pass
        // only the action. Any other button type shows the button, but a tap on it does nothing.
        if (NuggetButtonType.NO_BUTTON.toString().equals(
                nugget.buttonType, ignoreCase = true
            )
        ) {
            holder.moreButton.setGone()
        } else {
            holder.moreButton.setVisible()
            holder.moreButton.text = nugget.buttonText
            holder.moreButton.setOnClickListener(View.OnClickListener {
                if (NuggetButtonType.URL.toString().equals(
                        nugget.buttonType, ignoreCase = true
                    )
                ) {
                    if (NuggetType.RECOMMENDATION.toString().equals(
                            nugget.type, ignoreCase = true
                        )
                    ) {
                        mNuggetCallback.onRecommendationClicked(nugget)
                    } else {
                        mNuggetCallback.onUrlClicked(
                            nugget.buttonAction, nugget.buttonText, nugget.type
                        )
                    }
                } else if (NuggetButtonType.ACTION.toString().equals(
                        nugget.buttonType, ignoreCase = true
                    )
                ) {
                    mNuggetCallback.onActionClicked(nugget.buttonAction)
                }
            })
        }
        // Toggles on the heart's id, not on the stored feedback, and updates the in-memory nugget
        // first so a rebind of the same item shows the new state before the database write
        // finishes.
        holder.heartButton.setOnClickListener { view: View ->
            if (holder.heartButton.id == 0) {
                nugget.userFeedbackId = 1
                view.id = 1
                applyFeedbackState(holder.heartButton, false, nugget.id)
                holder.heartButton.isSelected = false
            } else {
                nugget.userFeedbackId = 0
                view.id = 0
                applyFeedbackState(holder.heartButton, true, nugget.id)
                holder.heartButton.isSelected = true
            }
        }
        // The heart view is handed to the menu so that choosing option 1 or 2 can reset its icon
        // and id.
        holder.helpButton.setOnClickListener { v: View? ->
            showNuggetMenu(
                holder.heartButton, nugget.id, nugget
            )
        }
        // Double-tap to like. The first tap starts a 500 ms guard and sets the count to 1; a
        // second tap inside the window sees the guard with count 1 and likes the nugget, or only
        // bounces the heart if it is already liked. Later taps in the same window find count 2 or
        // more and do nothing. The guard and count live on the adapter, so one window covers taps
        // on any card.
        holder.infoParentLayout.setOnClickListener { view: View? ->
            if (isClickGuarded && clickCount == 1) {
                if (holder.heartButton.id == 0) {
                    val shrink = AnimationUtils.loadAnimation(context, R.anim.shrink)
                    shrink.repeatMode = Animation.REVERSE
                    shrink.interpolator = ElasticInterpolator(0.2, 20.0)
                    holder.heartButton.startAnimation(shrink)
                    holder.heartButton.isSelected = false
                } else {
                    nugget.userFeedbackId = 0
                    holder.heartButton.id = 0
                    applyFeedbackState(holder.heartButton, true, nugget.id)
                    holder.heartButton.isSelected = true
                }
            }
            clickCount++
            if (!isClickGuarded) {
                isClickGuarded = true
                val thread: Thread = object : Thread() {
                    override fun run() {
                        //sleep for guard time
                        try {
                            // The wait runs on a plain background thread, and the reset is posted
                            // back to the UI thread, where the tap handler also reads and changes
                            // these fields.
                            sleep(500)
                            context.runOnUiThread {
                                isClickGuarded = false
                                clickCount = 0
                            }
                        } catch (e: InterruptedException) {
                            e.printStackTrace()
                        }
                    }
                }
                thread.start()
            }
        }

        // Bind the images
        if (nugget.style == null) return
        // A null style returns above, before this block, and leaves the image area as the recycled
        // holder last set it. Both hypnogram styles draw coloured blocks from the nugget's sleep
        // record, the score style draws the chart in the WebView, and any other style shows an
        // image.
        if (NuggetStyle.FULL_HYPNOGRAM_NUGGET.toString().equals(
                nugget.style, ignoreCase = true
            ) || NuggetStyle.ZOOMED_HYPNOGRAM_NUGGET.toString().equals(
                nugget.style, ignoreCase = true
            )
        ) {
            holder.infoButton.setGone()
            holder.hypnogramContainer.setVisible()
            holder.hypnogramWebView.setGone()
            // The container is cast to LinearLayout, so the card layout's hypnogram view has to be
            // a LinearLayout or this bind throws.
            constructHypnogram(
                nugget.recordId, holder.hypnogramContainer as LinearLayout, nugget.hypnogramInfo.highlightPrinciple
            )
        } else if (NuggetStyle.SCORE_NUGGET.toString().equals(nugget.style, ignoreCase = true)) {
            holder.infoButton.setGone()
            holder.hypnogramContainer.setGone()
            holder.hypnogramWebView.setVisible()
            setupSynopsisWebView(
                nugget.synopsisData, holder.hypnogramWebView, nugget.hypnogramInfo.sleepScore
            )
        } else { // Default to image.
            holder.infoButton.setVisible()
            holder.hypnogramContainer.setGone()
            holder.hypnogramWebView.setGone()
            // Images load through Glide from buildImageUrl, with the placeholder shown while
            // loading and on error; a nugget without a link gets the placeholder directly.
            if (nugget.imageLink.hasText()) {
                holder.infoButton.setVisible()
                Glide.with(context).load(buildImageUrl(nugget.imageLink))
                    .placeholder(R.drawable.placeholder_image).error(R.drawable.placeholder_image).dontAnimate().into(
                        holder.infoButton
                    )
            } else {
                // Show a placeholder image
                holder.infoButton.setImageResource(R.drawable.placeholder_image)
            }
        }
    }

    /**
     * Learn more opens the video screen; remove only notifies the host, which is expected to
     * update the list.
     */
    private fun bindNoSignalHolder(holder: NoSignalViewHolder) {
        holder.learnMoreButton.setOnClickListener { v: View? ->
            context.startActivity(
                Intent(
                    context, WatchVideoActivity::class.java
                )
            )
        }
        holder.removeButton.setOnClickListener { v: View? -> mNuggetCallback.onNoSignalRemoved() }
    }

    /**
     * The learn-about button shows the subscription dialog when the feature flag is on, and the
     * upgrade dialog otherwise. Close stores the dismissal flag and time, then removes this card
     * from the list and refreshes the whole adapter.
     */
    private fun bindReimbursableHolder(holder: ReimbursableViewHolder, position: Int) {
        holder.learnAboutButton.setOnClickListener {
            if (FeatureFlags.isFeatureEnabled) {
                val subscriptionDialog = SubscriptionDialogFragment.newInstance()
                subscriptionDialog
                    .show(
                        (context as FragmentActivity).supportFragmentManager,
                        "SleepProgramSubscriptionDialogFragmentTag"
                    )
            } else {
                val oneYearSleepProgramInfoDialog = SleepProgramUpgradeDialog.newInstance(false)
                oneYearSleepProgramInfoDialog
                    .show(
                        (context as FragmentActivity).supportFragmentManager,
                        "OneYearSleepProgramInfoDialogFragmentTAG"
                    )
            }
        }
        holder.closeButton.setOnClickListener(View.OnClickListener {
            preferencesRepository.sessionFlagC = true
            preferencesRepository.sessionEnd = System.currentTimeMillis()
            // adapterPosition is read at tap time because the bound position can be stale after
            // inserts or removals; it is NO_POSITION when the holder is no longer attached, and
            // then nothing is removed.
            val currentPosition = holder.adapterPosition
            if (currentPosition != RecyclerView.NO_POSITION) nuggets.remove(nuggets[currentPosition])
            notifyDataSetChanged()
        })
    }

    private fun bindReportHolder(
        holder: ReportViewHolder,
        position: Int
    ) {
        // Report cards show the generation time as the raw dateGeneratedUtc string, with no
        // formatting, and send type and action to the host when the button is tapped.
        val nugget = nuggets[position]
        holder.viewReportButton.text = nugget.buttonText
        holder.viewReportButton.setOnClickListener(View.OnClickListener {
            mNuggetCallback.onReportClicked(nugget.type, nugget.buttonAction)
        })
        holder.mainTitleView.text = nugget.title
        Glide.with(context)
            .load(buildImageUrl(nugget.imageLink))
            .placeholder(R.drawable.placeholder_image)
            .error(R.drawable.placeholder_image)
            .dontAnimate()
            .into(holder.backgroundImage)
        holder.timeStampView.text = nugget.dateGeneratedUtc
        holder.topTitleView.text = nugget.label
        holder.descriptionView.text = nugget.body
    }

    private fun bindPremiumHolder(
        holder: PremiumViewHolder,
        position: Int
    ) {
        // Dismissal works the same as the reimbursable card's close button: it stores the flag and
        // time, then removes the card at its current adapter position.
        holder.noThanksButton.setOnClickListener { v: View? ->
            preferencesRepository.sessionFlagC = true
            preferencesRepository.sessionEnd = System.currentTimeMillis()
            val currentPosition = holder.adapterPosition
            if (currentPosition != RecyclerView.NO_POSITION) nuggets.remove(nuggets[currentPosition])
            notifyDataSetChanged()
        }
        holder.learnMoreButton.setOnClickListener { v: View? ->
            val intent = Intent(context, SubscriptionActivity::class.java)
            intent.putExtra("KEY_BOOLEAN_IS_DEEPLINK", true)
            context.startActivity(intent)
        }
    }

    private fun bindStreakHolder(holder: StreakViewHolder) {
        // Splits sessionSize minutes into hours and minutes. For 135 minutes the millis are
        // 8,100,000, which gives 2 hours and 15 minutes; hours are taken modulo 24, so 1,500
        // minutes gives 1 hour and 0 minutes.
        val data = context.getString(
            R.string.hours_and_minutes_label, TimeUnit.MINUTES.toMillis(
                preferencesRepository.sessionSize
            ) / 1000 / 60 / 60 % 24, (TimeUnit.MINUTES.toMillis(
                preferencesRepository.sessionSize
            ) / 1000 / 60 % 60)
        )
        // counterView may be null because its layout lookup is nullable, and then the safe call
        // skips setting the text.
        holder.counterView?.setText(preferencesRepository.streakCount.toString())
        holder.startTrackingButton.setOnClickListener { v: View? ->
            context.startActivity(
                Intent(
                    context, GoToSleepActivity::class.java
                )
            )
            context.overridePendingTransition(
                android.R.anim.fade_in, android.R.anim.fade_out
            )
        }
    }

    /**
     * Looks up the sleep record on the Default dispatcher. A local hit draws at once; a miss
     * fetches the record over the network, and fetchSleepRecord stores it and calls this method
     * again.
     */
    private fun constructHypnogram(id: Int, hypnogramLayout: LinearLayout, highlightPrinciple: String) {
        CoroutineScope(Dispatchers.Default).launch {
            val sleepRecord = mDriveDatabase.sleepRecordDao().getSleepRecordById(id.toLong())
            if (sleepRecord == null) fetchSleepRecord(id, hypnogramLayout, highlightPrinciple)
            else createHypnogram(sleepRecord, hypnogramLayout, highlightPrinciple)
        }
    }

    /**
     * Appends the URL's last path segment plus ".jpg" to the whole URL. For "img/abc/" the last
     * segment is "abc", giving "img/abc/abc.jpg".
     */
    private fun buildImageUrl(rawUrl: String): String {
        val parsedUri = Uri.parse(rawUrl)
        return rawUrl + parsedUri.lastPathSegment + ".jpg"
    }

    /**
     * Draws the hypnogram as a row of thin coloured views, one candidate per stage value in the
     * record. The container is cleared on the main thread first; that launch is queued before any
     * of the add launches, so it runs ahead of them. Each block gets weight 0.001, so the blocks
     * that are added share the row's width equally.
     */
    private fun createHypnogram(
        sleepRecord: SleepRecord,
        hypnogramLayout: LinearLayout,
        highlightPrinciple: String
    ) {
        CoroutineScope(Dispatchers.Main).launch { hypnogramLayout.removeAllViews() }
        CoroutineScope(Dispatchers.Default).launch {
            val oldHypnogramTimeFormat = SimpleDateFormat("H:mm:ss", Locale.getDefault())
            var currentHypnogramTime = formatMillis(oldHypnogramTimeFormat, sleepRecord.startDateMills)
            val currentPrinciple = highlightPrinciple.lowercaseDefault()
            // A record with no hypnogram returns here, after the clear, leaving the container
            // empty.
            if (sleepRecord.hypnogram == null) return@launch
            val cal = Calendar.getInstance(Locale.getDefault())
            var date: Date?
            var blockIndex = 0
            for (index in 0 until sleepRecord.hypnogram!!.size) {
                try {
                    // The running clock starts at the record's start time in H:mm:ss form; when a
                    // parse fails the index is skipped without adding a block.
                    date = oldHypnogramTimeFormat.parse(currentHypnogramTime)
                } catch (ex: java.lang.Exception) {
                    date = null
                }
                if (date == null) continue
                cal.time = date
                // Every index after the first moves the clock forward 30 seconds, one step per
                // stage value.
                if (index > 0) cal.add(Calendar.SECOND, 30) // Add 30 seconds
                currentHypnogramTime = oldHypnogramTimeFormat.format(cal.time)
                val hypnogramBlock = View(context)
                hypnogramBlock.id = index
                hypnogramBlock.layoutParams = LinearLayout.LayoutParams(
                    0, ViewGroup.LayoutParams.MATCH_PARENT, 0.001f
                )
                // The principle "undefined" colours every block with its full stage colour.
                if (currentPrinciple.equals("undefined", ignoreCase = true)) {
                    when (sleepRecord.hypnogram!![index]) {
                        0 -> hypnogramBlock.setBackgroundColor(
                            ContextCompat.getColor(
                                context, R.color.test_black
                            )
                        )
                        1 -> hypnogramBlock.setBackgroundColor(
                            ContextCompat.getColor(
                                context, R.color.violet_pink_50
                            )
                        )
                        2 -> hypnogramBlock.setBackgroundColor(
                            ContextCompat.getColor(
                                context, R.color.absent_state_color
                            )
                        )
                        3 -> hypnogramBlock.setBackgroundColor(
                            ContextCompat.getColor(
                                context, R.color.unknown_state_color
                            )
                        )
                        4 -> hypnogramBlock.setBackgroundColor(
                            ContextCompat.getColor(
                                context, R.color.pause_state_color
                            )
                        )
                        5 -> hypnogramBlock.setBackgroundColor(
                            ContextCompat.getColor(
                                context, R.color.kelly_green_50
                            )
                        )
                        6 -> hypnogramBlock.setBackgroundColor(
                            ContextCompat.getColor(
                                context, R.color.azure_50
                            )
                        )
                        7 -> hypnogramBlock.setBackgroundColor(
                            ContextCompat.getColor(
                                context, R.color.tangerine_50
                            )
                        )
                    }
                } else {
                    // Only blocks whose stage equals the principle's value keep the full colour;
                    // the rest use the muted palette. With "deep", which maps to 6, only stage 6
                    // blocks are drawn in azure_50. A name missing from feedbackTypes gives null,
                    // which never matches, so every block is muted.
                    if (feedbackTypes[currentPrinciple] == sleepRecord.hypnogram!![index]) {
                        when (sleepRecord.hypnogram!![index]) {
                            0 -> hypnogramBlock.setBackgroundColor(
                                ContextCompat.getColor(
                                    context, R.color.test_black
                                )
                            )
                            1 -> hypnogramBlock.setBackgroundColor(
                                ContextCompat.getColor(
                                    context, R.color.violet_pink_50
                                )
                            )
                            2 -> hypnogramBlock.setBackgroundColor(
                                ContextCompat.getColor(
                                    context, R.color.absent_state_color
                                )
                            )
                            3 -> hypnogramBlock.setBackgroundColor(
                                ContextCompat.getColor(
                                    context, R.color.unknown_state_color
                                )
                            )
                            4 -> hypnogramBlock.setBackgroundColor(
                                ContextCompat.getColor(
                                    context, R.color.pause_state_color
                                )
                            )
                            5 -> hypnogramBlock.setBackgroundColor(
                                ContextCompat.getColor(
                                    context, R.color.kelly_green_50
                                )
                            )
                            6 -> hypnogramBlock.setBackgroundColor(
                                ContextCompat.getColor(
                                    context, R.color.azure_50
                                )
                            )
                            7 -> hypnogramBlock.setBackgroundColor(
                                ContextCompat.getColor(
                                    context, R.color.tangerine_50
                                )
                            )
                        }
                    } else {
                        when (sleepRecord.hypnogram!![index]) {
                            // Stages 0 and 3 share one muted colour, while in the full palette
                            // they have separate colours.
                            0, 3 -> hypnogramBlock.setBackgroundColor(
                                ContextCompat.getColor(
                                    context, R.color.unknown_de
                                )
                            )
                            1 -> hypnogramBlock.setBackgroundColor(
                                ContextCompat.getColor(
                                    context, R.color.wake_de
                                )
                            )
                            2 -> hypnogramBlock.setBackgroundColor(
                                ContextCompat.getColor(
                                    context, R.color.absent_de
                                )
                            )
                            4 -> hypnogramBlock.setBackgroundColor(
                                ContextCompat.getColor(
                                    context, R.color.pause_de
                                )
                            )
                            5 -> hypnogramBlock.setBackgroundColor(
                                ContextCompat.getColor(
                                    context, R.color.light_de
                                )
                            )
                            6 -> hypnogramBlock.setBackgroundColor(
                                ContextCompat.getColor(
                                    context, R.color.deep_de
                                )
                            )
                            7 -> hypnogramBlock.setBackgroundColor(
                                ContextCompat.getColor(
                                    context, R.color.rem_de
                                )
                            )
                        }
                    }
                }
                // blockIndex alternates so that only every other block is added: indexes 0, 2, 4
                // and so on are posted to the main thread, and 1, 3, 5 are dropped. Skipped parse
                // failures do not advance it.
                if (blockIndex == 1) {
                    blockIndex = 0
                } else {
                    blockIndex++
                    CoroutineScope(Dispatchers.Main).launch { hypnogramLayout.addView(hypnogramBlock) }
                }
            }
        }
    }

    /**
     * Removes the nuggets whose type is "9".
     */
    private fun removeBetaNuggets() {
        nuggets.filter { nugget: Nugget -> nugget.type.uppercaseDefault() == "9" }.forEach {
                nugget: Nugget -> nuggets.remove(nugget) }
    }

    /**
     * Initial WebView scale as a percentage, screen width over COMFORTABLE_DISPLAY_SCALE_WIDTH
     * times 100; a 1080 pixel wide screen gives 1080 / 650 × 100 = 166.
     */
    private fun computeInitialScale(): Int {
        return (DeviceUtils.getScreenWidth(context)
            .toDouble() / COMFORTABLE_DISPLAY_SCALE_WIDTH * 100).toInt()
    }

    private fun formatMillis(formatter: SimpleDateFormat, milliseconds: Long): String {
        return formatter.format(Date(milliseconds))
    }

    /**
     * Fetches one sleep record by id. Failures and non-200 or empty responses are ignored, so no
     * hypnogram is drawn. On success it derives the local start and end millis, marks the record
     * uploaded, saves it, and calls constructHypnogram again, which now finds the record in the
     * database.
     */
    private fun fetchSleepRecord(
        start: Int,
        hypnogramLayout: LinearLayout,
        highlightPrinciple: String
    ) {
        SleepScoreRepository().getSleepRecordById(
            start.toLong(),
            object : Callback<DriveSleepRecordSingleResponse> {
                override fun onFailure(call: Call<DriveSleepRecordSingleResponse>, t: Throwable) {}
                override fun onResponse(
                    call: Call<DriveSleepRecordSingleResponse>,
                    response: Response<DriveSleepRecordSingleResponse>
                ) {
                    Logger.log("getSleepRecords onResponse HTTP code = %s", response.code())
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            val sleepRecord = response.body()?.sleepRecord
                            if (sleepRecord != null) {
                                // Offsets are in minutes: a start offset of -300 subtracts
                                // 18,000,000 ms from the parsed start time.
                                sleepRecord.startDateMills =
                                    FormatUtils.convertToMills(sleepRecord.startDate) + sleepRecord.startDateTimeZoneOffset * 60000
                                sleepRecord.endDateMills =
                                    FormatUtils.convertToMills(sleepRecord.endDate) + sleepRecord.endDateTimeZoneOffset * 60000
                                sleepRecord.convertedDate =
                                    FormatUtils.formatEndDate(sleepRecord.endDateMills)
                                sleepRecord.uploaded = true
                                // Save to the local database
                                mDriveDatabase.sleepRecordDao().insert(sleepRecord)

                                // Retry
                                if (sleepRecord.recordId != -1L) {
                                    // A recordId of -1 stops the retry, so no second lookup is
                                    // made.
                                    constructHypnogram(
                                        sleepRecord.recordId.toInt(),
                                        hypnogramLayout,
                                        highlightPrinciple
                                    )
                                }
                            }
                        }
                    }
                }
            })
    }

    /**
     * Sets up the WebView for the score chart: hardware layer, transparent background, no padding,
     * a scale from the screen width, no scrolling, long press or haptics, and no cache. It then
     * loads the bundled page with JavaScript on; when a page finishes, the client calls Aura.draw
     * with the six binned scores and the sleep score.
     */
    @SuppressLint("SetJavaScriptEnabled", "ClickableViewAccessibility")
    private fun setupSynopsisWebView(
        synopsisData: SynopsisData,
        hypnogramWebView: WebView,
        score: Int
    ) {
        hypnogramWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        hypnogramWebView.setBackgroundColor(Color.TRANSPARENT)
        hypnogramWebView.setPadding(0, 0, 0, 0)
        hypnogramWebView.setInitialScale(computeInitialScale())

        // Disable scrolling for the web view.
        hypnogramWebView.setOnTouchListener { v: View?, event: MotionEvent ->
            event.action == MotionEvent.ACTION_MOVE
        }
        hypnogramWebView.setOnLongClickListener { v: View? -> true }
        hypnogramWebView.isLongClickable = false
        hypnogramWebView.isHapticFeedbackEnabled = false

        // Disable the cache.
        hypnogramWebView.settings.cacheMode = WebSettings.LOAD_NO_CACHE

        hypnogramWebView.settings.javaScriptEnabled = true


        // Load our html
        hypnogramWebView.loadUrl("file:///android_asset/www/aura/index.html")
        hypnogramWebView.reload()
        hypnogramWebView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                // The values are joined unquoted into a JavaScript object literal, so each must
                // print as a valid number for the draw call to run.
                view.loadUrl("javascript:Aura.draw({" + "onset: " + synopsisData.binSleepScoreOnset + "," + "disruption: " + synopsisData.binSleepScoreWaso + "," + "light: " + synopsisData.binSleepScoreLight + "," + "deep: " + synopsisData.binSleepScoreDeep + "," + "rem: " + synopsisData.binSleepScoreRem + "," + "totalSleep: " + synopsisData.binSleepScoreTst + "," + "sleepScore: " + score + "})")
            }
        }
    }

    /**
     * Called by the host with the row now in view. -1 and the row last reported are ignored.
     * Otherwise the reused event gets that nugget's pstDate and is posted, so reports of 3, 3, 4
     * post twice. Row 0 is also rebound each time it becomes the reported row.
     */
    fun onItemVisible(position: Int) {
        if (position == -1) return
        // Check if the position changed
        if (lastPosition != null) {
            if (lastPosition != null && position == lastPosition!!) return
        }
        // Post the date of the visible nugget
        impressionTracker.date = nuggets[position].pstDate
        mBus.post(impressionTracker)
        if (position == 0) notifyItemChanged(position)
        lastPosition = position
    }

    /**
     * Replaces the whole list, drops the type "9" entries and refreshes everything.
     */
    fun setNuggets(nuggets: List<Nugget>) {
        this.nuggets.clear()
        this.nuggets.addAll(nuggets)
        removeBetaNuggets()
        notifyDataSetChanged()
    }

    /**
     * Adds only the nuggets whose id is not already present, inserting each at its index in the
     * incoming list. The flag is true when no match was found. With current [A, B] and incoming
     * [C, A, D], C goes to 0, A is skipped and D goes to 2, giving [C, A, D, B]. A duplicate id
     * later in the same incoming list is skipped because the first copy is already in place.
     */
    fun addNewNuggets(nuggetList: List<Nugget>) {
        for (index in 0 until nuggetList.size) {
            val currentNugget = nuggetList[index]
            var doesDoesExist = true
            for (index2 in this.nuggets) {
                if (index2.id.equals(currentNugget.id)) {
                    doesDoesExist = false
                    break
                }
            }
            if (doesDoesExist) this.insertNugget(index, currentNugget)
        }
    }

    override fun getItemCount(): Int {
        return nuggets.size
    }

    /**
     * Maps the uppercased type to a view type number; a null type, or any type not listed, becomes
     * 2, the info card. These numbers must match the branches in onCreateViewHolder and
     * onBindViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        val nuggetType = nuggets[position].type?.uppercaseDefault()
        return if (nuggetType == NuggetType.NONE.toString()) 3
        else if (nuggetType == NuggetType.DAY_ZERO.toString()) 4
        else if (nuggetType == NuggetType.FIRST_WEEK.toString()) 5
        else if (nuggetType == NuggetType.PREMIUM.toString()) 6
        else if (nuggetType == NuggetType.STREAK.toString()) 7
        else if (nuggetType == NuggetType.NO_SIGNAL.toString()) 8
        else if (nuggetType == NuggetType.BETA.toString()) 9
        else if (nuggetType == NuggetType.REPORT.toString()) 10 else 2
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Binding the last row posts a MoreNuggetsEvent with the current count and a threshold of
        // 10. This happens on every bind of that row, so rebinding it posts again.
        if (nuggets.size.intOrZero() - 1 == position) {
            val event = MoreNuggetsEvent()
            event.count = nuggets.size.intOrZero()
            event.threshold = 10
            mBus.post(event)
        }
        when (holder.itemViewType) {
            2 -> bindInfoHolder(holder as InfoViewHolder, position)
            // GuideViewHolder gets the holder, context, preferences and analytics logger and binds
            // itself.
            4 -> (holder as GuideViewHolder).bind(
                holder,
                context,
                preferencesRepository,
                mDriveGoogleAnalytics
            )
            5 -> bindFirstWeekHolder(holder as DashboardViewHolder)
            // The flag and opt-in check runs again at bind time and must give the same result as
            // when the holder was created, or the cast to the holder class fails.
            6 -> if (FeatureFlags.isFeatureEnabled && preferencesRepository.isUserOptedIn) {
                bindReimbursableHolder(holder as ReimbursableViewHolder, position)
            } else {
                bindPremiumHolder(holder as PremiumViewHolder, position)
            }
            7 -> bindStreakHolder(holder as StreakViewHolder)
            8 -> bindNoSignalHolder(holder as NoSignalViewHolder)
            9 -> bindBetaViewHolder(holder as BetaViewHolder)
            10 -> bindReportHolder(holder as ReportViewHolder, position)
            else -> {
            }
        }
    }

    /**
     * Inflates the layout for each view type. Type 3 and any unknown type get the empty no-nugget
     * card, which has no bind branch.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val viewHolder: RecyclerView.ViewHolder
        val view: View
        when (viewType) {
            2 -> {
                view = inflater.inflate(
                    R.layout.card_layout_info_nugget, parent, false
                )
                viewHolder = InfoViewHolder(view)
            }
            3 -> {
                view = inflater.inflate(
                    R.layout.card_layout_no_nugget, parent, false
                )
                viewHolder = NoneViewHolder(view)
            }
            4 -> {
                view = inflater.inflate(
                    R.layout.card_layout_day_zero_nugget, parent, false
                )
                viewHolder = GuideViewHolder(view)
            }
            5 -> {
                view = inflater.inflate(
                    R.layout.card_layout_first_week_nugget, parent, false
                )
                viewHolder = DashboardViewHolder(view, false)
            }
            // Type 6 chooses between two layouts and holder classes using the same flag and opt-in
            // check as onBindViewHolder.
            6 -> if (FeatureFlags.isFeatureEnabled && preferencesRepository.isUserOptedIn) {
                view = inflater.inflate(
                    R.layout.card_layout_reimbusable_nugget, parent, false
                )
                viewHolder = ReimbursableViewHolder(view)
            } else {
                view = inflater.inflate(
                    R.layout.card_layout_premium_nugget, parent, false
                )
                viewHolder = PremiumViewHolder(view)
            }
            7 -> {
                view = inflater.inflate(
                    R.layout.card_layout_streak_nugget, parent, false
                )
                viewHolder = StreakViewHolder(view)
            }
            8 -> {
                view = inflater.inflate(
                    R.layout.card_layout_no_signal_nugget, parent, false
                )
                viewHolder = NoSignalViewHolder(view)
            }
            9 -> {
                view = inflater.inflate(R.layout.card_layout_beta, parent, false)
                viewHolder = BetaViewHolder(view)
            }
            10 -> {
                view = inflater.inflate(
                    R.layout.card_layout_report_nugget, parent, false
                )
                viewHolder = ReportViewHolder(view)
            }
            else -> {
                view = inflater.inflate(
                    R.layout.card_layout_no_nugget, parent, false
                )
                viewHolder = NoneViewHolder(view)
            }
        }
        return viewHolder
    }

    /**
     * Looks up the card's views once, when the holder is created. The heart's id is changed later
     * at runtime, and the field keeps its reference regardless of that id.
     */
    class InfoViewHolder(view: View) : ViewHolder(view) {
        val titleView: TextView
        val bodyView: TextView
        val typeView: TextView
        val timeView: TextView
        val moreButton: TextView
        val typeIcon: ImageView
        val infoButton: ImageView
        val heartButton: ImageView
        val helpButton: ImageView
        val premiumBadge: ImageView
        /**
         * Typed as View, though bindInfoHolder casts it to LinearLayout to add hypnogram blocks.
         */
        val hypnogramContainer: View
        val infoParentLayout: View
        val hypnogramWebView: WebView

        init {
            titleView = view.findViewById(R.id.tv_nugget_info_title)
            bodyView = view.findViewById(R.id.tv_nugget_info_body)
            timeView = view.findViewById(R.id.tv_nugget_time)
            typeView = view.findViewById(R.id.tv_nugget_type)
            moreButton = view.findViewById(R.id.tv_more)
            typeIcon = view.findViewById(R.id.iv_nugget_type_icon)
            infoButton = view.findViewById(R.id.iv_nugget_info)
            heartButton = view.findViewById(R.id.iv_nugget_heart)
            helpButton = view.findViewById(R.id.iv_nugget_help)
            premiumBadge = view.findViewById(R.id.iv_premium_badge)
            hypnogramContainer = view.findViewById(R.id.hypnogram)
            infoParentLayout = view.findViewById(R.id.infoParentLayout)
            hypnogramWebView = view.findViewById(R.id.Aura_sleepscore)
        }
    }

    /**
     * Sets up an optional Lottie view that loops the aura animation forever from the moment the
     * holder is created; layouts without that view skip it.
     */
    inner class StreakViewHolder(view: View) : ViewHolder(view) {
        val counterView: TextView?
        private val lottieView: LottieAnimationView?
        val startTrackingButton: Button

        init {
            counterView = view.findViewById<TextView>(R.id.text_view_streak_counter)
            lottieView = view.findViewById(R.id.lottie_aura)
            if (lottieView != null) {
                lottieView.setAnimation(R.raw.aura_loop_data)
            }
            if (lottieView != null) {
                lottieView.repeatMode = LottieDrawable.RESTART
            }
            if (lottieView != null) {
                lottieView.repeatCount = LottieDrawable.INFINITE
            }
            if (lottieView != null) {
                lottieView.playAnimation()
            }
            startTrackingButton = view.findViewById(R.id.button_start_tracking)
        }
    }

    class PremiumViewHolder(view: View) : ViewHolder(view) {
        val noThanksButton: Button
        val learnMoreButton: Button

        init {
            noThanksButton = view.findViewById(R.id.button_no_thanks)
            learnMoreButton = view.findViewById(R.id.button_learn_more)
        }
    }

    class NoneViewHolder(view: View) : ViewHolder(view)

    class NoSignalViewHolder(view: View) : ViewHolder(view) {
        val removeButton: Button
        val learnMoreButton: Button

        init {
            removeButton = view.findViewById(R.id.btnRemoveNoSignal)
            learnMoreButton = view.findViewById(R.id.btnNoSignalLearnMore)
        }
    }

    class BetaViewHolder(view: View) : ViewHolder(view) {
        val closeView: TextView
        val sendFeedbackView: TextView

        init {
            closeView = view.findViewById(R.id.tv_beta_nugget_close)
            sendFeedbackView = view.findViewById(R.id.tv_beta_nugget_send_feedback)
        }
    }

    class ReimbursableViewHolder(view: View) : ViewHolder(view) {
        val learnAboutButton: AppCompatTextView
        val closeButton: ImageView

        init {
            learnAboutButton = view.findViewById(R.id.nugget_reimbursable_learn_about_button)
            closeButton = view.findViewById(R.id.reimbursable_nugget_close_button)
        }
    }

    class ReportViewHolder(view: View) : ViewHolder(view) {
        val backgroundImage: AppCompatImageView
        val topTitleView: AppCompatTextView
        val timeStampView: AppCompatTextView
        val mainTitleView: AppCompatTextView
        val descriptionView: AppCompatTextView
        val viewReportButton: Button

        init {
            backgroundImage = view.findViewById(R.id.report_nugget_image_background)
            topTitleView = view.findViewById(R.id.report_nugget_top_title)
            timeStampView = view.findViewById(R.id.report_nugget_time_stamp_tv)
            mainTitleView = view.findViewById(R.id.report_nugget_main_title)
            descriptionView = view.findViewById(R.id.report_nugget_description_tv)
            viewReportButton = view.findViewById(R.id.report_nugget_view_report_button)
        }
    }

    /**
     * Host hooks for taps the adapter does not handle itself, including removing beta and
     * no-signal cards, which the adapter never removes from its own list.
     */
    interface NuggetCallback {
        fun onNoSignalRemoved()
        fun onRecommendationClicked(nugget: Nugget)
        fun onUrlClicked(action: String, buttonText: String, type: String)
        fun onActionClicked(action: String)
        fun onBetaClosed()
        fun onReportClicked(type : String, action : String)
    }

    companion object {
        private const val COMFORTABLE_DISPLAY_SCALE_WIDTH = 650
    }

    init {
        val component = DriveApplication.getAppComponentOf(
            DriveApplication.getInstance()
        )
        component.inject(this)
        feedbackTypes["none"] = 0
        feedbackTypes["wake"] = 1
        feedbackTypes["absent"] = 2
        feedbackTypes["unknown"] = 3
        feedbackTypes["pause"] = 4
        feedbackTypes["light"] = 5
        feedbackTypes["deep"] = 6
        feedbackTypes["rem"] = 7
    }
}
