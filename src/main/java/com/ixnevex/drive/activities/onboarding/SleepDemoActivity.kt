/*
 * Shows an onboarding screen with a Lottie animation and a continue button. onCreate records the
 * screen view and wires the button, and the click handler records an event, stops the animation
 * and replaces this screen with SonarInActionActivity.
 */
package com.ixnevex.drive.activities.onboarding

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import analytics.AnalyticsEvent
import analytics.AnalyticsFacade
import com.airbnb.lottie.LottieAnimationView
import com.ixnevex.drive.R
import com.ixnevex.drive.ui.BaseActivity

class SleepDemoActivity : BaseActivity() {
    /**
     * Set in onCreate and null before that, so the click handler reaches it through a safe call.
     */
    private var animationView: LottieAnimationView? = null

    /**
     * this method will be called when the button is pressed
     */
    private fun onContinueClick(view: View) {
        AnalyticsFacade.trackEvent(
            AnalyticsEvent.BENEFITS_EVT, "Continue"
        )

        animationView?.cancelAnimation()
        startActivity(Intent(this, SonarInActionActivity::class.java))
        // Finishing keeps this screen off the back stack, so Back from the next screen does not
        // return here.
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sleep_demo);

        AnalyticsFacade
            .trackScreen(
                AnalyticsEvent.BENEFITS_SCREEN,
                arrayOf<String>("Flow", "Onboarding")
        );

        // Set lottie animation
        animationView = findViewById(R.id.lottie_search);

        findViewById<Button>(R.id.btnContinue).setOnClickListener(::onContinueClick);
    }
}
