/*
 * Hosts the settings area: it shows a menu fragment in one container, and each menu callback
 * either swaps another fragment into that container, starts another activity or web page, or shows
 * a dialog. On creation it injects dependencies, sets the layout and shows the menu. It then
 * registers the billing and view-model observers and asks the view model for product plans and the
 * user's plan. Plan tokens from the product plans decide which billing purchases get acknowledged,
 * and subscription results update the stored premium flag and the subscribed state. Two result
 * launchers continue work after another screen returns: one after profile completion, one after
 * the system app settings.
 */
package com.ixnevex.drive.ui.settings

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.ixnevex.drive.DriveApplication
import com.ixnevex.drive.R
import com.ixnevex.drive.activities.ProfileActivity
import com.ixnevex.drive.activities.ProfileCompletionActivity
import com.ixnevex.drive.activities.SettingsExtraActivity
import com.ixnevex.drive.activities.SleepScheduleActivity
import com.ixnevex.drive.activities.SonarDemoActivity
import com.ixnevex.drive.activities.TrackingTutorialActivity
import com.ixnevex.drive.activities.navigation.BaseNavigationActivity
import com.ixnevex.drive.billing.BillingClientLifecycle
import com.ixnevex.drive.persistence.tables.Profile
import com.ixnevex.drive.ui.BottomNavigationView
import com.ixnevex.drive.ui.web.WebDisplayActivity
import app.databinding.ProgressContainerBinding
import app.callback.SessionListener
import app.util.TrialCode
import analytics.AnalyticsEvent
import analytics.AnalyticsFacade
import dialogs.ConfirmDialog
import account.MyAccountFragment
import ui.deleteaccount.DeleteAccountFragment2 as DeleteAccountFragment
import ui.deleteaccount.DeleteAccountFragment as DeleteAccountSurveyFragment
import tortavex.TortaVexFragment
import app.session.CurrentPlanFragment
import java.util.Locale
import javax.inject.Inject
import settings.SettingsViewModel

/**
 * Implements the session callbacks as menu actions, so each callback name stands for the screen it
 * opens rather than any session event; the navigation callbacks such as openSettings and
 * openSleepSchedule come from the base navigation activity.
 */
class SettingsActivity : BaseNavigationActivity(), SessionListener {
    /**
     * Set by the injection call in onCreate, so it must not be read before that call; it is also
     * added as a lifecycle observer of this activity.
     */
    @Inject
    lateinit var billingClientLifecycle: BillingClientLifecycle

    private var binding: ProgressContainerBinding? = null

    private val viewModel: SettingsViewModel by viewModels { defaultViewModelProviderFactory }

    /**
     * Store tokens of the one-interval yearly and monthly plans; they stay null until productPlans
     * emits, and while null no purchase can match them.
     */
    private var yearPlanToken:String? = null
    private var monthPlanToken:String? = null

    /**
     * Status text from purchase and subscription checks goes here only while a dialog is held;
     * every use is a safe call, so a null field skips the message.
     */
    private var customAlertDialog: ConfirmDialog? = null

    private var shouldClearSession = false

    /**
     * Created once with the activity and placed in the container in onCreate; openSettings builds
     * a fresh menu fragment instead of reusing this one.
     */
    private val homeFragment = SettingsMenuFragment.create()

    /**
     * Receives the result of the profile completion screen; only RESULT_OK goes on to the sonar
     * demo, and a cancelled or failed result leaves the user here.
     */
    private val sonarDemoLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            startActivity(Intent(this, SonarDemoActivity::class.java))
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }
    }

    /**
     * The result code is ignored: any return from the system app settings rechecks permissions,
     * because the user may have changed them there.
     */
    private val appSettingsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        syncProfileIfPermissionsChanged()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inject dependencies
        DriveApplication.getAppComponent(DriveApplication.getInstance()).inject(this)

        AnalyticsFacade.logEvent( AnalyticsEvent.SETTINGS_SCREEN)
        // setup binding for this activity
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main_navigation_header)
        binding?.lifecycleOwner = this

        // Replacing with an empty tag means this menu cannot later be found by tag.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container,
                homeFragment,
                "")
            .commit()

        // Observers are registered before the loads below, so the view model's results are handled
        // by these observers.
        observeNavigationState()
        viewModel.loadProductSkus()
        viewModel.loadUserPlan()
    }

    /**
     * Tab listeners are set up again on every resume, not only once in onCreate.
     */
    override fun onResume() {
        super.onResume()
        BottomNavigationView.setupTabListeners(this)
        driveGoogleAnalytics.setScreen("SettingsTableViewController")
    }

    /**
     * The session is cleared before super.onStop, and clearSessionAndFinish also finishes this
     * activity.
     */
    override fun onStop() {
        if (shouldClearSession) {
            clearSessionAndFinish()
        }
        super.onStop()
    }

    private fun observeNavigationState() {
        // Adding the billing client as an observer ties its work to this activity's lifecycle.
        this.lifecycle.addObserver(billingClientLifecycle)
        // Acknowledge purchases that match the monthly or yearly plan
        billingClientLifecycle.purchases.observe(this) { purchases ->
            if (purchases.isEmpty()) {
                // With no purchases, a trial user gets the plan reloaded from the view model,
                // while any other user loses the premium flag.
                if (TrialCode.isTrial()) {
                    viewModel.loadUserPlan()
                } else {
                    preferencesRepository.hasPremium = false
                }
            } else {
                for (purchase in purchases) {
                    // Only the first product id of each purchase is compared with the plan tokens.
                    val productId = purchase.skus.first()
                    // A purchase list that arrives before the plans have set the tokens is not
                    // checked again when the plans arrive; it waits for the next purchases update.
                    if (productId == yearPlanToken || productId == monthPlanToken) {
                        customAlertDialog?.setMessage(getString(R.string.found))
                        viewModel.acknowledgePurchase(productId, purchase.purchaseToken)
                    }
                }
            }
        }

        // Later matching entries overwrite earlier ones, so the last month and last year plan in
        // the list win.
        this.viewModel.productPlans.observe(this) { list ->
            list.forEach {
                // The store name and interval are matched ignoring case, and only plans with an
                // interval count of 1 count. For example, a "year" plan with count 1 sets
                // yearPlanToken, while a "Year" plan with count 2 is skipped.
                if (it.appStoreName.equals("Google Play Store", true) && it.intervalCount == 1) {
                    if (it.interval.equals("Month", true)) {
                        monthPlanToken = it.appStorePlanToken
                    }

                    if (it.interval.equals("Year", true)) {
                        yearPlanToken = it.appStorePlanToken
                    }
                }
            }
        }

        this.viewModel.subscriptions.observe(this) { list ->
            driveDatabase.subscriptionDao().insertAll(list)
            for (subscription in list) {
                // Only the first subscription whose status is "Active" (any case) is used; the
                // break below ends the scan after it.
                if (subscription.status.equals("Active", true)) {
                    if (subscription.plan.name.contains("Premium")) {
                        customAlertDialog?.setMessage(getString(R.string.found))
                    } else {
                        customAlertDialog?.setMessage(getString(R.string.not_found))
                    }

                    preferencesRepository.hasPremium = !subscription.plan.name.contains("Premium")
                    // Subscribed is set to true when any feature has the REIMBURSABLE code;
                    // nothing here ever sets it back to false.
                    for (feature in subscription.plan.features) {
                        if (feature.code == "REIMBURSABLE") {
                            viewModel.setSubscribed(true)
                        }
                    }
                    break
                }
            }
        }

        // Messages name the view-model method that reported them; "getProductSKUs" is received but
        // does nothing, and any other name is ignored.
        this.viewModel.messages.observe(this) { method ->
            when (method) {
                "getProductSKUs" -> {
                }

                "checkSubscription" -> {
                    // A checkSubscription message counts as a failed subscription check, so it
                    // shows the not-found text and logs an unsuccessful login event.
                    customAlertDialog?.setMessage(getString(R.string.not_found))
                    driveGoogleAnalytics.logEvent("Login UnSuccessful",
                        "Login",
                        "Continue")
                }
            }
        }
    }

    override fun onSessionStarted() {
        // Report a bug
        AnalyticsFacade.logEvent(AnalyticsEvent.SETTINGS_REPORT_BUG)
        sendBugReportEmail(getString(R.string.report_body_title))
    }

    override fun onSessionCancelled() {
        // The profile must be complete before the sonar demo can start
        if (!Profile.isProfileValid(preferencesRepository.profile)) {
            sonarDemoLauncher.launch(Intent(this, ProfileCompletionActivity::class.java))
            overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right)
        } else {
            startActivity(Intent(this, SonarDemoActivity::class.java))
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }
    }

    override fun onSessionMessage(message: String) {
        // Let user know which optional permission is not granted
        val body: String = when {
            // The push permission name must match the whole message, ignoring case. The
            // phone-state name only has to start the message, and that check is case-sensitive.
            message.equals(getString(R.string.permission_name_push), ignoreCase = true) ->
                getString(R.string.permission_dialog_body_push)

            message.startsWith(getString(R.string.permission_name_read_phone_state)) ->
                getString(R.string.permission_dialog_body_read_phone_state)

            else -> getString(R.string.permission_dialog_body, message, message)
        }

        // The dialog cannot be dismissed by back or an outside touch, so the user has to choose
        // OK, which opens the app settings, or Cancel.
        val alertDialog = ConfirmDialog(this,
            getString(R.string.permission_dialog_title),
            body,
            getString(R.string.ok),
            getString(R.string.cancel)).apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            onOkClick { onPermissionDialogOk() }
            onCancelClick { dismissAlertDialog(this) }
        }

        alertDialog.show()
    }

    private fun dismissInviteDialog(dialog: Dialog) {
        dialog.dismiss()
    }


    private fun dismissAlertDialog(dialog: ConfirmDialog) {
        dialog.dismiss()
    }

    private fun onPermissionDialogOk() {
        openAppSettings()
    }

    /**
     * SettingsExtraActivity reads the page address and title from the "web_url" and "title"
     * extras.
     */
    private fun openSettingsExtra(title: String, webUrl: String) {
        val intent = Intent(this, SettingsExtraActivity::class.java).apply {
            putExtra("web_url", webUrl)
            putExtra("title", title)
        }
        startActivity(intent)
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    private fun openAppSettings() {
        val intent = Intent().apply {
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            // The package URI points the system details page at this app rather than at the
            // settings home page.
            data = Uri.fromParts("package", packageName, null)
        }
        // Starting it through appSettingsLauncher is what triggers the permission recheck when the
        // user comes back.
        appSettingsLauncher.launch(intent)
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    override fun onSessionPaused() {
        // Open the web portal in the browser
        val webUrlString = "https://portal.nightwell.example/"
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(webUrlString)))
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    override fun onSessionResumed() {
        // The invite dialog uses a light full theme with no title bar, and each of its buttons
        // dismisses it.
        val dialog = Dialog(this, android.R.style.Theme_Light).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(R.layout.dialog_scaw_invite_friends)
        }
        dialog.show()
        // The views are looked up only after setContentView, which puts them in the dialog.
        dialog.findViewById<View>(R.id.button_send_invites).setOnClickListener { sendInvite(dialog) }
        dialog.findViewById<View>(R.id.button_learn_more).setOnClickListener { openHelpAChild(dialog) }
        dialog.findViewById<View>(R.id.button_close).setOnClickListener { dismissInviteDialog(dialog) }
    }

    override fun onSessionStopped() {
        onBackPressed()
    }

    override fun onSessionError() {
        // Each fragment swap replaces whatever the container holds and does not add the
        // transaction to the back stack.
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.fragment_container,
            TortaVexFragment.create(),
            "TortaVexFragment")
        transaction.commit()
    }

    override fun onSessionReset() {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.fragment_container,
            DriveSettingsFragment(),
            "DailyReflectionFragment")
        transaction.commit()
    }

    /**
     * Only the first two letters of the locale tag are used. For example, "de-DE" gives "de" and
     * so "&lang=de", while "en-US" gives an empty string; that value is passed in as the web url
     * argument.
     */
    override fun onDemoStarted() {
        val tag = Locale.getDefault().toLanguageTag()
        val lang = tag.take(2)
        val params = if (lang == "de") "&lang=${lang}" else ""
        openSettingsExtra(getString(R.string.web_title_app_tour), params)
    }

    override fun onDemoStopped() {
        openSettingsExtra(getString(R.string.faqs), "https://nightwell.example/nightwell-app/faq")
    }

    override fun onAudioChanged() {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.fragment_container,
            DeleteAccountFragment.newInstance(),
            "DeleteAccountFragmentTag")
        transaction.commit()
    }

    override fun onBatteryChanged() {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.fragment_container,
            DeleteAccountSurveyFragment.newInstance(),
            "DeleteAccountSurveyFragment")
        transaction.commit()
    }


    /**
     * A new menu fragment replaces the current one, so menu state held by homeFragment is not
     * reused.
     */
    override fun openSettings() {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.fragment_container,
            SettingsMenuFragment.create(),
            "")
        transaction.commit()
    }

    override fun onTimeChanged() {
        openSettingsExtra(getString(R.string.web_title_terms_of_service), "https://nightwell.example/legal/nightwell-terms-of-service")
    }

    override fun openSleepSchedule() {
        driveGoogleAnalytics.logEvent("EditSleepSchedule", "Settings", "ButtonPress")
        startActivity(Intent(this, SleepScheduleActivity::class.java))
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    override fun onStorageChanged() {
        openSettingsExtra(getString(R.string.web_title_privacy), "https://nightwell.example/legal/privacy-policy")
    }

    override fun openTrackingTutorial() {
        startActivity(Intent(this, TrackingTutorialActivity::class.java))
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    override fun onProfileChanged() {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.fragment_container,
            MyAccountFragment.create(),
            "MyAccountFragmentTag")
        transaction.commit()
    }

    override fun onConfigChanged() {
        // Show the settings disclaimer full screen
        val dialog = Dialog(this, R.style.GeneralFullScreenDialog).apply {
            setContentView(R.layout.dialog_settings_disclaimer)
            // The window is stretched to full width and height after the content is set, so the
            // disclaimer fills the screen.
            window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        }
        val close = dialog.findViewById<ImageView>(R.id.dialog_settings_disclaimer_close)
        close.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    override fun onFocusChanged() {
        val intent = Intent(this, ProfileActivity::class.java)
        startActivity(intent)
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    override fun onUpdateComplete() {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.fragment_container, CurrentPlanFragment.newInstance(), "CurrentPlanFragmentTag")
        transaction.commit()
    }


    /**
     * Creates intent to send the invite friends
     * animates to new Activity
     */
    private fun sendInvite(dialog: Dialog) {
        // The share intent is sent as plain text with a subject, so the system offers any app that
        // accepts text.
        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.try_sleep_score_subject))
        sendIntent.putExtra(Intent.EXTRA_TEXT,
            "${getString(R.string.share_message)}\n\n" + "https://nightwell.example/nightwell-app/?utm_source=%1\$s" +
                    "&utm_medium=referral&utm_campaign=NightwellInvite")
        sendIntent.type = "text/plain"
        startActivity(sendIntent)
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        // The invite dialog is closed only after the share activity has been started.
        dialog.dismiss()
    }

    /**
     * WebDisplayActivity reads its page address from the "url" extra; the dialog is closed once
     * the page has been opened.
     */
    private fun openHelpAChild(dialog: Dialog) {
        val webDisplay = Intent(this, WebDisplayActivity::class.java).apply {
            putExtra("url",
                "https://nightwell.example/help-a-child/?utm_source=nw-app&sscid=%1\$s&utm_medium=referral&utm_campaign=NightwellInvite")
        }
        startActivity(webDisplay)
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        dialog.dismiss()
    }

    /**
     * Both flags default to false and are passed unchanged to the application's logout; finish
     * runs after the logout call returns.
     */
    fun clearSessionAndFinish(profileChanged: Boolean = false, isLogout: Boolean = false) {
        DriveApplication.getInstance().logOutUser(profileChanged, isLogout)

        finish()
    }
}
