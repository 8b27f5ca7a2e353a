/*
 * Hosts the history screen: each resume swaps in the one lazily built HistoryHostFragment,
 * refreshes the bottom navigation and logs analytics. Record selections open SleepDetailsActivity,
 * tab selections go to the fragment, and a HistoryEvent on the bus shows the fragment again. A
 * broadcast receiver, registered in onResume and unregistered in onPause, refreshes the fragment
 * when a DRIVE_UPDATE_UI_RECORDS_MONTH broadcast with _origin SCROLL_LEFT arrives while it is
 * current. The bus subscription runs from onStart to onStop.
 */
package com.ixnevex.drive.ui.history

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.WindowManager

import androidx.databinding.DataBindingUtil

import analytics.AnalyticsEvent
import analytics.AnalyticsFacade

import com.squareup.otto.Subscribe

import com.ixnevex.drive.R
import com.ixnevex.drive.activities.SleepDetailsActivity
import com.ixnevex.drive.activities.navigation.BaseNavigationActivity
import com.ixnevex.drive.ui.BottomNavigationView

import app.databinding.MainBaseBinding

import events.HistoryEvent

import app.history.HistoryTabListener
import app.history.HistoryHostFragment

import app.util.setGone

class HistoryActivity : BaseNavigationActivity(), HistoryTabListener, HistoryFragment.OnRecordSelectedListener {

    /**
     * Lazy and held for the activity's lifetime, so every replace reuses the same fragment
     * instance.
     */
    val historyFragment by lazy { HistoryHostFragment() }
    private lateinit var binding: MainBaseBinding

    private val scrollReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // A broadcast with no extras, no _origin or any other _origin value is ignored, as is
            // any broadcast while another fragment is current.
            if (getCurrentFragment() is HistoryHostFragment) {
                if (intent.extras != null) {
                    val origin = intent.getStringExtra("_origin")
                    if (origin != null && origin == "SCROLL_LEFT") {
                        historyFragment.refreshFragment()
                    }
                }
            }
        }
    }

    private fun showHistoryFragment() {
        binding.progressBar.setGone()
        val ft = supportFragmentManager.beginTransaction()
        // Called on every resume and every HistoryEvent, each time with the same instance and an
        // empty tag.
        ft.replace(R.id.fragment_container, historyFragment, "")
        ft.commit()
    }

    override fun onRecordSelected(recordId: Long) {
        // The record serves only as an existence check, so an unknown id opens nothing.
        val record = driveDatabase.sleepRecordDao().getSleepRecordById(recordId)

        if (record != null) {

            val intent = Intent(this, SleepDetailsActivity::class.java)
            intent.putExtra("KEY_ARG_SLEEP_RECORD_ID", recordId)
            // The false flag tells SleepDetailsActivity that this launch is not from the summary.
            intent.putExtra("KEY_INTENT_IS_FROM_SUMMARY", false)
            startActivity(intent)

        }

    }

    override fun onTabSelected(tabIndex: Int) {
        historyFragment.selectTab(tabIndex)
    }

    @Subscribe
    fun historyEventReceived(event: HistoryEvent) {
        showHistoryFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_main_navigation)

        val window = window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // The color is read with a null theme.
        val statusBarColor = resources.getColor(R.color.header_bg_new, null)
        window.statusBarColor = statusBarColor
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the registration in onResume; unregistering a receiver that is not registered
        // throws, so both calls must stay in these matching callbacks.
        unregisterReceiver(scrollReceiver)
    }

    override fun onResume() {
        super.onResume()
        showHistoryFragment()
        BottomNavigationView.updateSelectedTab(this)
        BottomNavigationView.updateBadges(preferencesRepository)
        registerReceiver(scrollReceiver, IntentFilter("DRIVE_UPDATE_UI_RECORDS_MONTH"))
        AnalyticsFacade.instance.logEvent(AnalyticsEvent.HISTORY_SCREEN)

    }

    public override fun onStart() {
        super.onStart()
        // Registered from onStart to onStop, so HistoryEvent is delivered only while the activity
        // is started.
        bus.register(this)
    }

    public override fun onStop() {
        super.onStop()
        bus.unregister(this)
    }

}
