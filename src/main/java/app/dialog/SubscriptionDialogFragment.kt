/*
 * Runs a full-screen sleep program upgrade screen that shows a price from billing product details
 * and starts purchases through BillingClientLifecycle. The BillingInfo view model's launch event
 * becomes a billing flow, purchases from the billing client go back to the view model, and its
 * success event opens a confirmation dialog. The view model is refreshed on each resume, and its
 * product list feeds the price text. Closing either hands off to a registered close listener or
 * dismisses the fragment, and a feature flag picks which follow-up dialogs open.
 */
package app.dialog

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.android.billingclient.api.ProductDetails
import com.ixnevex.drive.DriveApplication
import com.ixnevex.drive.R
import com.ixnevex.drive.billing.BillingClientLifecycle
import com.ixnevex.drive.billing.BillingInfo
import analytics.AnalyticsEvent
import analytics.AnalyticsFacade
import dialogs.ConfirmDialog
import app.databinding.DialogSleepProgramBaseBinding as SleepProgramUpgradeBinding
import app.util.AnalyticsLogger
import app.util.EventObserver
import app.util.FeatureFlags
import app.util.hasText
import javax.inject.Inject

class SubscriptionDialogFragment : DialogFragment() {
    companion object {
        fun newInstance() = SubscriptionDialogFragment()
    }

    @Inject
    lateinit var mDriveGoogleAnalytics: AnalyticsLogger
    @Inject
    lateinit var billingClientLifecycle: BillingClientLifecycle

    private lateinit var binding: SleepProgramUpgradeBinding
    private var closeListener: OnCloseListener? = null
    private val viewModel: BillingInfo by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs before any use of the lateinit fields, which observeViewModel and the
        // click handlers read later from onCreateView.
        DriveApplication.getAppComponent(DriveApplication.getInstance()).inject(this)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.GeneralFullScreenDialog)
        AnalyticsFacade.logEvent(AnalyticsEvent.DSDT_UPGRADE_SLEEP_PROGRAM_SCREEN_ENTERED)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = SleepProgramUpgradeBinding.inflate(inflater, container, false)
        binding = view
        // The binding gets the view model and view lifecycle owner before observers and listeners
        // are attached, since both read binding.
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        observeViewModel()
        bindClickListeners()

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Refreshed on every resume, so returning from the billing flow or a browser asks the view
        // model again.
        viewModel.refresh()
    }

    private fun bindClickListeners() {
        binding.closeButton.setOnClickListener {
            logEvent("SleepProgramUpgradeScreen_Close")
            AnalyticsFacade.logEvent(AnalyticsEvent.DSDT_UPGRADE_SLEEP_PROGRAM_SCREEN_CLOSED)
            // With the flag on, closing swaps this screen for SleepProgramUpgradeDialog created
            // with false and skips the close listener; with it off, close() decides.
            if (FeatureFlags.isEnabled()) {
                dismiss()
                val dialogFragment = SleepProgramUpgradeDialog.newInstance(false)
                dialogFragment.show(parentFragmentManager, "OneYearSleepProgramInfoDialogFragmentTAG")
            } else {
                close()
            }
        }
        binding.seeHowItWorksButton.setOnClickListener {
            logEvent("SleepProgramUpgradeScreen_SeeHowItWorks")
            AnalyticsFacade.logEvent(AnalyticsEvent.DSDT_UPGRADE_SLEEP_PROGRAM_SCREEN_HOW_IT_WORKS)
            if (FeatureFlags.isEnabled()) {
                val dialog = MoneyBackDialogFragment()
                dialog.show(parentFragmentManager, "GettingMoneyBackDialog")
            } else {
                val dialogFragment = SleepProgramUpgradeDialog.newInstance(true)
                dialogFragment.show(parentFragmentManager, "OneYearSleepProgramInfoDialogFragmentTAG")
            }
        }
        binding.enrollNowButton.setOnClickListener {
            // Only the annual period is set here; no billing call is made directly, and the flow
            // starts when the view model emits launchFlowEvent.
            viewModel.setBillingPeriod(BillingClientLifecycle.BillingPeriod.ANNUAL)
            AnalyticsFacade.logEvent(AnalyticsEvent.DSDT_UPGRADE_SLEEP_PROGRAM_SCREEN_ENROLL_NOW)
            logEvent("SleepProgramUpgradeScreen_EnrollNow")
        }
        binding.privacyPolicyButton.setOnClickListener {
            logEvent("1 Year Sleep Program Page Privacy Policy")
            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://vendor.example/legal/privacy-policy"))
            startActivity(browserIntent)
        }

        binding.termsOfServiceButton.setOnClickListener {
            logEvent("1 Year Sleep Program Terms of Service")
            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://vendor.example/legal/vendor-terms-of-service"))
            startActivity(browserIntent)
        }
    }

    private fun observeViewModel() {
        lifecycle.addObserver(billingClientLifecycle)
        viewModel.launchFlowEvent.observe(this) {
            billingClientLifecycle.launchBillingFlow(requireActivity(), it)
        }
        viewModel.errorEvent.observe(this, EventObserver { error ->
            val title = getString(error.title)
            val message = getString(error.message)
            showErrorDialog(title, message)
        })
        // Purchase updates loop back into the view model, which reports the result through
        // purchaseSuccess.
        billingClientLifecycle.purchases.observe(this) {
            viewModel.onPurchasesUpdated(it)
        }

        viewModel.purchaseSuccess.observe(this, EventObserver {
            if (it) {
                showConfirmationDialog()
            }
        })

        viewModel.productsLiveData.observe(this) {
            onProductsChanged(it)
        }
    }

    /**
     * Only the first product is used; a null or empty list leaves the price text unchanged.
     */
    private fun onProductsChanged(productDetails: List<ProductDetails>?) {
        if (productDetails.isNullOrEmpty()) {
            return
        }

        val product = productDetails[0]
        val priceInapp = product.oneTimePurchaseOfferDetails?.formattedPrice

        // Price of the first paid pricing phase of the first subscription offer
        val price = product.subscriptionOfferDetails?.get(0)?.let {
            // For phases of 0 micros (free trial) then 9,990,000 micros, the second phase is
            // picked; first throws NoSuchElementException if no phase has a positive price, and
            // get(0) throws on an empty offer list.
            val pricingPhase = it.pricingPhases?.pricingPhaseList?.first { phase ->
                phase.priceAmountMicros > 0
            }
            pricingPhase?.formattedPrice
        }

        // A one-time price wins over the subscription price; the boolean passed to setPrice is
        // true only for the one-time price.
        if (priceInapp.isNullOrEmpty()) {
            if (hasText(price)) {
                binding.priceText.setText(price)
                viewModel.setPrice(price, false)
            }
        } else {
            binding.priceText.text = priceInapp
            viewModel.setPrice(priceInapp, true)
        }

        if (hasText(price)) {
            // The free trial token comes from the subscription price even when the one-time price
            // is shown; the !! runs only after hasText(price) passed.
            viewModel.setFreeTrialToken(price!!)
        }
    }

    /**
     * The error dialog closes only through its button, as outside touches and back are disabled;
     * onComplete runs when it is dismissed.
     */
    private fun showErrorDialog(title: String, message: String, onComplete: (() -> Unit)? = null): ConfirmDialog {
        val dialog = ConfirmDialog(activity, title, message, getString(R.string.ok), null)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.setOnDismissListener {
            onComplete?.let { it() }
            dialog.dismiss()
        }
        dialog.show()

        return dialog
    }

    /**
     * Done dismisses the confirmation, then close() either notifies the close listener or
     * dismisses this fragment.
     */
    private fun showConfirmationDialog() {
        val dialog = Dialog(requireContext(), android.R.style.Theme_Light).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(R.layout.dialog_sub_confirmation)
            show()
        }

        dialog.findViewById<View>(R.id.button_sub_confirmation_done).setOnClickListener {
            dialog.dismiss()
            close()
        }
    }

    private fun logEvent(name: String) {
        mDriveGoogleAnalytics.logEvent(name, "PremiumAccess", "ButtonPress")
    }

    private fun close() {
        // When a listener is set, this fragment is not dismissed here, so the listener must handle
        // that.
        if (closeListener != null) {
            closeListener?.onClose()
        } else {
            dismiss()
        }
    }

    interface OnCloseListener {
        fun onClose()
    }

    fun setCloseListener(closeListener: OnCloseListener?) {
        this.closeListener = closeListener
    }
}
