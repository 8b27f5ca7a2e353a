/*
 * Provides a shared base for navigation screens that routes the user through onboarding and
 * decides, on every resume, which one-off prompts to show. onResume takes one of two paths. A
 * tracking action is handled once and runs onboarding or the update notice. The normal path checks
 * the subscription and may show rating, location, invite and do-not-disturb prompts, each gated by
 * counters and flags in preferencesRepository. onCreate injects dependencies, loads the profile
 * and starts observing the view model, so a subscription event schedules a delayed premium-upgrade
 * prompt. A bug-report path builds a diagnostics body and attaches a closed-off copy of the
 * tracking log through a FileProvider URI.
 */
package com.ixnevex.drive.activities.navigation

import android.Manifest
import android.app.Dialog
import android.app.NotificationManager
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.Window
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import com.ixnevex.drive.DriveApplication
import com.ixnevex.drive.R
import com.ixnevex.drive.activities.ProfileCompletionActivity
import com.ixnevex.drive.activities.onboarding.SonarExplanationActivity
import com.ixnevex.drive.activities.onboarding.TrackingPermissionsActivity
import com.ixnevex.drive.api.requests.ProfileUpdateRequest
import com.ixnevex.drive.persistence.tables.Profile
import com.ixnevex.drive.recording.DriveSessionRecordingActivity
import com.ixnevex.drive.ui.BaseActivity
import com.ixnevex.drive.ui.history.HistoryActivity
import com.ixnevex.drive.ui.settings.SettingsActivity
import com.ixnevex.drive.ui.solutions.SolutionsActivity
import com.ixnevex.drive.ui.subscription.SubscriptionActivity
import com.ixnevex.drive.ui.web.WebDisplayActivity
import dialogs.ConfirmDialog
import app.util.FeatureFlags
import app.util.ValueHelper
import app.dialog.PremiumUpgradeDialog
import app.dialog.SubscriptionDialogFragment
import timber.log.Timber
import app.navigation.BaseNavigationViewModel
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.File
import java.io.FileReader
import java.io.FileWriter
import java.io.IOException
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Calendar
import java.util.Locale

/**
 * Subclasses inherit onboarding chaining, navigation helpers and the bug-report entry point, and
 * may override startNextOnboardingScreen and openSettings.
 */
abstract class BaseNavigationActivity : BaseActivity() {
    /**
     * Each onboarding screen is started through this launcher, and a RESULT_OK from it calls
     * startNextOnboardingScreen again, so the chain advances one step per finished screen. It is
     * registered as a field initializer because the activity result API requires registration
     * before the activity is started.
     */
    private val onboardingLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result -> this.onOnboardingResult(result) }
    /**
     * Starts the email chooser through the result API; whatever result comes back is discarded.
     */
    private val chooserLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result -> this.ignoreActivityResult(result) }

    /**
     * Shows the update dialog only when the app already holds notification policy access. Without
     * that access nothing happens and the flag stays set, so the check repeats on the next resume.
     */
    private fun showDoNotDisturbDialog() {
        if (ValueHelper.booleanOrFalse(this.notificationManager.isNotificationPolicyAccessGranted)) {
            val dialog = Dialog(this, android.R.style.Theme_Light)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.dialog_do_not_disturb_update)
            dialog.show()
            // The flag is cleared before any button is tapped, so dismissing with back still
            // counts as shown.
            this.preferencesRepository.setShowDndUpdateDialog(false)
            // Opens the system page where notification policy access is granted or revoked, then
            // closes the dialog.
            dialog.findViewById<View>(R.id.btnUpdatePermission).setOnClickListener { view0: View? ->
                startActivity(
                    Intent(
                        Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS
                    )
                )
                dialog.dismiss()
            }
            dialog.findViewById<View>(R.id.btnDNDLater)
                .setOnClickListener { view2: View? -> dialog.dismiss() }
        }
    }

    /**
     * Builds the plain-text email body in a fixed order. It starts with the given subject and a
     * run of blank lines, then adds a diagnostics block with app version, device, OS, microphone
     * permission and user id, and ends with a note about the attachment.
     */
    private fun buildReportBody(emailSubject: String): String {
        val builder = StringBuilder()
        builder.append(emailSubject)
        // Seven newlines separate the subject line from the diagnostics header, leaving room to
        // write above it.
        builder.append("\n\n\n\n\n\n\n")

        builder.append("===").append(getString(R.string.report_body_subtitle)).append("===")
            .append("\n")

        builder.append(getString(R.string.report_body_diagnostics)).append("\n")
        // If the package lookup throws, only the version line is left out and the rest of the body
        // is still built.
        try {
            val packageManager = packageManager
            val packageInfo = packageManager.getPackageInfo(packageName, 0)
            builder.append(getString(R.string.report_body_version))
                .append(packageInfo.versionName)
                .append("(")
                .append(packageInfo.versionCode)
                .append(")")
                .append("\n")
        } catch (e: PackageManager.NameNotFoundException) {
            Timber.e(e)
        }
        builder
            .append(getString(R.string.report_body_sdk_version))
            .append("2.10.15")
            .append("\n")
        builder
            .append(getString(R.string.report_body_device_name))
            .append(Build.MANUFACTURER).append(" ").append(preferencesRepository.getDeviceModel())
            .append("\n")
        builder
            .append(getString(R.string.report_body_type_android))
            .append(getString(R.string.report_body_os)).append(Build.VERSION.RELEASE)
            .append("\n").append(getString(R.string.report_body_microphone_enabled))
            .append(
                (ContextCompat.checkSelfPermission(
                    applicationContext,
                    Manifest.permission.RECORD_AUDIO
                ) == PackageManager.PERMISSION_GRANTED)
            )
            .append("\n").append(getString(R.string.report_body_user_id))
            .append(preferencesRepository.getUserId())
            .append("\n")
            .append("\n\n")
            .append(getString(R.string.report_attachment_explanation))
        return builder.toString()
    }

    /**
     * Scoped to this activity by viewModels(), so it outlives configuration changes; its
     * subscription LiveData is observed from onCreate.
     */
    private val navigationViewModel: BaseNavigationViewModel by viewModels()

    /**
     * Assigned in onCreate and assigned again in onResume just before the do-not-disturb dialog
     * reads it.
     */
    private lateinit var notificationManager: NotificationManager
    /**
     * When false, subscription events no longer schedule the premium-upgrade prompt; subclasses
     * switch it through setPromptEnabled.
     */
    private var promptEnabled = true

    protected fun setPromptEnabled(enabled: Boolean) {
        this.promptEnabled = enabled
    }

    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come first, because preferencesRepository and driveDatabase are read
        // right below and in every later lifecycle call.
        val component = DriveApplication.getAppComponentOf(DriveApplication.getInstance())
        component.inject(this)

        // The DAO call runs synchronously on the main thread here. A missing row gives a default
        // Profile, so profile is never null after onCreate.
        val profile = driveDatabase.profileDao().getProfile()
        this.profile = profile ?: Profile()

        this.notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Observation uses this activity as lifecycle owner, so events are delivered only while it
        // is at least started.
        observeNavigationState()
    }

    protected override fun onResume() {
        super.onResume()
        // The stored flag, not the intent, stops the tracking action from running again, because
        // the same intent is seen on every later resume. If the action matches but was already
        // handled, control falls to the normal branch.
        if ((intent.action != null) && intent
                .action!!.equals("com.ixnevex.max.GOTO_TRACKING", ignoreCase = true)
            && !preferencesRepository.isGoToTrackingHandled()
        ) {
            // Set before acting, so the branch is skipped when this activity resumes after the
            // next screen returns.
            preferencesRepository.setGoToTrackingHandled(true)
            // A pending update replaces onboarding for this pass; onboarding is not started from
            // here afterwards.
            if (this.preferencesRepository.isUpdateRequired()) {
                showUpdatePopupAndReset()
            } else {
                startNextOnboardingScreen()
            }
        } else {
            // Starts the subscription check whose LiveData result reaches observeNavigationState
            // and may schedule the upgrade prompt.
            navigationViewModel.checkSubscription()
            val appOpenCount = preferencesRepository.getAppOpenCount()
            showPlayStoreRatingPrompt()
            // The location dialog needs three conditions at once: coarse location not granted, the
            // dialog flag still set, and at least one recorded app open. For example, a count of 0
            // skips it even when the permission is missing.
            if ((ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED)
                && preferencesRepository.shouldShowLocationDialog()
                && appOpenCount >= 1
            ) {
                showLocationEnableDialog()
            }

            // Non-premium users see the invite dialog at most twice: once when sessions reach 2
            // with none shown yet, and once at 7 or more sessions after the first. For example, 5
            // sessions with a count of 1 shows nothing. At 7 it shows and the count becomes 2, and
            // after that neither branch matches.
            if (((!preferencesRepository.isPremiumUser()) &&
                        (((preferencesRepository.getSessionCount() >= 2) &&
                                    (preferencesRepository.getInviteDialogCount() == 0)) ||
                                ((preferencesRepository.getSessionCount() >= 7) &&
                                        (preferencesRepository.getInviteDialogCount() == 1))))
            ) {
                // Incremented before showing, so the counter moves on even if the dialog is closed
                // at once.
                preferencesRepository.setInviteDialogCount(preferencesRepository.getInviteDialogCount() + 1)
                showInviteFriendsDialog()
            }

            if (preferencesRepository.shouldShowDndUpdateDialog()) {
                this.notificationManager =
                    getSystemService(NOTIFICATION_SERVICE) as NotificationManager
                showDoNotDisturbDialog()
            }
        }
    }

    /**
     * Picks the first unmet onboarding step in fixed order: sonar explanation, tracking
     * permissions, then profile completion. When all are met, it opens the recording screen. The
     * first three go through onboardingLauncher, so an OK result returns here and the next unmet
     * step is chosen. The recording screen is started directly and ends the chain.
     */
    open fun startNextOnboardingScreen() {
        if (preferencesRepository.shouldShowSonarExplanation()) {
            val onboardingIntent = Intent(
                this,
                SonarExplanationActivity::class.java
            )
            this.onboardingLauncher.launch(onboardingIntent)
        } else if (!hasRequiredPermissions()) {
            val onboardingIntent = Intent(
                this,
                TrackingPermissionsActivity::class.java
            )
            onboardingIntent.putExtra("ActivityFrom", "")
            this.onboardingLauncher.launch(onboardingIntent)
        } else if (!Profile.Companion.isProfileValid(preferencesRepository.getSavedProfile())) {
            val onboardingIntent = Intent(
                this,
                ProfileCompletionActivity::class.java
            )
            onboardingLauncher.launch(onboardingIntent)
            overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right)
        } else {
            startActivity(Intent(this, DriveSessionRecordingActivity::class.java))
            overridePendingTransition(R.anim.slide_in_up, R.anim.nothing)
        }
    }

    fun openHistory() {
        startActivity(Intent(this, HistoryActivity::class.java))
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    /**
     * Returns the first visible fragment in the fragment manager's list order, or null when none
     * is visible or none is added.
     */
    protected fun getCurrentFragment(): Fragment? {
        for (fragment in supportFragmentManager.fragments) {
            if (fragment != null && fragment.isVisible) {
                return fragment
            }
        }
        return null
    }

    open fun openSettings() {
        startActivity(Intent(this, SettingsActivity::class.java))
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    fun openSolutions() {
        startActivity(Intent(this, SolutionsActivity::class.java))
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    /**
     * Fires only for users who have not rated, when one of three one-shot triggers is pending:
     * exactly the 3rd app open, exactly the 7th, or more than three months since the last prompt.
     * Matched triggers are cleared and the prompt time is reset to now.
     */
    private fun showPlayStoreRatingPrompt() {
        val appOpenCount = this.preferencesRepository.getAppOpenCount()
        // A stored time of 0 means no prompt has been shown yet. In that case showRateAfter3Months
        // stays false, so the three-month trigger only becomes possible after a first prompt
        // stores a time.
        val hasLastRatePrompt = this.preferencesRepository.getLastRatePromptTime() != 0L
        val appRated = this.preferencesRepository.hasRatedApp()
        var showRateAfter3Months = false
        if (hasLastRatePrompt) {
            val calendar = Calendar.getInstance(Locale.getDefault())
            calendar.timeInMillis = this.preferencesRepository.getLastRatePromptTime()
            // Moves the last prompt time forward three calendar months; the trigger is due once
            // that point lies before now. For example, a prompt at time T becomes due as soon as T
            // plus three months is in the past.
            calendar.add(Calendar.MONTH, 3)
            showRateAfter3Months =
                (calendar.compareTo(Calendar.getInstance(Locale.getDefault())) < 0)
        }
        if (!appRated && ((appOpenCount == 3 && this.preferencesRepository.isRatePromptAt3Pending()) ||
                    (this.preferencesRepository.isRatePromptAt7Pending() &&
                            appOpenCount == 7) || (this.preferencesRepository.isRatePromptAfter3MonthsPending() && showRateAfter3Months))
        ) {
            if (appOpenCount == 3) {
                this.preferencesRepository.setRatePromptAt3Pending(false)
            }
            if (appOpenCount == 7) {
                this.preferencesRepository.setRatePromptAt7Pending(false)
            }
            if (showRateAfter3Months) {
                this.preferencesRepository.setRatePromptAfter3MonthsPending(false)
            }
            // The time is stamped before the dialog appears, so every path through the dialogs
            // restarts the three-month wait.
            this.preferencesRepository.setLastRatePromptTime(Calendar.getInstance().timeInMillis)
            // The first dialog splits two ways: yes leads to the rating dialog, no leads to the
            // feedback dialog. None of the three dialogs can be cancelled by back or an outside
            // tap, so the user must press a button.
            val firstDialog = ConfirmDialog(
                this, null, getString(R.string.dialog_playstore_first),
                getString(R.string.yeah), getString(R.string.not_really)
            )
            firstDialog.setCancelable(false)
            firstDialog.setCanceledOnTouchOutside(false)
            firstDialog.setPositiveClickListener { view1: View? ->
                firstDialog.dismiss()
                val secondDialog =
                    ConfirmDialog(
                        this, null,
                        getString(R.string.dialog_playstore_second),
                        getString(R.string.sure),
                        getString(R.string.not_right_now)
                    )
                secondDialog.setCancelable(false)
                secondDialog.setCanceledOnTouchOutside(false)
                secondDialog.setPositiveClickListener { view2: View? ->
                    secondDialog.dismiss()
                    // Marked as rated once the user agrees, before the store opens, which blocks
                    // every later rating prompt.
                    this.preferencesRepository.setRatedApp(true)
                    openPlayStore()
                }
                secondDialog.setNegativeClickListener { view3: View? -> secondDialog.dismiss() }
                secondDialog.show()
            }
            firstDialog.setNegativeClickListener { view1: View? ->
                firstDialog.dismiss()
                // On the negative path the user is offered an email report instead of a rating.
                val thirdDialog =
                    ConfirmDialog(
                        this, null, getString(R.string.dialog_playstore_third),
                        getString(R.string.yes_please),
                        getString(R.string.not_right_now)
                    )
                thirdDialog.setCancelable(false)
                thirdDialog.setCanceledOnTouchOutside(false)
                thirdDialog.setPositiveClickListener { view5: View? ->
                    thirdDialog.dismiss()
                    // This string becomes the first line of the email body; the email's subject
                    // field comes from a separate resource in sendBugReportEmail.
                    val emailSubject =
                        getString(R.string.report_body_title)
                    sendBugReportEmail(emailSubject)
                }
                thirdDialog.setNegativeClickListener { view6: View? -> thirdDialog.dismiss() }
                thirdDialog.show()
            }
            firstDialog.show()
        }
    }

    /**
     * Tries the store app's market URI first. When no app handles it, the
     * ActivityNotFoundException branch opens the web page for the same package.
     */
    private fun openPlayStore() {
        val appPackageName = packageName
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    ("market://details?id=$appPackageName").toUri()
                )
            )
        } catch (anfe: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    ("https://play.google.com/store/apps/details?id=$appPackageName").toUri()
                )
            )
        }
    }

    /**
     * Each emitted value schedules the upgrade check; the value itself is not read.
     */
    private fun observeNavigationState() {
        val subscriptionEvent = this.navigationViewModel.getSubscribedLiveData()
        subscriptionEvent.observe(
            this
        ) { showAsSubscribed -> scheduleSubscriptionCheck() }
    }

    /**
     * Skipped for premium users or while prompts are disabled. Otherwise the check runs about one
     * second later on the main thread and reads preferences again at that time.
     */
    private fun scheduleSubscriptionCheck() {
        if (!this.preferencesRepository.isPremiumUser() && this.promptEnabled) {
            Handler(Looper.getMainLooper()).postDelayed({ this.checkAndShowPremiumUpgrade() }, 1000)
        }
    }

    /**
     * Shows the upgrade offer only when no session has been recorded yet, the prompt is enabled,
     * the one-shot show flag is still set, and the activity is not finishing.
     */
    private fun checkAndShowPremiumUpgrade() {
        val sessionCount = this.preferencesRepository.getSessionCount()
        if ((sessionCount == 0 && this.preferencesRepository.isUpgradePromptEnabled())) {
            if (this.preferencesRepository.shouldShowPremiumUpgrade() && !isFinishing) {
                showPremiumUpgradeDialog()
            }
        }
    }

    /**
     * isFinishing is tested again because this runs after the delay. The show flag is cleared
     * before showing, so the offer is not repeated even if showing it throws.
     */
    private fun showPremiumUpgradeDialog() {
        if (isFinishing) return

        preferencesRepository.setShowPremiumUpgrade(false)
        try {
            // With the flag on, a subscription dialog fragment is shown. Otherwise a
            // PremiumUpgradeDialog is shown, whose upgrade choice opens SubscriptionActivity and
            // whose dismiss choice does nothing.
            if (FeatureFlags.isSleepProgramEnabled()) {
                SubscriptionDialogFragment.newInstance()
                    .show(supportFragmentManager, "SleepProgramSubscriptionDialogFragmentTag")
            } else {
                val upgradePremiumDialog = PremiumUpgradeDialog()
                upgradePremiumDialog.registerListener(object : PremiumUpgradeDialog.Listener {
                    override fun onUpgradeSelected() {
                        val upgradeIntent = Intent(
                            this@BaseNavigationActivity,
                            SubscriptionActivity::class.java
                        )
                        startActivity(upgradeIntent)
                    }

                    override fun onDismissSelected() {
                    }
                })
                upgradePremiumDialog.show(supportFragmentManager, "PremiumUpgradeDialog")
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * Shows a full-screen dialog with send, learn-more and close buttons. Send and learn-more each
     * derive a code as the lowercase hex SHA-256 of the stored referral id. If SHA-256 is
     * unavailable, they fall back to a link without the code.
     */
    private fun showInviteFriendsDialog() {
        val inviteFriendsDialog = Dialog(this, android.R.style.Theme_Light)
        inviteFriendsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        inviteFriendsDialog.setContentView(R.layout.dialog_scaw_invite_friends)
        inviteFriendsDialog.show()
        inviteFriendsDialog.findViewById<View>(R.id.button_send_invites).setOnClickListener {
            val sendIntent = Intent()
            sendIntent.setAction(Intent.ACTION_SEND)
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.try_sleep_score_subject))
            // Holds the raw referral id; the hash is computed below from its UTF-8 bytes.
            val sha256 = this.preferencesRepository.getReferralId()
            val hash = sha256.toByteArray(StandardCharsets.UTF_8)
            try {
                val digest = MessageDigest.getInstance("SHA-256")
                val encodedHash = digest.digest(hash)
                val hexString = StringBuilder()
                for (byte1 in encodedHash) {
                    // Masking with 0xff maps a signed byte to 0..255, and the loop left-pads
                    // single digits, so each byte yields two hex characters. For example, byte -1
                    // gives ff and byte 10 gives 0a, and 32 digest bytes make 64 characters.
                    var hex = Integer.toHexString(0x00ff and byte1.toInt())
                    while (hex.length < 2) {
                        hex = 0.toString() + hex
                    }
                    hexString.append(hex)
                }
                // The shared text is the share message, a blank line, then a link carrying the hex
                // code as utm_source. trimIndent strips the common leading indentation of the raw
                // string.
                sendIntent
                    .putExtra(
                        Intent.EXTRA_TEXT,
                        """
                                     ${getString(R.string.share_message)}
                                     
                                     https://company.example/app/?utm_source=${hexString}&utm_medium=referral&utm_campaign=AppInvite
                                     """.trimIndent()
                    )
                sendIntent.setType("text/plain")
                startActivity(sendIntent)
            } catch (nsae: NoSuchAlgorithmException) {
                Timber.e(nsae)
                sendIntent
                    .putExtra(
                        Intent.EXTRA_TEXT,
                        """
                                     ${getString(R.string.share_message)}
                                     
                                     https://company.example/app
                                     """.trimIndent()
                    )
                sendIntent.setType("text/plain")
                startActivity(sendIntent)
            }
            // Runs after either branch has started its share activity, so the dialog closes in
            // both cases.
            inviteFriendsDialog.dismiss()
        }
        inviteFriendsDialog.findViewById<View>(R.id.button_learn_more).setOnClickListener {
            val sha256 = this.preferencesRepository.getReferralId()
            val hash = sha256.toByteArray(StandardCharsets.UTF_8)
            try {
                val digest = MessageDigest.getInstance("SHA-256")
                val encodedHash = digest.digest(hash)
                val hexString = StringBuilder()
                for (byte1 in encodedHash) {
                    var hex = Integer.toHexString(0x00ff and byte1.toInt())
                    while (hex.length < 2) {
                        hex = 0.toString() + hex
                    }
                    hexString.append(hex)
                }
                val intent = Intent(
                    this,
                    WebDisplayActivity::class.java
                )
                // String.format puts the hex code in place of %1$s, so it reaches the page shown
                // by WebDisplayActivity as the sscid parameter.
                intent.putExtra(
                    "url",
                    "https://company.example/help-a-child/?utm_source=app&sscid=%1\$s&utm_medium=referral&utm_campaign=AppInvite"
                        .format(hexString)
                )
                startActivity(intent)
            } catch (nsae: NoSuchAlgorithmException) {
                Timber.e(nsae)
                val intent = Intent(
                    this,
                    WebDisplayActivity::class.java
                )
                intent.putExtra("url", "https://company.example/help-a-child")
                startActivity(intent)
            }
            inviteFriendsDialog.dismiss()
        }
        inviteFriendsDialog.findViewById<View>(R.id.button_close)
            .setOnClickListener { view1: View? -> inviteFriendsDialog.dismiss() }
    }

    /**
     * The flag is cleared before the dialog is shown, so the dialog appears at most once whichever
     * button is chosen.
     */
    private fun showLocationEnableDialog() {
        this.preferencesRepository.setShowLocationDialog(false)

        val locationEnableDialog = Dialog(this, android.R.style.Theme_Light)
        locationEnableDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        locationEnableDialog.setContentView(R.layout.dialog_location_enable)
        locationEnableDialog.show()
        locationEnableDialog.findViewById<View>(R.id.btnLocationEnable).setOnClickListener {
            // Asks for coarse location through the platform permission dialog, tagged with request
            // code 2000, then closes this dialog.
            requestPermissions(arrayOf<String?>(Manifest.permission.ACCESS_COARSE_LOCATION), 2000)
            locationEnableDialog.dismiss()
        }
        locationEnableDialog.findViewById<View>(R.id.btnClose)
            .setOnClickListener { view1: View? -> locationEnableDialog.dismiss() }
    }

    /**
     * Shows an OK-only notice, registers the device again through the view model and clears both
     * update flags. The flags are cleared right after showing, without waiting for the user to tap
     * OK.
     */
    private fun showUpdatePopupAndReset() {
        val updateDialog = ConfirmDialog(
            this, getString(R.string.oh_snap),
            getString(R.string.update_popup_body), getString(R.string.ok), null
        )
        updateDialog.show()

        val registerDevice = navigationViewModel
        registerDevice.registerDevice(getApplicationContext())
        this.preferencesRepository.setUpdateRequired(false)
        this.preferencesRepository.setUpdatePopupPending(false)
    }

    /**
     * True when the profile's location flag or push flag differs from the current system state.
     * Location is compared with the coarse location grant, and push with whether notifications are
     * enabled for the app.
     */
    private fun isPermissionStateChanged(): Boolean {
        return (this.profile.isLocationPermission !=
                (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED) ||
                this.profile.isPushNotifications !=
                NotificationManagerCompat.from(
                    applicationContext
                ).areNotificationsEnabled())
    }

    /**
     * Only RESULT_OK advances the chain; any other result leaves the user on this screen without
     * moving to the next step.
     */
    private fun onOnboardingResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            startNextOnboardingScreen()
        }
    }

    private fun ignoreActivityResult(@Suppress("UNUSED_PARAMETER") result: ActivityResult?) {
    }

    /**
     * When either permission differs from the profile, stores the new location state and uploads
     * the profile. Only the location flag is rewritten before the upload; the push flag is sent as
     * profile holds it.
     */
    fun syncProfileIfPermissionsChanged() {
        if (isPermissionStateChanged()) {
            updateLocationPermission()
            uploadProfile()
        }
    }

    /**
     * Writes the current grant into profile and persists it through the view model before
     * uploadProfile builds the request from profile.
     */
    private fun updateLocationPermission() {
        profile.isLocationPermission =
            (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED)
        navigationViewModel.updateDataBase(this@BaseNavigationActivity.profile)
    }

    /**
     * Height and weight are nulled on the request data before sending. When data is null, nothing
     * is cleared and the request is still sent.
     */
    private fun uploadProfile() {
        val update = ProfileUpdateRequest(this.profile)
        val data = update.data
        data?.height = null
        data?.weight = null
        navigationViewModel.updateUserProfile(update)
    }

    // Makes sure the tracking log exists before it is attached
    private fun finishTrackingLog() {
        try {
            // The closing brackets go only into the attached copy (readTrackingLog), as
            // SleepLogWriter keeps appending events to this file.
            val file = File(filesDir, "TrackingSleepLog")
            // createNewFile returns false and leaves the file untouched when it already exists, so
            // existing log entries are kept.
            file.createNewFile()
        } catch (e: IOException) {
            Timber.e("File write failed: %s", e.toString())
        }
    }

    /**
     * Builds an email intent with the support address, a fixed subject resource, the diagnostics
     * body and the log copy as an attachment, then shows a chooser through chooserLauncher.
     */
    fun sendBugReportEmail(emailSubject: String) {
        // This must run before createLogAttachmentUri reads the log, so the file exists.
        finishTrackingLog()
        val email = Intent(Intent.ACTION_SEND)
        email.setType("*/*")
        email.setData(Uri.parse("mailto:"))
        email.putExtra(
            Intent.EXTRA_EMAIL,
            arrayOf<String?>("support@company.example")
        )
        email.putExtra(
            Intent.EXTRA_SUBJECT,
            getString(R.string.sleepscore_bug_report_email_subject)
        )
        email.putExtra(Intent.EXTRA_TEXT, buildReportBody(emailSubject))
        // These grants apply to the content URI attached below, so the app that receives the email
        // can open it.
        email.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        email.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        email.setType("message/rfc822")
        // createLogAttachmentUri returns null when copying or URI creation fails, in which case
        // this extra is null.
        email.putExtra(Intent.EXTRA_STREAM, createLogAttachmentUri())
        val chooserIntent = Intent.createChooser(email, getString(R.string.email_chooser_title))
        this.chooserLauncher.launch(chooserIntent)
    }

    /**
     * Copies the closed-off log into a new temp file under the external cache directory. It
     * returns a content URI for that file from FileProvider, using the authority packageName plus
     * .fileprovider. Any exception along the way is logged and null is returned.
     */
    private fun createLogAttachmentUri(): Uri? {
        var uri: Uri? = null
        try {
            // Each call creates a new, uniquely named temp file; earlier copies are not removed
            // here.
            val emailAttachment =
                File.createTempFile(
                    "TrackingSleepLog",
                    ".txt",
                    this.applicationContext.externalCacheDir
                )
            val log = readTrackingLog()
            val logWriter =
                BufferedWriter(FileWriter(emailAttachment))
            logWriter.write(log)
            logWriter.close()

            Timber.tag("FilePath to temp file")
                .d("File Path: %s", emailAttachment.getCanonicalPath())

            val file = File("", emailAttachment.canonicalPath)
            uri = FileProvider.getUriForFile(
                applicationContext,
                applicationContext.packageName + ".fileprovider",
                file
            )

            Timber.tag("FileProvider URI").d("%s", uri)
        } catch (e: Exception) {
            Timber.e(e)
        }
        return uri
    }

    /**
     * Reads the whole tracking log line by line and closes the list as described below. On a read
     * error, such as a missing file, whatever was read is kept and the ending is still added. For
     * example, an unreadable log trims to an empty string and yields just ]}\n.
     */
    private fun readTrackingLog(): String {
        val log = StringBuilder()
        try {
            val file = File(this.applicationContext.filesDir, "TrackingSleepLog")
            val fileInputStream = FileReader(file)
            val bufferedReader =
                BufferedReader(fileInputStream)
            var tempLine: String?
            while ((bufferedReader.readLine().also { tempLine = it }) != null) log.append(
                tempLine
            ).append('\n')
            bufferedReader.close()
        } catch (ioe: IOException) {
            Timber.e(ioe)
        }

        // The log ends in "{..}," (or in "]}" where an earlier report closed it): the trailing
        // separator is dropped and the closing brackets follow the last entry directly. For
        // example, "...{a}," becomes "...{a}]}\n".
        return log.toString().trimEnd().removeSuffix("]}").removeSuffix(",") + "]}\n"
    }
}
