/*
 * Binds a guide card with a looping Lottie animation, three checklist rows (sonar demo, goal and
 * sleep schedule) and a start-tracking action, each of which opens another screen from the given
 * Activity. Check marks come from AppPreferences at bind time: selection is cleared first, then a
 * row gets the checked icon and is selected only when its preference is true. Tapping a checkbox
 * image calls the matching text view's click listener, so both targets share one handler.
 */
package app.onboarding2

import android.app.Activity
import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.ixnevex.drive.R
import com.ixnevex.drive.activities.ActivityProfilePage
import com.ixnevex.drive.activities.ProfileCompletionActivity
import com.ixnevex.drive.activities.SleepScheduleActivity
import com.ixnevex.drive.activities.SonarDemoActivity
import com.ixnevex.drive.activities.navigation.GoToSleepActivity
import com.ixnevex.drive.persistence.tables.Profile
import app.dalvinex.AppPreferences
import app.util.AnalyticsLogger
import app.util.ValueHelper
import android.view.View

class GuideViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val startTrackingText: TextView = itemView.findViewById<TextView>(R.id.tv_start_tracking)
    private val editScheduleText: TextView = itemView.findViewById<TextView>(R.id.text_view_edit_sleep_schedule)
    private val editGoalText: TextView = itemView.findViewById<TextView>(R.id.text_view_edit_your_goal)
    private val sleepScheduleSelection: ImageView = itemView.findViewById<ImageView>(R.id.iv_sleep_schedule_selection)
    private val goalSelection: ImageView = itemView.findViewById<ImageView>(R.id.iv_choose_goal_selection)
    private var animationView: LottieAnimationView? = null

    private var sonarDemoText: TextView? = null

    private var sonarDemoSelection: ImageView? = null

    fun bind(
        holder: GuideViewHolder,
        context: Activity,
        preferencesRepository: AppPreferences,
        driveGoogleAnalytics: AnalyticsLogger
    ) {
        // These three views are looked up in itemView on each bind and stored on holder, so they
        // are null until bind first runs.
        holder.animationView = itemView.findViewById<LottieAnimationView>(R.id.animation_view)
        holder.sonarDemoText = itemView.findViewById<TextView>(R.id.text_view_sonar_demo)
        holder.sonarDemoSelection = itemView.findViewById<ImageView>(R.id.iv_sonar_demo_selection)

        // The loop is set up and started only when the view does not report that it is already
        // animating, so rebinding does not restart it from the first frame.
        if (!ValueHelper.booleanOrFalse(holder.animationView?.isAnimating)) {
            holder.animationView?.setAnimation(R.raw.aura_loop_data)
            // RESTART with INFINITE repeats plays the animation from its start after each pass,
            // without end.
            holder.animationView?.repeatMode = LottieDrawable.RESTART
            holder.animationView?.repeatCount = LottieDrawable.INFINITE
            holder.animationView?.playAnimation()
        }

        holder.sonarDemoSelection?.isSelected = false

        // callOnClick runs whatever listener the text view has at tap time, which is the one set
        // further down in this bind.
        sonarDemoSelection?.setOnClickListener {
            sonarDemoText?.callOnClick()
        }

        if (preferencesRepository.isSessionComplete()) {
            sonarDemoSelection?.setImageResource(R.drawable.ic_round_checkbox_checked)
            sonarDemoSelection?.isSelected = true
        }

        sonarDemoText?.setOnClickListener {
            // Without a valid profile the user is sent to complete it first, and request code 103
            // returns that result to the activity's onActivityResult.
            if (!Profile.isProfileValid(preferencesRepository.getUserProfile())) {
                val intent = Intent(context, ProfileCompletionActivity::class.java)
                context.startActivityForResult(intent, 103)
                context.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right)
            } else {
                val intent = Intent(context, SonarDemoActivity::class.java)
                context.startActivity(intent)
            }
        }

        // Clearing selection before the preference checks means a row ends up selected only when
        // its preference is true on this bind.
        holder.goalSelection.isSelected = false
        holder.sleepScheduleSelection.isSelected = false

        if (preferencesRepository.isSessionFlagP()) {
            holder.goalSelection.setImageResource(R.drawable.ic_round_checkbox_checked)
            holder.goalSelection.isSelected = true
        }

        if (preferencesRepository.isSessionActive()) {
            sleepScheduleSelection.setImageResource(R.drawable.ic_round_checkbox_checked)
            sleepScheduleSelection.isSelected = true
        }

        sleepScheduleSelection.setOnClickListener {
            editScheduleText.callOnClick()
        }

        goalSelection.setOnClickListener {
            editGoalText.callOnClick()
        }

        startTrackingText.setOnClickListener {
            val intent = Intent(context, GoToSleepActivity::class.java)
            context.startActivity(intent)
            context.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        }

        editScheduleText.setOnClickListener {
            // Logs one event with three fixed strings before the schedule screen opens.
            driveGoogleAnalytics.logEvent(
                "EditSleepSchedule",
                "SleepGuide", "ButtonPress")

            val intent = Intent(context, SleepScheduleActivity::class.java)
            intent.putExtra("KEY_BOOLEAN_IS_DEEPLINK", true)
            context.startActivity(intent)
        }

        editGoalText.setOnClickListener {
            val intent = Intent(context, ActivityProfilePage::class.java)
            // The profile page gets layoutClicked set to 11 and the same deeplink flag as the
            // schedule screen.
            intent.putExtra("layoutClicked", 11)
            intent.putExtra("KEY_BOOLEAN_IS_DEEPLINK", true)
            context.startActivity(intent)
        }
    }
}
