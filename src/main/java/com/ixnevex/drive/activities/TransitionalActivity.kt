/*
 * Shows a good-night screen with the user's name and saved message, then after 4.5 seconds or a
 * tap decides where to go. routeToNextScreen checks, in order, a pending sonar explanation,
 * missing tracking permissions, an incomplete profile and not charging, and opens the first screen
 * that applies; otherwise it starts drive recording. Screens opened through onboardingLauncher
 * come back to the same check, so the user meets them one at a time. The plug-in warning returns
 * through plugInLauncher, which leads to GuideActivity if the phone is still not charging.
 */
package com.ixnevex.drive.activities

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import com.ixnevex.drive.R
import com.ixnevex.drive.activities.navigation.GuideActivity
import com.ixnevex.drive.activities.onboarding.SonarExplanationActivity
import com.ixnevex.drive.activities.onboarding.TrackingPermissionsActivity
import app.util.DeviceUtils
import com.ixnevex.drive.persistence.tables.Profile
import com.ixnevex.drive.recording.DriveSessionRecordingActivity
import com.ixnevex.drive.ui.BaseActivity

class TransitionalActivity : BaseActivity() {
    private var userNameView: TextView? = null
    private var messageView: TextView? = null

    private val handler = Handler(Looper.getMainLooper())
    private val onboardingLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            this.onOnboardingResult(it)
        }

    private val plugInLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            this.onPlugInResult(it)
        }

    /**
     * Back is ignored, so the screen is left only through routing or onPlugInResult.
     */
    override fun onBackPressed() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_transitional_page)

        this.userNameView = findViewById(R.id.txtTransitionalUserName)
        this.messageView = findViewById(R.id.txtTransitionalMessage)

        val parentLayout: View = findViewById(R.id.parentTransitionalLayout)
        parentLayout.setOnClickListener(View.OnClickListener { this.onScreenTapped(it) })

        this.userNameView?.text = preferencesRepository.userName

        val message =
            driveDatabase.goodNightMessagesDao().getGoodNightMessage(preferencesRepository.currentProfileUid)

        if (message != null) {
            val body = message.body

            // An empty body keeps the text the layout gives the message view.
            if (body.length > 0) {
                this.messageView?.text = body
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // A 4.5-second timeout is posted on each resume, and onStop clears any that are pending.
        handler.postDelayed({ this.onSplashTimeout() }, 4500)
    }

    override fun onStop() {
        super.onStop()
        handler.removeCallbacksAndMessages(null)
    }

    // events
    private fun onScreenTapped(v: View) {
        // Removing the pending timeout stops the timer from routing a second time after a tap.
        routeToNextScreen()
        handler.removeCallbacksAndMessages(null)
    }

    private fun onSplashTimeout() {
        routeToNextScreen()
    }

    private fun onOnboardingResult(result: ActivityResult?) {
        routeToNextScreen()
    }

    /**
     * If the phone is now charging, routing resumes and re-checks every condition. Otherwise
     * GuideActivity replaces the whole task.
     */
    private fun onPlugInResult(result: ActivityResult?) {
        if (DeviceUtils.isCharging(this)) {
            routeToNextScreen()
        } else {
            handler.removeCallbacksAndMessages(null)
            val goToSleep = Intent(this@TransitionalActivity, GuideActivity::class.java)
            goToSleep.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(goToSleep)
            finish()
        }
    }

    // private methods
    private fun routeToNextScreen() {
        // The order of these branches is the order of onboarding, and each call handles only the
        // first unmet condition.
        if (preferencesRepository.sonarExplanationNeeded) {
            // Show sonar explanation if we haven't done so already.
            val intent: Intent = Intent(this, SonarExplanationActivity::class.java)
            onboardingLauncher.launch(intent)
        } else if (!hasRequiredPermissions()) {
            val intent = Intent(
                this,
                TrackingPermissionsActivity::class.java
            ).putExtra("ActivityFrom", "")

            onboardingLauncher.launch(intent)
        } else if (!Profile.isProfileValid(preferencesRepository.currentProfile)) {
            // Show profile completion screen if we haven't completed one yet.
            val intent = Intent(this, ProfileCompletionActivity::class.java)
            onboardingLauncher.launch(intent)
            overridePendingTransition(
                android.R.anim.slide_in_left,
                android.R.anim.slide_out_right
            )
        } else if (DeviceUtils.isCharging(this).not()) {
            val intent = Intent(this, PlugInWarningActivity::class.java)
            plugInLauncher.launch(intent)
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        } else {
            // Everything is set so onwards to drive!
            val driveIntent = Intent(
                this,
                DriveSessionRecordingActivity::class.java
            ).putExtra(
                "EXTRA_FROM_NOTIFICATION",
                true
            )

            // This activity is not finished, so coming back to it resumes it and posts a new
            // timeout.
            startActivity(driveIntent)
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        }
    }
}
