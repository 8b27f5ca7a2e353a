/*
 * Shows a full-screen upgrade prompt whose upgrade button text follows the trial code published by
 * the injected billing lifecycle, and reports the user's choice to analytics and to an optional
 * listener. onCreate must inject dependencies and attach the billing lifecycle before
 * onCreateDialog builds the views that the trial-code observer and click handlers write to. Each
 * resume logs the modal event again and refreshes the billing view model.
 */
package app.dialog

import analytics.AnalyticsEvent
import analytics.AnalyticsFacade
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.Button
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.viewModels
import app.util.TrialCode
import com.ixnevex.drive.DriveApplication
import com.ixnevex.drive.R
import com.ixnevex.drive.billing.BillingClientLifecycle
import com.ixnevex.drive.billing.BillingInfo
import javax.inject.Inject

class PremiumUpgradeDialog: AppCompatDialogFragment() {

    private lateinit var btnYes: Button
    /**
     * Stays null until registerListener is called; without a listener, both buttons still log
     * their event and dismiss.
     */
    private var listener : Listener? = null

    /** Reference to the BillingClientLifecycle singleton which prepares BillingClient, starts a billing connection,
     * and handles purchases and acknowledgements. */
    @Inject lateinit var billingClientLifecycle: BillingClientLifecycle

    private val viewModel: BillingInfo by viewModels()

    override fun onCreate(savedInstanceState: Bundle?){
        super.onCreate(savedInstanceState);
        val appComponent = DriveApplication.getAppComponentOf(DriveApplication.getInstance())
        appComponent.inject(this)
        // Must follow inject, since reading the lateinit billingClientLifecycle earlier throws
        // UninitializedPropertyAccessException.
        lifecycle.addObserver(billingClientLifecycle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val params = ArrayList<Array<String>>().apply{
            add(arrayOf("Flow", "Onboarding"))
            add(arrayOf("Parent", "GuideScreen"))
        }
        AnalyticsFacade.logEventWithParams(AnalyticsEvent.SUBSCRIBE_NOW_MODAL, params)

        val dialog = Dialog(activity as Context, android.R.style.Theme_Light)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_premium_upgrade)

        btnYes = dialog.findViewById(R.id.btnUpgradePremium)
        btnYes.setOnClickListener { onUpgradeClicked(it) }

        // This call chain observes the trial code on the billing client (BillingClientLifecycle)
        val billingClientLifecycle = billingClientLifecycle
        // btnYes is assigned above so this callback can relabel it; the observer is tied to the
        // fragment's lifecycle and stops once the fragment is destroyed.
        billingClientLifecycle.trialCode().observe(this) { trialCode ->
            btnYes.setText(getString(R.string.try_free_for_d_days, TrialCode.toDays(trialCode)))
        }

        val closeButton = dialog.findViewById<Button>(R.id.btnClose)
        closeButton.setOnClickListener { onDismissClicked(it) }

        return dialog
    }

    override fun onResume() {
        super.onResume()

        trackGuideScreenView()

        // Runs on every resume, not only the first, so returning to the dialog refreshes billing
        // info again.
        viewModel.refresh()
    }

    /**
     * Passing null clears the listener, so later clicks notify nobody.
     */
    fun registerListener(listener: Listener?) {
        this.listener = listener
    }

    /**
     * The event is logged and the listener notified before dismiss() closes the dialog.
     */
    private fun onUpgradeClicked(view: View) {
        AnalyticsFacade.logEvent(AnalyticsEvent.SUBSCRIBE_NOW_YES)
        listener?.onUpgradeSelected()
        dismiss()
    }

    /**
     * Unlike the upgrade path, the listener is notified here before the event is logged.
     */
    private fun onDismissClicked(view: View) {
        listener?.onDismissSelected()
        AnalyticsFacade.logEvent(AnalyticsEvent.SUBSCRIBE_NOW_NO)
        dismiss()
    }

    interface Listener {
        fun onUpgradeSelected()
        fun onDismissSelected()
    }

    companion object

    /**
     * Goal: Tracks the view to the user guide screen from the parent
     * Called: OnResume of the fragment
     * Returns: unit
     */
    private fun trackGuideScreenView() {
        val params = ArrayList<Array<String>>().apply {
            add(arrayOf("Flow", "Onboarding"))
            add(arrayOf("Parent", "GuideScreen"))
        }
        AnalyticsFacade.logEventWithParams(AnalyticsEvent.SUBSCRIBE_NOW_MODAL, params)
    }
}
