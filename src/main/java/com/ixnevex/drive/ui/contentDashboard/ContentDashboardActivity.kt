/*
 * Hosts ContentDashboardFragment inside a fragment container and, on every resume, refreshes the
 * bottom navigation and records a screen view with two analytics trackers.
 */
package com.ixnevex.drive.ui.contentDashboard

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import analytics.AnalyticsEvent
import analytics.AnalyticsFacade
import app.databinding.FrameContainerBinding
import com.ixnevex.drive.R
import com.ixnevex.drive.activities.navigation.BaseNavigationActivity
import com.ixnevex.drive.ui.BottomNavigationView
import contentdashboard.ContentDashboardFragment

class ContentDashboardActivity : BaseNavigationActivity() {
    private lateinit var binding: FrameContainerBinding
    /**
     * The fragment is replaced with a new instance on every creation, including recreation from a
     * saved state.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // ContentView
        binding = DataBindingUtil.setContentView(this, R.layout.activity_fragment_holder)

        // Init Screen Fragment
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.fragment_container, ContentDashboardFragment(), "")
            .commit()
    }

    /**
     * Logging sits in onResume, so a screen view is counted each time the activity returns to the
     * foreground.
     */
    override fun onResume() {
        super.onResume()
        BottomNavigationView.refresh(this)

        AnalyticsFacade.instance.logScreen(AnalyticsEvent.CONTENT_DASHBOARD_SCREEN)

        driveGoogleAnalytics.logScreen("ContentDashboardViewController")
    }
}
