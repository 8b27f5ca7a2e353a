/*
 * Hosts SolutionsFragment in a single container and reports a screen view to two analytics
 * channels on every resume.
 */
package com.ixnevex.drive.ui.solutions

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import analytics.AnalyticsEvent
import analytics.AnalyticsFacade
import app.databinding.FrameContainerBinding
import com.ixnevex.drive.R
import com.ixnevex.drive.activities.navigation.BaseNavigationActivity

class SolutionsActivity : BaseNavigationActivity() {

    private lateinit var binding: FrameContainerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_fragment_holder)
        // A new fragment is created on each onCreate, including when the activity is recreated,
        // and replace swaps out whatever fragment_container already holds.
        val fragment = SolutionsFragment()
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.fragment_container, fragment, "")
        fragmentTransaction.commit()
    }

    /**
     * Tracking happens in onResume, so every return to this screen is logged again, not only its
     * first creation.
     */
    override fun onResume() {
        super.onResume()
        driveGoogleAnalytics.trackScreen("RecommendedViewController")
        AnalyticsFacade.track(AnalyticsEvent.SOLUTIONS_SCREEN)
    }

}
