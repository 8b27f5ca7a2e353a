/*
 * Shows a sleep report whose data source depends on the launching intent. When the day-zero extra
 * is set, the nights-tracked and seconds-slept extras go straight into the view model. Otherwise
 * Health Connect permissions are checked and, if granted, the previous month's report is
 * requested. If permissions are missing, a not-ready dialog can launch the Health Connect
 * permission request; a full grant loads sleep sessions for the view model, and a true
 * reportGenerationStarted value later leads to the same monthly request. Too few nights (0 to 6)
 * or no sessions bring up a not-enough-data dialog that offers the go-to-sleep screen.
 */
package com.ixnevex.drive.ui.day0

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.health.connect.client.PermissionController
import androidx.lifecycle.lifecycleScope
import com.google.android.material.tabs.TabLayout
import com.ixnevex.drive.DriveApplication
import com.ixnevex.drive.R
import com.ixnevex.drive.activities.navigation.GoToSleepActivity
import analytics.AnalyticsEvent
import app.databinding.SleepReportBinding
import app.dialog.DayZeroReportNotEnoughDataDialog
import app.dialog.DayZeroReportNotReadyDialog
import app.dialog.SleepDimensionsDialog
import com.ixnevex.drive.models.SleepSessionData
import app.byod.Byod
import app.byod.HealthConnectUtils
import com.ixnevex.drive.ui.BaseActivity
import com.ixnevex.drive.ui.solutions.SolutionsActivity
import app.wiring.DayZeroReportViewModel
import app.util.DateUtils2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.time.LocalDate

class DayZeroReportActivity : BaseActivity() {

    /**
     * Scoped to this activity through viewModels(), so the same instance survives configuration
     * changes and is shared with the layout binding.
     */
    private val viewModel: DayZeroReportViewModel by viewModels()

    /**
     * The launcher is registered in a field initializer so registration happens before the
     * activity starts, as registerForActivityResult requires; its callback receives the set of
     * permissions actually granted.
     */
    private val permissionsContract = PermissionController.createRequestPermissionResultContract()
    private val permissionsLauncher =
        registerForActivityResult(permissionsContract) { result ->
            // Take action depending on the result
            handlePermissionResult(result)
        }

    private lateinit var binding: SleepReportBinding

    companion object {
        /**
         * Used only when the view model's elapsed time is 0, as the number of days to look back
         * for sleep sessions.
         */
        private const val SAMPLE_DAYS_RANGE = 30
    }

    private fun setupViews() {
        bindSleepStats()// an example of how to use comparison view, real data wiring needed
        setupTabs()
    }

    private fun setupTabs() {
        // Tabs are added at explicit positions 0 to 3, and these positions are what the tab
        // listener compares against.
        binding.tabLayout.addTab(
            binding.tabLayout.newTab().setText(getString(R.string.day_zero_report_tab_health_label)),
            0
        )
        binding.tabLayout.addTab(
            binding.tabLayout.newTab().setText(getString(R.string.day_zero_report_tab_duration_label)),
            1
        )
        binding.tabLayout.addTab(
            binding.tabLayout.newTab().setText(getString(R.string.day_zero_report_tab_efficiency_label)),
            2
        )
        binding.tabLayout.addTab(
            binding.tabLayout.newTab().setText(getString(R.string.day_zero_report_tab_consistency_label)),
            3
        )
        selectTab(2)
    }

    private fun openSolutions() {
        startActivity(Intent(this, SolutionsActivity::class.java))
    }

    private fun openGoToSleep() {
        startActivity(Intent(this, GoToSleepActivity::class.java).apply {
            // NEW_TASK together with CLEAR_TASK removes the current task's activities, so back
            // from the go-to-sleep screen cannot return to this report.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        })
    }

    private fun handlePermissionResult(result: Set<String>) {
        // A partial grant counts as a denial: every required permission must be present before
        // sessions are loaded, otherwise the user is sent to the go-to-sleep screen.
        if (result.containsAll(HealthConnectUtils.requiredPermissions)) {
            generateSleepReportFromSamples()
        } else {
            openGoToSleep()
        }
    }

    private fun updateReportFromService() {
        // The year and month of the previous calendar month are destructured and passed on, so the
        // service report always covers a full past month rather than the current one.
        val (year, month) = DateUtils2.previousMonthYearMonth()
        viewModel.getMonthlyReportReport(year, month)
    }

    private fun setupListeners() {
        binding.iconImage.setOnClickListener { onBackClick(it) }
        binding.imageView2.setOnClickListener { onInfoClick(it) }
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                if (tab.position == 0) {
                    // Posting to the next animation frame defers the position reads until layout
                    // has settled, so both getLocationOnScreen calls see current coordinates.
                    ViewCompat.postOnAnimation(binding.scrollView) {
                        val location = IntArray(2)
                        binding.sectionLayout2.getLocationOnScreen(location)
                        val scrollLocation = IntArray(2)
                        binding.scrollView.getLocationOnScreen(scrollLocation)
                        // The section's on-screen y relative to the scroll view, plus the current
                        // scroll, gives the content offset used as the scroll target; only tab 0
                        // scrolls.
                        binding.scrollView.smoothScrollTo(
                            0,
                            location[1] - scrollLocation[1] + binding.scrollView.scrollY
                        )
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onInfoClick(view: View) {
        // The info icon logs a screen event before opening the sleep dimensions dialog.
        driveGoogleAnalytics.logScreen("SleepHealthInsights_iIcon")
        SleepDimensionsDialog().show(supportFragmentManager, "SleepDimensionsDialog")
    }

    private fun observeViewModel() {
        viewModel.error.observe(this) { }
        // Only an explicit true acts; false or null leaves the label and report untouched.
        viewModel.reportGenerationStarted.observe(this) { result ->
            if (result == true) {
                viewModel.setAlternateLabel()
                updateReportFromService()
            }
        }
        viewModel.totalRecords.observe(this){ totalRecords ->
            if (totalRecords in 0..6){
                if (!intent.getBooleanExtra("ARGUMENT_EXTRA_BOOLEAN_IS_DAY_ZERO_REPORT", false)) {
                    showNotEnoughDataDialog()
                }
            }
        }

    }

    private fun checkReportArguments() {
        // Missing extras default to 0, so a day-zero intent without a nights count falls into the
        // no-data branch. For example, 3 nights gives the no-data label and dialog, while 10
        // nights gives the default label and a request for additional data.
        if (intent.getBooleanExtra("ARGUMENT_EXTRA_BOOLEAN_IS_DAY_ZERO_REPORT", false)) {
            viewModel.refreshReport()
            val totalRecords = getIntent().getIntExtra("ARGUMENT_EXTRA_INT_DAY_ZERO_REPORT_NIGHTS_TRACKED", 0)
            val totalSeconds = getIntent().getIntExtra("ARGUMENT_EXTRA_INT_DAY_ZERO_REPORT_SECONDS_SLEPT", 0)
            viewModel.updateTotals(totalSeconds, totalRecords)

            if ((totalRecords in 0..6)) {
                val noData = getString(R.string.day_zero_report_no_data_label)
                viewModel.setLabel(noData)
                showNotEnoughDataDialog()
            } else {
                viewModel.setDefaultLabel()
                viewModel.getDayZeroReportAdditionalData()
            }
        } else {
            // Runs on the main thread, which the label and the dialog need, and is cancelled with
            // the activity's lifecycle.
            lifecycleScope.launch {
                // Granted permissions go straight to the monthly service report; otherwise the
                // no-data label is shown with a dialog that can start the permission request.
                if (HealthConnectUtils.checkPermissionsAreGranted(this@DayZeroReportActivity)) {
                    viewModel.setAlternateLabel()
                    updateReportFromService()
                } else {
                    val noData = getString(R.string.day_zero_report_no_data_label)
                    viewModel.setLabel(noData)
                    showNotReadyDialog()
                }
            }
        }
    }

    /**
     * Example of how to use comparison view, real data wiring needed
     */
    private fun bindSleepStats() {
        binding.comparisonView.apply {
            setYouDataPercent(0.5f)
            setOtherPeopleLikeYouPercent(0.6f)
            setYouDisplayText("5h33m")
            setOtherPeopleLikeYouText("6h66m")
            setRecommendedText("12-13h")
        }
    }

    private fun showNotReadyDialog() {
        DayZeroReportNotReadyDialog().apply {
            listener = object : DayZeroReportNotReadyDialog.Listener {
                override fun onConfirmed() {
                    // Confirming logs a sync-data event and then starts the Health Connect
                    // permission request. Closing opens the solutions screen instead.
                    viewModel.logDriveEvent(AnalyticsEvent.DAY_ZERO_REPORT_SYNC_DATA)
                    requestPermissions()
                }

                override fun onCloseClicked() {
                    openSolutions()
                }
            }
        }.show(supportFragmentManager, "DayZeroReportNotReadyDialog")
    }

    private fun requestPermissions() {
        try {
            // Any exception thrown while launching the request falls back to the go-to-sleep
            // screen rather than leaving the user on this report.
            permissionsLauncher.launch(HealthConnectUtils.requiredPermissions)
        } catch (e: Exception) {
            openGoToSleep()
        }
    }

    private fun showNotEnoughDataDialog() {
        val dialog = DayZeroReportNotEnoughDataDialog()
        dialog.listener = object : DayZeroReportNotEnoughDataDialog.Listener {
            override fun onConfirmed() {
                // Confirming logs a track event and then opens the go-to-sleep screen. Closing
                // does nothing more than dismiss the dialog.
                viewModel.logDriveEvent(AnalyticsEvent.DAY_ZERO_REPORT_TRACK_EVENT)
                openGoToSleep()
            }

            override fun onCloseClicked() {}
        }
        dialog.show(supportFragmentManager, "DayZeroReportNotEnoughDataDialog")
    }


    private fun selectTab(index: Int) {
        binding.tabLayout.getTabAt(index)?.view?.isEnabled = false
    }

    private fun generateSleepReportFromSamples() {
        lifecycleScope.launch {
            // Sessions are loaded on Dispatchers.Default. The coroutine resumes on the main
            // thread, where the view model call and the dialog need to run.
            val allData: List<SleepSessionData> = withContext(Dispatchers.Default) { loadSleepSessions() }

            // An empty list, which also covers a null result from Byod, shows the not-enough-data
            // dialog instead of starting report generation.
            if (allData.isNotEmpty()) {
                 viewModel.triggerReportGeneration(allData)
            } else {
                showNotEnoughDataDialog()
            }
            coroutineContext.cancel()
        }

    }
    private suspend fun loadSleepSessions(): List<SleepSessionData> {
        // A value of 0 is treated as unset and replaced by the start of the day 30 days back, in
        // epoch millis as Byod reads it.
        val elapsedTime = viewModel.getElapsedTime().let { if (it == 0L) LocalDate.now().minusDays(
            SAMPLE_DAYS_RANGE.toLong()
        ).atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli() else it }
        // orEmpty turns a null result into an empty list, so callers only need the isNotEmpty
        // check.
        return Byod.getSleepSessionsOnDate(applicationContext, elapsedTime).orEmpty()
    }



    /**
     * Lifecycle
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Dependencies are injected right after super.onCreate, before any view setup or listener
        // could use them.
        DriveApplication.getAppComponentOf(DriveApplication.getInstance()).inject(this)

        binding = DataBindingUtil.setContentView<SleepReportBinding>(
            this,
            R.layout.activity_day_zero_report
        )
            .apply {
                // Giving the binding the view model and this lifecycle owner lets LiveData in the
                // layout's expressions update the views automatically.
                setViewModel(this@DayZeroReportActivity.viewModel)
                lifecycleOwner = this@DayZeroReportActivity
            }

        // Order matters: views and listeners exist and observers are attached before
        // checkReportArguments runs, so any view-model update it triggers is already observed.
        setupViews()
        setupListeners()
        observeViewModel()
        checkReportArguments()
    }
}
