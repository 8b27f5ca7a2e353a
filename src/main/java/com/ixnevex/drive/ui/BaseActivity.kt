/*
 * Serves as the base for app screens. It injects shared dependencies, loads the stored profile and
 * the notification setting, starts billing and offers a permission check. Subclasses can rely on
 * profile and isNotificationsEnabled after super.onCreate. BottomNavigationView.refresh reads
 * preferencesRepository from instances of this class to update badges.
 */
package com.ixnevex.drive.ui

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import app.dalvinex.AppPreferences
import app.util.AnalyticsLogger
import app.util.AppExecutors
import app.util.NotificationHelper
import com.google.firebase.analytics.FirebaseAnalytics
import com.ixnevex.drive.DriveApplication
import com.ixnevex.drive.billing.BillingInfo
import com.ixnevex.drive.persistence.DriveDatabase
import com.ixnevex.drive.persistence.tables.Profile
import com.squareup.otto.Bus
import javax.inject.Inject

abstract class BaseActivity : AppCompatActivity() {

    @Inject
    lateinit var driveDatabase: DriveDatabase

    @Inject
    lateinit var bus: Bus

    @Inject
    lateinit var firebaseAnalytics: FirebaseAnalytics

    @Inject
    lateinit var driveGoogleAnalytics: AnalyticsLogger

    /**
     * A nullable Java field rather than lateinit, so users of appExecutors must handle null.
     */
    @Inject
    @JvmField
    var appExecutors: AppExecutors? = null

    @Inject
    lateinit var preferencesRepository: AppPreferences

    lateinit var profile: Profile

    /**
     * Captured once in onCreate, so later preference changes show up only after the activity is
     * created again.
     */
    private var notificationsEnabled = false

    val billingViewModel by viewModels<BillingInfo>()

    val isNotificationsEnabled: Boolean get() = notificationsEnabled

    /**
     * Audio and phone-state permissions are required on every version. From Android 12 (S), the
     * Bluetooth connect and scan runtime permissions are also required, since they exist only from
     * that level on.
     */
    fun hasRequiredPermissions(): Boolean {
        var hasPermission = false
        val permissionCheckedRecording =
            ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
        val permissionCheckedPhoneState =
            ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)

        val hasAudioPermission = permissionCheckedRecording == PackageManager.PERMISSION_GRANTED
        val hasPhoneStatePermission =
            permissionCheckedPhoneState == PackageManager.PERMISSION_GRANTED

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val connectPermission =
                ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT)
            val scanPermission =
                ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_SCAN)
            val hasConnectPermission =
                connectPermission == PackageManager.PERMISSION_GRANTED
            val hasScanPermission =
                scanPermission == PackageManager.PERMISSION_GRANTED

            hasPermission = hasAudioPermission && hasPhoneStatePermission && hasConnectPermission && hasScanPermission
        } else {
            hasPermission = hasAudioPermission && hasPhoneStatePermission
        }

        return hasPermission
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come first because driveDatabase and preferencesRepository are used
        // right below.
        DriveApplication.getInstance()
            .appComponent
            .inject(this)

        // Falls back to a new Profile when none is stored, so profile is always initialized after
        // onCreate.
        profile = driveDatabase.profileDao().getProfile() ?: Profile()
        notificationsEnabled = preferencesRepository.isNotificationsEnabled()

        /* Billing */
        billingViewModel.initialize()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels notification id 2000, the id FcmMessagingService uses for pushes, whenever any
        // screen based on this class is destroyed.
        NotificationHelper(this, preferencesRepository.isNotificationsEnabled()).cancel(2000)
    }
}
