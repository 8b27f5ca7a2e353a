/*
 * Shows a full-screen promo offer whose title and button label come from the fragment arguments.
 * Its subtitle shows a subscription price fetched through the BillingInfo view model. onCreate
 * attaches the view model's billing observer to the fragment lifecycle and watches the product
 * details. The first paid pricing phase of the first product is pushed back with updatePrice, and
 * the price LiveData observed in onCreateDialog writes it into the subtitle. Redeem and skip each
 * notify the optional listener, then dismiss.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.viewModels
import com.android.billingclient.api.ProductDetails
import com.ixnevex.drive.DriveApplication
import com.ixnevex.drive.R
import com.ixnevex.drive.billing.BillingInfo
import app.util.hasText

class PromoCodeOfferDialogFragment : AppCompatDialogFragment() {

    /**
     * This is not stored in the arguments, so the caller has to set it again after recreation;
     * while it is null, both buttons only dismiss.
     */
    var listener: PromoCodeOfferListener? = null
    private val viewModel: BillingInfo by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DriveApplication.getAppComponent(DriveApplication.getInstance()).inject(this)
        observeData()
    }

    private fun observeData() {
        // Adding the observer to the lifecycle lets the billing observer follow the fragment's
        // lifecycle events from creation onward.
        lifecycle.addObserver(viewModel.billingObserver)

        // Observe SKU details
        viewModel.skuDetailsListLiveData.observe(this) { skuDetailsList -> this.onSkuDetailsResponse(skuDetailsList) }
    }

    private fun onSkuDetailsResponse(skuDetailsList: List<ProductDetails>?) {
        if (skuDetailsList == null || skuDetailsList.isEmpty()) {
            return
        }

        // Only the first product and its first subscription offer are read, and any null along the
        // chain makes the price null.
        val pricingPhases = skuDetailsList[0].getSubscriptionOfferDetails()?.get(0)?.pricingPhases?.pricingPhaseList
        // This skips free phases such as a trial, where priceAmountMicros is 0. For example, with
        // phases of 0 and 4990000 micros, the second phase's formatted price is chosen.
        val price = pricingPhases?.first { item -> item.priceAmountMicros > 0 }?.formattedPrice

        if (!hasText(price)) {
            return
        }

        // updatePrice feeds the price LiveData that onCreateDialog observes to fill the subtitle.
        viewModel.updatePrice(price!!)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(activity as Context)
        dialog.setContentView(R.layout.fragment_promo_code_offer)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.window?.decorView?.setBackgroundResource(R.drawable.promo_bg)
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        // Uses the fragment as lifecycle owner. Prices without text are ignored, so the layout's
        // own subtitle stays until a real price arrives.
        viewModel.price.observe(this) { priceForStagePeriod: String? ->
            if (!hasText(priceForStagePeriod)) {
                return@observe
            }
            (dialog.findViewById<View>(R.id.dialog_promo_code_sub_title) as AppCompatTextView).text =
                getString(R.string.promo_code_offer_dialog_price_body, priceForStagePeriod)
        }
        (dialog.findViewById<View>(R.id.dialog_promo_code_info_main_title) as AppCompatTextView).text =
            requireArguments().getString("ARGUMENT_DIALOG_TITLE", "")

        val confirmButton = dialog.findViewById<Button>(R.id.dialog_promo_code_info_redeem_button)
        // Plan promo codes show the continue label and all other codes the redeem label; the flag
        // defaults to false when it is missing.
        confirmButton.text = getString(
            if (requireArguments().getBoolean("ARGUMENT_IS_PLAN_PROMO_CODE", false)) R.string.continue_button else R.string.redeem
        )
        confirmButton.setOnClickListener {
            if (null != listener) {
                listener!!.onRedeem()
            }
            dialog.dismiss()
        }
        dialog.findViewById<AppCompatTextView>(R.id.dialog_promo_code_skip_button)
            .setOnClickListener {
                if (null != listener) {
                    listener!!.onSkip()
                }
                dialog.dismiss()
            }
        return dialog
    }

    interface PromoCodeOfferListener {
        fun onSkip()
        /**
         * onRedeem has an empty default body, so an implementer only has to provide onSkip.
         */
        fun onRedeem() {}
    }

    companion object {
        fun newInstance(
            isPlanPromoCode: Boolean, title: String
        ): PromoCodeOfferDialogFragment {
            val dialogFragment = PromoCodeOfferDialogFragment()
            val args = Bundle()
            args.putBoolean("ARGUMENT_IS_PLAN_PROMO_CODE", isPlanPromoCode)
            args.putString("ARGUMENT_DIALOG_TITLE", title)
            dialogFragment.arguments = args
            return dialogFragment
        }
    }
}
