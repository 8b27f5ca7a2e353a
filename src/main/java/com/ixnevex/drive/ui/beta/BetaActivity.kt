/*
 * Shows a beta greeting with a join button. Joining logs an analytics event, stores the JOINED
 * status, opens GoToSleepActivity and closes this screen. On every resume the screen closes itself
 * once the stored status is JOINED, unless it was started with a true DEBUG extra.
 */
package com.ixnevex.drive.ui.beta

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding.ActivityBetaBinding
import analytics.AnalyticsEvent
import analytics.AnalyticsFacade
import com.ixnevex.drive.R
import com.ixnevex.drive.activities.navigation.BaseNavigationActivity
import com.ixnevex.drive.activities.navigation.GoToSleepActivity
import com.ixnevex.drive.ui.BottomNavigationView
import app.models.BetaStatus

class BetaActivity : BaseNavigationActivity() {
    private lateinit var binding : ActivityBetaBinding
    private var debugMode = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_beta)

        // Without extras or without the DEBUG key, debugMode stays false.
        intent.extras?.let { debugMode = it.getBoolean("DEBUG", false) }

        // Log screen name
        AnalyticsFacade.instance.logScreen(AnalyticsEvent.BETA_SCREEN)

        setupViews()
    }

    private fun setupViews(){
        val name = preferencesRepository.userLocale
        binding.greetingText.text = getString(R.string.hi_s, name)

        binding.joinButton.setOnClickListener { onJoinClicked(it)}
    }

    private fun onJoinClicked(v: View) {
        AnalyticsFacade.instance.logEvent(AnalyticsEvent.BETA_EVT, "Join")
        // The status is saved before leaving so that any later resume of this screen finishes it
        // at once.
        preferencesRepository.appStatus = BetaStatus.JOINED
        val intent = Intent(this, GoToSleepActivity::class.java)
        startActivity(intent)
        finish()
    }

    override fun onResume() {
        super.onResume()

        // Debug mode keeps the screen visible even after the user has joined.
        if (!debugMode && preferencesRepository.appStatus == BetaStatus.JOINED) {
            finish()
        }

        setPromptEnabled(false)

        BottomNavigationView.refresh(this)

    }
}
