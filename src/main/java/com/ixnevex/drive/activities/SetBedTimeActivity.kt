/*
 * Lets the user pick a bedtime during setup, saves it, and then moves on according to Health
 * Connect availability. onCreate clears the setup-complete flag, loads the stored bedtime into
 * selectedTime and keeps a copy in original. onResume shows selectedTime in the picker, or a 22:00
 * default. Each picker change updates selectedTime and the profile's minutes past midnight. On
 * Next, onDoneClicked saves the bedtime, reschedules the bedtime notification, writes the profile
 * and queues a background update, then checkHealthConnectAndProceed shows a download dialog,
 * starts the permission screen, or goes straight to GoToSleepActivity.
 */
package com.ixnevex.drive.activities

import android.content.Intent
import android.os.Bundle
import android.text.format.DateFormat
import android.view.View
import android.widget.Button
import android.widget.TimePicker
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.net.toUri
import androidx.lifecycle.lifecycleScope
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.ixnevex.drive.R
import analytics.AnalyticsEvent
import analytics.AnalyticsFacade
import com.ixnevex.drive.activities.navigation.GoToSleepActivity
import app.byod.HealthConnectUtils
import app.dialog.HealthConnectUpdateDialog
import app.util.ValueHelper
import com.ixnevex.drive.models.TimeFrame
import com.ixnevex.drive.models.User
import com.ixnevex.drive.ui.BaseActivity
import com.ixnevex.drive.ui.healthConnect.HealthConnectPermissionActivity
import com.ixnevex.drive.workers.DatabaseUpdateWorkManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Date

class SetBedTimeActivity : BaseActivity() {

    private var timePicker: TimePicker? = null
    /**
     * Current choice. It is null until loaded or defaulted in onResume, and it is saved as it is
     * when Next is pressed.
     */
    private var selectedTime: TimeFrame? = null

    private var original: TimeFrame? = null

    /**
     * Registered as a field because registerForActivityResult must run before the activity is
     * started.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        this.onPermissionResultDone(it)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_set_bedtime)
        AnalyticsFacade.trackWithProperties(AnalyticsEvent.BEDTIME_SCREEN, "Flow", "Solutions")

        // Marks setup as incomplete each time this screen is created.
        preferencesRepository.setupComplete = false

        timePicker = findViewById(R.id.bed_time_picker)

        selectedTime = preferencesRepository.bedTime

        // At this point it holds the same object as selectedTime, but later changes assign new
        // TimeFrame objects, so original keeps the loaded value.
        original = selectedTime

        val continueButton: Button = findViewById(R.id.btnBedTimeDone)
        continueButton.text = getString(R.string.next)
        continueButton.setOnClickListener {
            onDoneClicked(it)
        }
        // Follows the device's 12/24-hour setting, while the picker still reports hours as 0–23.
        this.timePicker?.setIs24HourView(DateFormat.is24HourFormat(this))
        this.timePicker?.setOnTimeChangedListener { view: TimePicker?, hour: Int, minute: Int ->
            onTimeChanged(
                view,
                hour,
                minute
            )
        }
    }

    override fun onResume() {
        super.onResume()

        driveGoogleAnalytics.trackScreen("SleepScheduleViewController")

        // Resuming after a pause restores the user's last pick. With no bedtime at all, 22:00
        // becomes selectedTime, so Next saves it even if the picker is never touched.
        if (selectedTime != null) {
            timePicker?.hour = ValueHelper.intOrZero(selectedTime?.hour)
            timePicker?.minute = ValueHelper.intOrZero(selectedTime?.minute)
        } else {
            selectedTime = TimeFrame(22, 0)

            timePicker?.hour = 22
            timePicker?.minute = 0
        }
    }

    // callbacks

    private fun onDoneClicked(v: View) {
        AnalyticsFacade.track(AnalyticsEvent.BEDTIME_CONTINUE)
        driveGoogleAnalytics.track(
            "Sleep Schedule Done", "SleepSchedule", "ButtonPress"
        )

        // The extra event is sent only when a bedtime was loaded and the hour or minute differs.
        // For example, loading 22:00 and choosing 23:15 sends it, and with nothing loaded it is
        // never sent.
        if (original != null) {
            if (selectedTime != null && original!!.hour == selectedTime!!.hour &&
                selectedTime != null && original!!.minute == selectedTime!!.minute
            ) {
                // no change
            } else {
                driveGoogleAnalytics.track("Set Bed Time", "SleepSchedule", "ButtonPress")
            }
        }

        preferencesRepository.bedTime = selectedTime

        User.Sleep.setBedTimeNotification(profile, applicationContext)
        // The profile written here already carries the timeToGoToSleep set by onTimeChanged.
        driveDatabase.profileDao().update(profile)

        updateUserProfile()

        // Navigation comes last, after all saves have been started, since every path may finish
        // this activity.
        checkHealthConnectAndProceed()
    }

    /**
     * For example, 23:15 gives 23 * 60 + 15 = 1395 minutes in the profile and selectedTime
     * TimeFrame(23, 15).
     */
    private fun onTimeChanged(view: TimePicker?, hour: Int, minute: Int) {
        // store time to go to sleep minutes
        var timeToGoToSleepMinutes = hour * 60 + minute

        profile.timeToGoToSleep = timeToGoToSleepMinutes.toLong()

        selectedTime = TimeFrame(hour, minute)
    }

    // private methods

    private fun launchGoToSleep() {
        val intent = Intent(this, GoToSleepActivity::class.java)
        // Clear the back stack
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        // With CLEAR_TASK and NEW_TASK together, GoToSleepActivity becomes the only activity in a
        // new task, so Back cannot return here.
        startActivity(intent)
        finish()
    }

    private fun showHealthConnectUpdateDialog() {
        val dialog = HealthConnectUpdateDialog()
        dialog.setListener(object : HealthConnectUpdateDialog.Listener {
            override fun onConfirmed() {
                AnalyticsFacade.track(AnalyticsEvent.BYOD_GOOGLE_HEALTH_DOWNLOAD_NOW)
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    "market://details?id=com.google.android.apps.healthdata".toUri()
                )
                // If no app handles the store link and starting it throws, the web version of the
                // same listing is opened instead. Confirming leaves this screen in place
                // underneath.
                try {
                    startActivity(intent)
                } catch (e: Exception) {
                    val fallbackIntent = Intent(
                        Intent.ACTION_VIEW,
                        "https://play.google.com/store/apps/details?id=com.google.android.apps.healthdata".toUri()
                    )
                    startActivity(fallbackIntent)
                }
            }

            override fun onCloseClicked() {
                AnalyticsFacade.track(AnalyticsEvent.BYOD_GOOGLE_HEALTH_DOWNLOAD_NOT_NOW)
                // Set only while still 0, so it keeps the time of the first dismissal.
                if (preferencesRepository.lastPromptMillis == 0L) {
                    preferencesRepository.lastPromptMillis = Date().time
                }

                launchGoToSleepFromDialog()
            }
        })
        dialog.show(supportFragmentManager, "HealthConnectUpdateDialog")
        AnalyticsFacade.track(AnalyticsEvent.BYOD_GOOGLE_HEALTH_DOWNLOAD_DIALOG)
    }

    private fun launchGoToSleepFromDialog() {
        launchGoToSleep()
    }

    private fun checkHealthConnectAndProceed() {
        val status = HealthConnectUtils.getSdkStatus(this)
        // Compares the enum position, not a named constant, so reordering AvailabilityStatus
        // changes which status shows the dialog.
        if (status.ordinal == 2) {
            // offer the Health Connect download
            showHealthConnectUpdateDialog()
        } else if (status == HealthConnectUtils.AvailabilityStatus.AVAILABLE) {
            // Available -> launch the permission flow
            val intent =
                Intent(this, HealthConnectPermissionActivity::class.java).apply {
                    // Key and value are plain strings and must match what the receiving screen
                    // reads.
                    putExtra(
                        "ARGUMENT_EXTRA_NAVIGATION_DIRECTION",
                        "EXTRA_NAVIGATION_DIRECTION_GTS",
                    )
                }

            permissionLauncher.launch(intent)
        } else {
            // Not available directly go to GTS
            launchGoToSleep()
        }
    }

    /**
     * Queues a one-time DatabaseUpdateWorkManager job with the profile uid as a string and two
     * flags. WorkManager runs it apart from this activity.
     */
    private fun updateUserProfile() {
        lifecycleScope.launch(Dispatchers.Default) {
            // Background work here
            val updateRequest: OneTimeWorkRequest.Builder =
                OneTimeWorkRequestBuilder<DatabaseUpdateWorkManager>()
            val builder = Data.Builder()
            builder.putBoolean("is_update_call", false)
            builder.putBoolean("_is_update_user_profile", true)
            builder.putString(
                "KEY_USER_PROFILE",
                profile.profileUid.toString()
            )
            val data = builder.build()
            updateRequest.setInputData(data)

            WorkManager.getInstance(this@SetBedTimeActivity).enqueue(updateRequest.build())
        }
    }

    /**
     * The result code is never checked, so the flow continues whether permissions were granted or
     * not. Unlike launchGoToSleep, the task is not cleared.
     */
    private fun onPermissionResultDone(result: ActivityResult) {
        // Navigate further..
        startActivity(Intent(this, GoToSleepActivity::class.java))
        finish()
    }
}
