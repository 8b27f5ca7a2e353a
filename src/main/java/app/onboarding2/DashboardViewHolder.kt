/*
 * Holds the views of one dashboard row: a start-tracking label, two setting rows with selection
 * icons, seven day labels, seven streak icons and an optional sonar demo row. The constructor
 * looks up every view once, but looks up the demo views only when hideSonarDemo is false, so
 * otherwise they stay null and every later use goes through safe calls. The init block clears the
 * selected state of all seven streak icons. bindSonarDemo must then be called to wire the demo
 * row: tapping its label checks the stored profile and opens either the demo or profile
 * completion, and tapping its icon forwards to the label.
 */
package app.onboarding2

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.dalvinex.AppPreferences
import com.ixnevex.drive.R
import com.ixnevex.drive.activities.ProfileCompletionActivity
import com.ixnevex.drive.activities.SonarDemoActivity
import com.ixnevex.drive.persistence.tables.Profile

class DashboardViewHolder(view: View, hideSonarDemo:Boolean) : RecyclerView.ViewHolder(view) {
    val tvStartTracking: TextView = view.findViewById(R.id.tv_start_tracking)
    val tvEditSleepSchedule: TextView = view.findViewById(R.id.text_view_edit_sleep_schedule)
    val tvEditGoal: TextView = view.findViewById(R.id.text_view_edit_your_goal)

    val tvDay1: TextView = view.findViewById(R.id.tv_day1)
    val tvDay2: TextView = view.findViewById(R.id.tv_day2)
    val tvDay3: TextView = view.findViewById(R.id.tv_day3)
    val tvDay4: TextView = view.findViewById(R.id.tv_day4)
    val tvDay5: TextView = view.findViewById(R.id.tv_day5)
    val tvDay6: TextView = view.findViewById(R.id.tv_day6)
    val tvDay7: TextView = view.findViewById(R.id.tv_day7)

    val tvNuggetInfoTitle: TextView = view.findViewById(R.id.tv_nugget_info_title)
    /**
     * Null whenever the holder was built with hideSonarDemo set to true.
     */
    private var tvSonarDemo: TextView?=null

    val ivSleepScheduleSelection: ImageView = view.findViewById(R.id.iv_sleep_schedule_selection)
    val ivChooseGoalSelection: ImageView = view.findViewById(R.id.iv_choose_goal_selection)
    private var ivSonarDemo: ImageView?= null

    val ivStreakDayOne: ImageView = view.findViewById(R.id.iv_streak_day_one)
    val ivStreakDayTwo: ImageView = view.findViewById(R.id.iv_streak_day_two)
    val ivStreakDayThree: ImageView = view.findViewById(R.id.iv_streak_day_three)
    val ivStreakDayFour: ImageView = view.findViewById(R.id.iv_streak_day_four)
    val ivStreakDayFive: ImageView = view.findViewById(R.id.iv_streak_day_five)
    val ivStreakDaySix: ImageView = view.findViewById(R.id.iv_streak_day_six)
    val ivStreakDaySeven: ImageView = view.findViewById(R.id.iv_streak_day_seven)

    init {
        if (!hideSonarDemo) {
            tvSonarDemo = view.findViewById<TextView>(R.id.text_view_sonar_demo)
            ivSonarDemo = view.findViewById<ImageView>(R.id.iv_sonar_demo_selection)
        }
        ivStreakDayOne.setSelected(false)
        ivStreakDayTwo.setSelected(false)
        ivStreakDayThree.setSelected(false)
        ivStreakDayFour.setSelected(false)
        ivStreakDayFive.setSelected(false)
        ivStreakDaySix.setSelected(false)
        ivStreakDaySeven.setSelected(false)
    }

    /**
     * A profile that passes Profile.isProfileValid goes straight to SonarDemoActivity with the
     * default transition; any other stored profile is routed to ProfileCompletionActivity.
     */
    private fun openProfileOrDemo(preferencesRepository: AppPreferences, context: Activity, view:View){
        if (Profile.isProfileValid(preferencesRepository.userProfile)) {
            val demoIntent = Intent(context, SonarDemoActivity::class.java)
            context.startActivity(demoIntent)
        } else {
            // if there is any kind of issue with the local profile, send the users to completion so they can re-enter
            val intent = Intent(context, ProfileCompletionActivity::class.java)
            context.startActivity(intent)
            // overridePendingTransition applies to the activity just started, so it has to follow
            // startActivity directly.
            context.overridePendingTransition(
                android.R.anim.slide_in_left,
                android.R.anim.slide_out_right
            )
        }
    }

    /**
     * callOnClick runs the label's listener, so the icon and the label open the same screen; with
     * the demo views absent this does nothing.
     */
    private fun clickSonarDemo(holder: DashboardViewHolder, view:View){

        holder.tvSonarDemo?.callOnClick()
    }

    fun bindSonarDemo(context: Activity, preferencesRepository: AppPreferences){
        tvSonarDemo?.setOnClickListener { view -> openProfileOrDemo(preferencesRepository, context, view)}
        // isSelected is cleared first and set again only when isSessionComplete is true; the
        // checked drawable is likewise applied only in that case.
        ivSonarDemo?.isSelected = false

        if (preferencesRepository.isSessionComplete) {
            ivSonarDemo?.setImageResource(R.drawable.ic_round_checkbox_checked)
            ivSonarDemo?.isSelected = true
        }
        ivSonarDemo?.setOnClickListener(View.OnClickListener { view -> clickSonarDemo(this,view)})
    }
}
