/*
 * Developer-only screen that, in onCreate, asks the app component to inject this activity, shows
 * the stored subscription test token and id, and wires six buttons to test dialogs or activities.
 * Each click lambda hands the activity itself to a private handler as activityRef, and the handler
 * acts through it. The only mutable state is subscriptionIntentSent, which limits the test
 * subscription screen to one launch per instance of this activity.
 */
package com.ixnevex.drive.ui.developer

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView

import com.ixnevex.drive.DriveApplication
import com.ixnevex.drive.R
import com.ixnevex.drive.activities.DeveloperSettingsBaseActivity
import com.ixnevex.drive.ui.beta.BetaActivity
import com.ixnevex.drive.ui.day0.DayZeroReportActivity
import com.ixnevex.drive.ui.subscription.SubscriptionActivity

import app.dialog.PromoCodeOfferDialogFragment
import app.dialog.SleepDimensionsDialog

class DeveloperSettingsActivity : DeveloperSettingsBaseActivity() {

    /**
     * Set by the first tap on the test subscription button, and nothing in this class resets it,
     * so later taps start nothing.
     */
    private var subscriptionIntentSent = false

    override fun setUpExtras() {

    }

    private fun openPromoCodeDialog(activityRef: DeveloperSettingsActivity, view: View) {
        // Shows the promo code offer dialog with a fixed test title, tagged with its class name in
        // the fragment manager.
        PromoCodeOfferDialogFragment.newInstance(false,
                "Test Title")
                .show(activityRef.supportFragmentManager, "PromoCodeOfferDialogFragment")
    }

    private fun openBetaActivity(activityRef: DeveloperSettingsActivity, view: View) {
        val bundle = Bundle()
        // BetaActivity receives DEBUG=true through a Bundle copied into the intent's extras.
        bundle.putBoolean("DEBUG", true)
        val intent = Intent(activityRef, BetaActivity::class.java)
        intent.putExtras(bundle)
        activityRef.startActivity(intent)
    }

    private fun openTestSubscription(activityRef: DeveloperSettingsActivity, view: View) {
        // The check comes before the assignment below, so the first tap launches with the flag
        // still false and later taps find it true. Example: taps 1, 2 and 3 start exactly one
        // SubscriptionActivity.
        if (!activityRef.subscriptionIntentSent) {
            val intent = Intent(activityRef, SubscriptionActivity::class.java)
            // SubscriptionActivity receives a fixed TEST_KEY string extra.
            intent.putExtra("TEST_KEY",
                "com.ixnevex.drive.android.test")
            activityRef.startActivity(intent)
        }
        // Sits outside the if, so the flag stays true whether or not this call launched anything.
        activityRef.subscriptionIntentSent = true
    }

    private fun openByodActivity(activityRef: DeveloperSettingsActivity, view: View) {
        activityRef.startActivity(Intent(activityRef, ActivityBYOD::class.java))
    }

    private fun openDayZeroReport(activityRef: DeveloperSettingsActivity, view: View) {
        activityRef.startActivity(Intent(activityRef, DayZeroReportActivity::class.java))
    }

    private fun openSleepDimensionsDialog(activityRef: DeveloperSettingsActivity, view: View) {
        // Each tap builds and shows a new dialog instance.
        SleepDimensionsDialog().show(activityRef.supportFragmentManager, "SleepDimensionsDialog")
    }

    private lateinit var subscriptionTestToken: TextView
    private lateinit var subscriptionTestId: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The application's component injects this activity before the preference reads below.
        DriveApplication.getAppComponentOf(DriveApplication.getInstance()).inject(this)
        val betaJoinButton: Button = findViewById(R.id.btn_join)
        // Captured so each click lambda can pass this activity to its handler explicitly.
        val activityRef = this

        findViewById<Button>(R.id.btn_promo_code)
                .setOnClickListener { view ->
                    openPromoCodeDialog(activityRef, view)
                }

        subscriptionTestToken = findViewById(R.id.test_subscription_purchase_token)
        subscriptionTestId = findViewById(R.id.test_subscription_purchase_id)

        // The stored test token and id are read once, at creation, so later changes to the stored
        // values show only after the screen is recreated.
        subscriptionTestToken.text = preferencesRepository.getSubscriptionTestToken()
        subscriptionTestId.text = preferencesRepository.getSubscriptionTestId()

        betaJoinButton.setOnClickListener { view -> openBetaActivity(activityRef, view) }

        findViewById<Button>(R.id.btn_test_subscription)
                .setOnClickListener { view -> openTestSubscription(activityRef, view) }

        findViewById<Button>(R.id.btn_byod)
                .setOnClickListener { view -> openByodActivity(activityRef, view) }

        findViewById<Button>(R.id.btn_day_zero)
                .setOnClickListener { view -> openDayZeroReport(activityRef, view) }

        findViewById<Button>(R.id.btn_show_dimensions_dialog)
                .setOnClickListener { view -> openSleepDimensionsDialog(activityRef, view) }
    }

}
