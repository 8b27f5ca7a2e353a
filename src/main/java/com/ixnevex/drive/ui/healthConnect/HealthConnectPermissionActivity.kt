/*
 * Asks the user for the Health Connect permissions in HealthConnectUtils.requiredPermissions and
 * then routes onward. The grant button launches the permission contract registered at
 * construction, and its callback, handlePermissionResult, accepts only if every required
 * permission was granted; it then enqueues upload work, starts the foreground upload service and
 * navigates. Deny and a partial grant both set RESULT_CANCELED, but deny navigates while a partial
 * grant just finishes. navigateAfterPermission and scheduleByodUpload both read the
 * EXTRA_NAVIGATION_DIRECTION extra, which decides both the next screen and whether a report is
 * requested.
 */
package com.ixnevex.drive.ui.healthConnect

import android.content.Intent
import android.os.Bundle

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.health.connect.client.PermissionController
import androidx.work.Data
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager

import analytics.AnalyticsEvent
import analytics.AnalyticsFacade

import com.ixnevex.drive.R
import com.ixnevex.drive.services.BYODUploadDataForegroundService
import com.ixnevex.drive.activities.navigation.GoToSleepActivity
import com.ixnevex.drive.ui.BaseActivity
import com.ixnevex.drive.workers.BYODUploadWorkManager

import app.databinding.BottomSheetBinding

import app.byod.HealthConnectUtils

import java.util.Date

class HealthConnectPermissionActivity : BaseActivity() {

    private lateinit var binding: BottomSheetBinding

    private val permissionsContract: ActivityResultContract<Set<String>, Set<String>> =
        PermissionController.createRequestPermissionResultContract()
    /**
     * Registered in a field initializer, so registration happens during construction, before the
     * activity is started, as the activity result API requires.
     */
    private val permissionLauncher: ActivityResultLauncher<Set<String>> = registerForActivityResult(permissionsContract) { grantedPermissions ->
        handlePermissionResult(grantedPermissions)
    }

    companion object {
        /**
         * Key of the intent extra that chooses where to go after the permission step.
         */
        const val EXTRA_NAVIGATION_DIRECTION = "ARGUMENT_EXTRA_NAVIGATION_DIRECTION"
        /**
         * The one value of that extra handled in navigateAfterPermission; it leads to
         * GoToSleepActivity.
         */
        const val EXTRA_NAVIGATION_DIRECTION_GTS = "EXTRA_NAVIGATION_DIRECTION_GTS"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_health_connect_permission)
        binding.lifecycleOwner = this

        setupClickListeners()
        // Logged on every onCreate, so a recreated activity logs it again.
        AnalyticsFacade.instance.logEvent(AnalyticsEvent.BYOD_GOOGLE_HEALTH_PERMISSION_SCREEN_REACHED)
    }

    private fun setupClickListeners() {
        binding.positiveButton.setOnClickListener {
            onGrantPermissionClicked()
        }

        binding.negativeButton.setOnClickListener {
            onDenyPermissionClicked()
        }
    }

    private fun onGrantPermissionClicked() {
        // Launching returns at once, so the event below is logged before the user answers.
        requestHealthPermissions()
        AnalyticsFacade.instance.logEvent(AnalyticsEvent.BYOD_GOOGLE_HEALTH_PERMISSION_SYNC)
    }

    private fun onDenyPermissionClicked() {
        AnalyticsFacade.instance.logEvent(AnalyticsEvent.BYOD_GOOGLE_HEALTH_PERMISSION_NOT_GIVEN)
        // The result is set before navigation, so it is in place when finish returns it to the
        // caller.
        setResult(RESULT_CANCELED)
        navigateAfterPermission()
        // Only the first decline is recorded: 0 means none stored yet, and a later decline keeps
        // the original millisecond timestamp.
        if (preferencesRepository.getHealthConnectPermissionDeclinedAt() == 0L) {
            preferencesRepository.setHealthConnectPermissionDeclinedAt(Date().time)
        }
    }

    private fun navigateAfterPermission() {
        val navigationDirection: String? = intent.getStringExtra(EXTRA_NAVIGATION_DIRECTION)
        // A null or empty extra just closes the screen and returns to the caller.
        if (navigationDirection.isNullOrEmpty()) {
            finish()
        } else when (navigationDirection) {
            EXTRA_NAVIGATION_DIRECTION_GTS -> {
                val sleepIntent = Intent(this, GoToSleepActivity::class.java).apply {
                    // NEW_TASK with CLEAR_TASK removes the task's existing activities, so going
                    // back from GoToSleepActivity does not return here or to earlier screens.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                }
                startActivity(sleepIntent)
                finish()
            }
        }
    }

    private fun handlePermissionResult(grantedPermissions: Set<String>) {
        // Example: with two required permissions and only one granted, containsAll is false and
        // the screen cancels; extra permissions granted beyond the required set do not matter.
        val hasAllRequired = grantedPermissions.containsAll(HealthConnectUtils.requiredPermissions)
        if (hasAllRequired) {
            // Upload work is enqueued only on a full grant.
            scheduleByodUpload()
            setResult(RESULT_OK)
            navigateAfterPermission()
        } else {
            setResult(RESULT_CANCELED)
            finish()
        }
    }

    private fun requestHealthPermissions() {
        try {
            permissionLauncher.launch(HealthConnectUtils.requiredPermissions)
        } catch (ex: Exception) {
            finish()
        }
    }

    private fun scheduleByodUpload() {
        val byodUploadWorkRequest = OneTimeWorkRequestBuilder<BYODUploadWorkManager>()
        val data = Data.Builder()
        // The same extra navigateAfterPermission reads.
        val extra = intent.getStringExtra(EXTRA_NAVIGATION_DIRECTION)
        // A report is only requested when the screen was opened as part of a navigation flow
        if (!extra.isNullOrEmpty()) {
            data.putBoolean("requestReport", true)
            val dataToPass = data.build()
            byodUploadWorkRequest.setInputData(dataToPass)
        }
        // Without the extra, the work is enqueued with no input data.
        WorkManager.getInstance(this).enqueue(byodUploadWorkRequest.build())
        // The sessions also go to the day-zero report, through the foreground upload service.
        ContextCompat.startForegroundService(this, Intent(this, BYODUploadDataForegroundService::class.java)
            .putExtra("requestReport", !extra.isNullOrEmpty()))
    }
}
