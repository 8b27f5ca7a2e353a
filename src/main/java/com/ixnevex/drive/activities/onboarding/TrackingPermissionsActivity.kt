/*
 * Walks the user through up to three runtime permissions one panel at a time: microphone, then
 * phone state, then Bluetooth connect on Android 12 and up. refreshPermissionLayouts picks the
 * first missing permission and shows its panel. onClick either requests a permission under code
 * 101, 102 or 104, or moves to the next panel or the skip dialog. onRequestPermissionsResult
 * re-checks every permission and then shows the next panel, leaves the screen, or opens the skip
 * or denied dialog. fromOnboarding, read from the intent in onCreate, decides where each exit
 * leads.
 */
package com.ixnevex.drive.activities.onboarding

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.databinding.ActivityPermissionsRequestBinding
import app.databinding.BluetoothPermissionBinding
import app.databinding.ButtonRowBinding
import app.databinding.MicPermissionContentBinding
import app.util.SleepLogWriter
import app.util.setGone
import app.util.setVisible
import com.ixnevex.drive.R
import com.ixnevex.drive.activities.PermissionDemoActivity
import com.ixnevex.drive.activities.SetBedTimeActivity
import com.ixnevex.drive.activities.navigation.GoToSleepActivity
import com.ixnevex.drive.ui.BaseActivity
import dialogs.ConfirmDialog

class TrackingPermissionsActivity : BaseActivity(), View.OnClickListener {

    /**
     * Root binding whose three permission panels are toggled by the show* methods, so it must be
     * assigned in onCreate before refreshPermissionLayouts runs.
     */
    private lateinit var mainBinding: ActivityPermissionsRequestBinding
    /**
     * Bindings of the included panels, used only in onCreate to attach click listeners and the
     * scrolling title.
     */
    private lateinit var micBinding: MicPermissionContentBinding
    private lateinit var callBinding: ButtonRowBinding
    private lateinit var bleBinding: BluetoothPermissionBinding

    /**
     * When true, each exit continues the onboarding flow by starting another screen. When false,
     * the activity finishes with a result, and only the skip dialog starts GoToSleepActivity.
     */
    private var fromOnboarding = false

    /**
     * Show dialog to confirm not enabling permissions
     */
    private fun showSkipDialog() {
        // Back and outside touches cannot cancel the dialog, so it closes only by dismissal, and
        // the dismiss listener then routes the user on and finishes this activity.
        val nBuilder = ConfirmDialog.create(this).apply{
            setCanceledOnTouchOutside(false);
            setCancelable(false);

            setOnDismissListener { _  ->
                if (fromOnboarding) {
                    dismiss();
                    startActivity(Intent(this@TrackingPermissionsActivity, SetBedTimeActivity::class.java));
                } else {
                    val intent = Intent(this@TrackingPermissionsActivity, GoToSleepActivity::class.java);
                    // NEW_TASK with CLEAR_TASK removes every activity in the current task, so
                    // GoToSleepActivity becomes the task root and Back cannot return to this
                    // permission flow.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK;

                    dismiss();
                    startActivity(intent);
                }

                finish();
            }
        }

        nBuilder.show();
    }

    private fun showDeniedDialog() {
        // Set before the dialog appears, so when fromOnboarding is false the caller receives
        // RESULT_CANCELED once the dismiss listener finishes the activity.
        setResult(RESULT_CANCELED);
        SleepLogWriter.logMessage(this,"TrackingPermissionsActivity: permissions denied");

        ConfirmDialog.create(this).apply {
            setCanceledOnTouchOutside(false);
            setCancelable(false);

            setOnDismissListener {
                if (fromOnboarding) {
                    dismiss();
                    startActivity(Intent(this@TrackingPermissionsActivity, SetBedTimeActivity::class.java));
                    finish();
                } else {
                    dismiss();
                    finish();
                }
            }
        }.show();

    }

    /**
     * Checks in the fixed order microphone, phone state, Bluetooth connect, and Bluetooth only on
     * API 31 (S) and up. With every permission granted it leaves at once, so a user who has
     * granted all of them never sees a panel.
     */
    private fun refreshPermissionLayouts() {
        when {
            !hasMicPermission() -> showMicOnly()
            !hasPhoneStatePermission() -> showCallOnly()
            android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S -> {
                if (!hasBluetoothConnectPermission()) showBluetoothOnly()
                else proceedToNextScreen()
            }

            else -> {
                proceedToNextScreen()
            }
        }
    }

    /**
     * Every caller checks for API 31 or higher before calling this.
     */
    private fun hasBluetoothConnectPermission() =
        ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.BLUETOOTH_CONNECT
        ) == PackageManager.PERMISSION_GRANTED

    private fun hasPhoneStatePermission() =
        ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) ==
                PackageManager.PERMISSION_GRANTED

    private fun hasMicPermission() =
        ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) ==
                PackageManager.PERMISSION_GRANTED

    /**
     * From onboarding, this continues to PermissionDemoActivity and passes the onboarding flag on.
     * Otherwise it reports RESULT_OK. Either way this screen finishes.
     */
    private fun proceedToNextScreen() {
        if (fromOnboarding) {
            val intent = Intent(this, PermissionDemoActivity::class.java).apply {
                putExtra("EXTRA_FROM_ONBOARDING", true)
            }
            startActivity(intent)
        } else {
            setResult(RESULT_OK)
        }
        finish()
    }

    /**
     * After each show* call, exactly one of the three panels is visible.
     */
    private fun showBluetoothOnly() {
        mainBinding.layoutCallPermission.setGone()
        mainBinding.layoutMicPermission.setGone()
        mainBinding.layoutBluetoothPermission.setVisible()
    }

    private fun showCallOnly() {
        mainBinding.layoutCallPermission.setVisible()
        mainBinding.layoutMicPermission.setGone()
        mainBinding.layoutBluetoothPermission.setGone()
    }

    private fun showMicOnly() {
        mainBinding.layoutCallPermission.setGone()
        mainBinding.layoutMicPermission.setVisible()
        mainBinding.layoutBluetoothPermission.setGone()
    }

    @SuppressLint("NonConstantResourceId")
    override fun onClick(v: View) {
        // Permission buttons request only while the permission is still missing, and the request
        // codes 101 (mic), 102 (phone) and 104 (Bluetooth) are what onRequestPermissionsResult
        // dispatches on.
        when (v.id) {

            R.id.btnBluetoothLater -> {
                showSkipDialog()
            }

            R.id.btnBluetoothPermission -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
                    !hasBluetoothConnectPermission()
                ) {
                    // SCAN is requested together with CONNECT, but the result branch for code 104
                    // checks only CONNECT.
                    requestPermissions(
                        arrayOf(
                            Manifest.permission.BLUETOOTH_SCAN,
                            Manifest.permission.BLUETOOTH_CONNECT
                        ),
                        104
                    )
                }
            }

            R.id.btn_start_tracking -> {
                if (!hasMicPermission()) {
                    requestPermissions(arrayOf(Manifest.permission.RECORD_AUDIO), 101)
                }
            }

            // Later on the mic panel moves on to the phone panel while that permission is missing,
            // and opens the skip dialog only once it is granted.
            R.id.btnLater -> {
                if (!hasPhoneStatePermission()) {
                    showCallOnly()
                } else {
                    showSkipDialog()
                }
            }

            R.id.btnCallPermission -> {
                if (!hasPhoneStatePermission()) {
                    requestPermissions(arrayOf(Manifest.permission.READ_PHONE_STATE), 102)
                }
            }

            // Later on the phone panel moves on to the Bluetooth panel on Android 12 and up while
            // BLUETOOTH_CONNECT is missing. Otherwise no panel remains and the skip dialog opens.
            R.id.btnCallPermissionMayBeLater -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
                    !hasBluetoothConnectPermission()
                ) {
                    showBluetoothOnly()
                } else {
                    showSkipDialog()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mainBinding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_permissions_request
        	)

        // Grab the include bindings
        micBinding = mainBinding.includeMic
        callBinding = mainBinding.includeCall
        bleBinding = mainBinding.includeBluetooth

        SleepLogWriter.logMessage(this, "TrackingPermissionsActivity: Requesting permissions")

        // With no extras the flag stays false. It must be read before refreshPermissionLayouts
        // runs, because that call may reach proceedToNextScreen, which branches on this flag.
        intent.extras?.getBoolean("EXTRA_FROM_ONBOARDING", false)?.let {
            fromOnboarding = it
        }

        micBinding.closeButton.setOnClickListener(this)
        micBinding.acceptButton.setOnClickListener(this)
        // Lets the phone panel's title scroll when its text is longer than the view.
        callBinding.titleText.movementMethod = ScrollingMovementMethod()
        callBinding.primaryButton.setOnClickListener(this)
        callBinding.secondaryButton.setOnClickListener(this)
        bleBinding.permissionButton.setOnClickListener(this)
        bleBinding.laterButton.setOnClickListener(this)

        // Initially show the right layout
        refreshPermissionLayouts()
    }

    @SuppressLint("MissingSuperCall")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // grantResults is never read. Each branch re-checks the live state through the has*
        // helpers, so the outcome reflects all three permissions, not just the one just requested.
        when (requestCode) {
            // If the mic is granted, this goes to the next missing panel or leaves. If it is
            // denied, the denied dialog appears only when no other panel remains. For example, mic
            // denied, phone granted and Bluetooth missing on API 31 shows the Bluetooth panel
            // first.
            101 -> {
                if (hasMicPermission()) {
                    if (hasPhoneStatePermission()) {
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
                            if (hasBluetoothConnectPermission()) {
                                proceedToNextScreen()
                            } else {
                                showBluetoothOnly()
                            }
                        } else {
                            proceedToNextScreen()
                        }
                    } else {
                        showCallOnly()
                    }
                } else {
                    if (hasPhoneStatePermission()) {
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
                            if (hasBluetoothConnectPermission()) {
                                showDeniedDialog()
                            } else {
                                showBluetoothOnly()
                            }
                        } else {
                            showDeniedDialog()
                        }
                    } else {
                        showCallOnly()
                    }
                }
            }

            // If phone state is granted, this moves on to Bluetooth and proceeds only when the mic
            // is also granted, otherwise offering the skip dialog. If it is denied, the Bluetooth
            // panel still comes first when that permission is missing on 12 and up.
            102 -> {
                if (hasPhoneStatePermission()) {
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
                        if (hasBluetoothConnectPermission()) {
                            if (hasMicPermission()) proceedToNextScreen()
                            else showSkipDialog()
                        } else {
                            showBluetoothOnly()
                        }
                    } else {
                        if (hasMicPermission()) proceedToNextScreen()
                        else showSkipDialog()
                    }
                } else {
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
                        if (hasBluetoothConnectPermission()) {
                            showDeniedDialog()
                        } else {
                            showBluetoothOnly()
                        }
                    } else {
                        showDeniedDialog()
                    }
                }
            }

            // This proceeds only when all three permissions are granted. A Bluetooth grant with
            // mic or phone still missing opens the skip dialog, and a refusal opens the denied
            // dialog.
            104 -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
                    hasBluetoothConnectPermission()
                ) {
                    if (hasMicPermission()) {
                        if (hasPhoneStatePermission()) {
                            proceedToNextScreen()
                        } else {
                            showSkipDialog()
                        }
                    } else {
                        showSkipDialog()
                    }
                } else {
                    showDeniedDialog()
                }
            }
        }
    }
}
