/*
 * Runs a subscription paywall that offers a monthly and an annual plan, driven by the base
 * activity's billing view model and an injected billing client lifecycle. onCreate injects
 * dependencies, reads the launch extras and registers the LiveData observers. It then builds the
 * auto-scrolling plan carousel and the click listeners, and finally either starts a test
 * subscription or queries products. A tap becomes a buy event that launches the billing flow;
 * purchase updates go back to the view model, and a premium grant opens a confirmation dialog that
 * finishes with RESULT_OK. Feature flags choose a two-page, four-page or default three-page
 * carousel, which changes the page wrap, preloading, stepper dots and the price labels.
 */
package com.ixnevex.drive.ui.subscription

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.Window
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.viewpager2.widget.ViewPager2
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.ixnevex.drive.DriveApplication
import com.ixnevex.drive.R
import com.ixnevex.drive.activities.navigation.GoToSleepActivity
import com.ixnevex.drive.activities.navigation.GuideActivity
import com.ixnevex.drive.billing.BillingClientLifecycle
import com.ixnevex.drive.models.ErrorDialog
import com.ixnevex.drive.models.TestSubscription
import com.ixnevex.drive.ui.BaseActivity
import analytics.AnalyticsEvent
import analytics.AnalyticsFacade
import app.databinding.PlanFragmentBinding
import dialogs.ConfirmDialog
import pager.PlanPagerAdapter
import app.util.AnalyticsLogger
import app.util.EventObserver
import app.util.FeatureFlags
import app.util.TrialCode
import app.util.hasText
import app.util.setGone
import app.util.setVisible
import javax.inject.Inject

class SubscriptionActivity : BaseActivity() {
    @Inject
    lateinit var mDriveGoogleAnalytics: AnalyticsLogger

    private lateinit var binding: PlanFragmentBinding
    @Inject
    lateinit var billingClientLifecycle: BillingClientLifecycle

    /**
     * Read from the launch extras in onCreate; back navigation checks it before resumeToGoToSleep.
     */
    private var deepLink: Boolean = false
    private var resumeToGoToSleep: Boolean = false

    /**
     * True when the TEST_KEY extra is not blank, which makes onCreate start a test subscription
     * instead of querying products.
     */
    private var hasTestKey: Boolean = false
    /**
     * Bound to the main looper so the carousel runnable changes views on the UI thread; onPause
     * and onStop clear everything posted to it.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var testKey = ""

    /**
     * Moves the carousel forward one page and wraps to the first page after the last, then posts
     * itself again, so it keeps running until its callbacks are removed. For example, the default
     * carousel has pages 0 to 2, so from page 2 it jumps back to 0.
     */
    private val autoScrollRunnable = object : Runnable {
        override fun run() {
            val currentItem = binding.pagerView.currentItem
            // Last page index of the default three-page carousel.
            val paidItemSize = 2

            binding.pagerView.currentItem = when {
                FeatureFlags.isTwoPageCarousel() -> if (currentItem == 1) 0 else currentItem + 1
                FeatureFlags.isFourPageCarousel() -> if (currentItem == 3) 0 else currentItem + 1
                else -> if (currentItem == paidItemSize) 0 else currentItem + 1
            }
            handler.postDelayed(this, 4000) // Scroll every 4 seconds
        }
    }

    /**
     * Called from onResume, so the carousel first moves 4 seconds after the screen returns;
     * onPause has already cleared the handler, so each resume starts a single chain.
     */
    private fun scheduleAutoScroll() {
        handler.postDelayed(autoScrollRunnable, 4000)
    }

    /**
     * Runs on the premium-granted event; the isFinishing check skips the dialog when the activity
     * is already closing.
     */
    private fun showConfirmationDialog() {
        if (isFinishing) return

        // Clears the premium prompt preference once premium is granted, before the dialog is
        // shown.
        preferencesRepository.setShowPremiumPrompt(false)
        val dialog = Dialog(this, android.R.style.Theme_Light)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_sub_confirmation)
        dialog.show()

        // Only this button closes the flow, returning RESULT_OK to the caller.
        dialog.findViewById<View>(R.id.button_sub_confirmation_done)
            .setOnClickListener { view: View ->
                dialog.dismiss()
                setResult(RESULT_OK)
                finish()
            }
    }

    /**
     * Sends the given name together with two fixed strings to the injected analytics logger.
     */
    private fun trackButtonPress(name: String) {
        mDriveGoogleAnalytics.trackEvent(name, "PremiumAccess", "ButtonPress")
    }


    /**
     * cancelContainer buys the monthly plan and manageContainer the annual one, whatever their
     * names suggest. Each tap only asks the view model for a purchase; the billing flow starts
     * when the buy event observer fires.
     */
    private fun setupClickListeners() {
        binding.cancelContainer.setOnClickListener {
            billingViewModel.buySubscription(BillingClientLifecycle.SubscriptionPlan.MONTHLY)
            AnalyticsFacade.logEvent(AnalyticsEvent.SUBSCRIPTION_EVT, "Monthly")
            trackButtonPress("Unlock Nightwell Premium Monthly")
        }

        binding.manageContainer.setOnClickListener {
            billingViewModel.buySubscription(BillingClientLifecycle.SubscriptionPlan.ANNUAL)
            AnalyticsFacade.logEvent(AnalyticsEvent.SUBSCRIPTION_EVT, "Annual")
            trackButtonPress("Unlock Nightwell Premium Yearly")
        }

        // The done button buys the annual plan only under the two-page carousel. Otherwise it gets
        // no listener here, so it is hidden.
        if (FeatureFlags.isTwoPageCarousel()) binding.doneButton.setOnClickListener {
            billingViewModel.buySubscription(BillingClientLifecycle.SubscriptionPlan.ANNUAL)
            AnalyticsFacade.logEvent(AnalyticsEvent.SUBSCRIPTION_EVT, "Annual")
            trackButtonPress("Unlock Nightwell Premium Yearly")
        } else binding.doneButton.setGone()

        // subtitleText opens the privacy policy and priceText the terms of service, both as
        // ACTION_VIEW intents handled by another app.
        binding.subtitleText.setOnClickListener {
            trackButtonPress("Unlock Nightwell Premium Page Privacy Policy")
            val url = "https://vendor.example/legal/privacy-policy"
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            startActivity(intent)
        }
        binding.priceText.setOnClickListener {
            trackButtonPress("Unlock Nightwell Premium Page Terms of Service")
            val urlString = "https://vendor.example/legal/terms-of-service"
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(urlString))
            startActivity(intent)
        }

        // Opens a full-screen information dialog that its done button simply dismisses.
        binding.footerText.setOnClickListener {
            AnalyticsFacade.logEvent(AnalyticsEvent.SUBSCRIPTION_EVT, "LearnMore")
            val dialog = Dialog(this, android.R.style.Theme_Light)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.dialog_subscription_info)
            dialog.show()

            dialog.findViewById<View>(R.id.button_sub_info_done).setOnClickListener { view: View ->
                dialog.dismiss()
            }
        }
    }

    private fun observeViewModels() {
        // Lets the billing client lifecycle receive this activity's lifecycle events.
        lifecycle.addObserver(billingClientLifecycle)
        val buyEventData = billingViewModel.buyEvent()
        // The view model builds the flow parameters, and the billing client launches the purchase
        // UI against this activity.
        buyEventData.observe(
            this
        ) { params: BillingFlowParams -> billingClientLifecycle.launchBillingFlow(this, params) }
        val data = billingViewModel.errorEvent()
        // Error titles and messages arrive as resource ids and are turned into strings here.
        data.observe(
            this, EventObserver { errorMessage: ErrorDialog ->
                showAlertDialog(
                    getString(errorMessage.title),
                    getString(errorMessage.message)
                )
            }
        )

        // Purchase updates from the billing client go back to the view model, which reports a
        // grant through premiumGrantedEvent.
        val listData = billingClientLifecycle.purchaseUpdateEvent()
        listData.observe(
            this,
            { purchases: List<Purchase> ->
                billingViewModel.registerPurchases(
                    purchases
                )
            }
        )

        val premiumLiveData = billingViewModel.premiumGrantedEvent()
        premiumLiveData.observe(
            this, EventObserver { isPremiumGranted ->
                if (isPremiumGranted) {
                    showConfirmationDialog()
                }
            }
        )

        val premiumSKUData = billingClientLifecycle.productDetailsList()
        premiumSKUData.observe(
            this
        ) { newSKUs: List<ProductDetails>? ->
            val sku = (newSKUs?.getOrNull(0) ?: return@observe)

            billingViewModel.setProductDetails(sku)
        }
        // A test subscription stores its token and id in preferences and logs them. It then
        // finishes without calling setResult, so the caller gets Android's default
        // RESULT_CANCELED.
        val testSubscriptionData = billingViewModel.testSubscriptionEvent()
        testSubscriptionData.observe(
            this
        ) { testSubscription: TestSubscription ->
            preferencesRepository.setTestPurchaseToken(testSubscription.purchaseToken)
            preferencesRepository.setTestPurchaseId(testSubscription.purchaseId)
            DriveApplication.getInstance()
                .log("testPurchaseToken - " + testSubscription.purchaseToken)

            DriveApplication.getInstance()
                .log("testPurchaseSKUs - " + testSubscription.purchaseId)
            finish()
        }

        val trialCodeData = billingClientLifecycle.trialCodeEvent()
        trialCodeData.observe(
            this
        ) { trialCode: String ->
            when {
                // A month code shows months, with a singular string for exactly one month; for
                // example, a code parsed to 3 shows the months string with 3. Any other code is
                // read as a number of days.
                TrialCode.isMonthCode(trialCode) -> {
                    val month = TrialCode.parseMonths(trialCode)
                    binding.freeTrialText.text = when (month) {
                        1 -> getString(R.string.get_premium_free_for_one_month)
                        else -> getString(R.string.get_premium_free_for_d_months, month)
                    }

                }
                else -> {
                    val day = TrialCode.parseTrialDays(trialCode)
                    binding.freeTrialText.text = getString(R.string.get_premium_free_for_d_days, day)
                }
            }
            // Set for both month and day trials.
            binding.statusText.text = getString(R.string.billing_will_begin_after_your_free_trial)
        }

        billingViewModel.primaryProductDetails().observe(
            this
        ) { skuList: List<ProductDetails>? ->

            if (skuList.isNullOrEmpty()) return@observe
            // Only the first primary product is used.
            val skuDetails = skuList[0]
            // Null when the product has no one-time purchase offer, which leaves the subscription
            // price to be used.
            val oneTimePrice = skuDetails.oneTimePurchaseOfferDetails?.formattedPrice
            val price = skuDetails.formattedPriceOf()

            // The one-time price takes precedence over the subscription price
            if (FeatureFlags.isTwoPageCarousel()) {
                if (oneTimePrice.isNullOrEmpty()) {
                    if (price.hasText()) {
                        binding.endDateLabel.text = price
                        // The flag tells the view model whether the shown price is a one-time
                        // price.
                        billingViewModel.setDisplayedPrice(price, false)
                    }
                } else {
                    binding.endDateLabel.text = oneTimePrice
                    billingViewModel.setDisplayedPrice(oneTimePrice, true)
                }
            }

            // Set whatever the carousel flag is, whenever a paid subscription phase has a price.
            if (price.hasText()) {
                billingViewModel.setPrimaryPrice(price!!)
            }

        }

        // The secondary product's label comes from its first paid subscription phase only.
        billingViewModel.secondaryProductDetails().observe(
            this
        ) { productDetailsList: List<ProductDetails>? ->
            if (productDetailsList.isNullOrEmpty()) return@observe

            val s = productDetailsList[0].formattedPriceOf()
            if (s.hasText()) {
                billingViewModel.setSecondaryPrice(s!!)
            }

        }
    }

    /**
     * The dialog cannot be cancelled by back or an outside touch, so only its OK button closes it;
     * the optional callback runs on dismiss.
     */
    private fun showAlertDialog(
        title: String,
        message: String,
        callback: (() -> Unit)? = null
    ) : ConfirmDialog {
        val confirmDialog = ConfirmDialog(
            this,
            title,
            message,
            getString(R.string.ok),
            null,
        )
        confirmDialog.setCanceledOnTouchOutside(false)
        confirmDialog.setCancelable(false)
        confirmDialog.setOnDismissListener { dialog: DialogInterface? ->
            callback?.invoke()
            confirmDialog.dismiss()
        }
        confirmDialog.show()
        return confirmDialog
    }


    /**
     * The deep link wins over resumeToGoToSleep when both are set. Only the last branch sets
     * RESULT_CANCELED, and every branch finishes the activity.
     */
    override fun onBackPressed() {
        mDriveGoogleAnalytics.trackEvent(
            "Unlock Nightwell Premium Page Cancel", "PremiumAccess", "Cancel")

        if (deepLink) {
            val guideActivityIntent = Intent(this, GuideActivity::class.java)
            guideActivityIntent.putExtra("KEY_BOOLEAN_IS_DEEPLINK", true)
            startActivity(guideActivityIntent)
        } else if (resumeToGoToSleep) {
            val intent = Intent(this, GoToSleepActivity::class.java)
            startActivity(intent)
        } else {
            val result = RESULT_CANCELED
            setResult(result)
        }

        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before anything reads the injected fields; observeViewModels relies on
        // billingClientLifecycle.
        DriveApplication.getAppComponentOf(DriveApplication.getInstance()).inject(this)
        binding = DataBindingUtil.setContentView(
            this, R.layout.activity_subscription
        )
        // The layout reads billingViewModel directly; setting the lifecycle owner lets its
        // LiveData bindings refresh.
        binding.billingInfo = billingViewModel
        binding.lifecycleOwner = this

        val bundle = intent.extras
        // Without extras, the flags stay false and testKey stays empty, so products are queried.
        if (bundle != null) {
            deepLink = bundle.getBoolean("KEY_BOOLEAN_IS_DEEPLINK", false)
            resumeToGoToSleep = bundle.getBoolean("KEY_BOOLEAN_RESUME_TO_GOTOSLEEP", false)
            testKey = bundle.getString("TEST_KEY", "")
            hasTestKey = testKey.isNotBlank()
        }

        AnalyticsFacade.logEventWithProperties(
            AnalyticsEvent.SUBSCRIPTION_SCREEN,
            mapOf(
                "Flow" to "Onboarding",
                "Parent" to "BedtimePushModal"
            )
        )

        // Observers are registered before products are queried or a test subscription starts, so
        // those results reach the screen.
        observeViewModels()
        setupViewPager()
        setupClickListeners()


        if (hasTestKey) {
            billingViewModel.startTestSubscription(testKey)
        } else {
            billingViewModel.queryProducts()
        }
    }

    private fun setupViewPager() {
        when {
            // The two-page carousel hides the third and fourth stepper dots; the four-page
            // carousel shows the fourth; the default leaves the layout as it is.
            FeatureFlags.isTwoPageCarousel() -> {
                binding.ivStepperCarousel3.setGone()
                binding.ivStepperCarousel4.setGone()
            }
            FeatureFlags.isFourPageCarousel() -> binding.ivStepperCarousel4.setVisible()
        }

        binding.pagerView.apply {
            adapter = PlanPagerAdapter(supportFragmentManager, lifecycle)
            // Each limit equals the page count minus one, so the pages on either side of the
            // current one stay built: four pages give 3, two give 1, the default three give 2.
            offscreenPageLimit = when {
                FeatureFlags.isFourPageCarousel() -> 3
                FeatureFlags.isTwoPageCarousel() -> 1
                else -> 2
            }
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)
                    // When the user starts dragging, the pending auto-scroll is dropped and posted
                    // again after 6 seconds, so it does not jump pages right away.
                    if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                        handler.removeCallbacks(autoScrollRunnable)
                        val scroll = 6000L
                        handler.postDelayed(autoScrollRunnable, scroll)
                    }
                }

                // Exactly the dot whose index matches the position is marked selected; all the
                // others are reset.
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    binding.ivStepperCarousel1.background = ContextCompat.getDrawable(
                        this@SubscriptionActivity, when (position) {
                            0 -> R.drawable.circle_stepper_selected
                            else -> R.drawable.circle_stepper_default
                        }
                    )
                    binding.ivStepperCarousel2.background = ContextCompat.getDrawable(
                        this@SubscriptionActivity, when (position) {
                            1 -> R.drawable.circle_stepper_selected
                            else -> R.drawable.circle_stepper_default
                        }
                    )
                    binding.ivStepperCarousel3.background = ContextCompat.getDrawable(
                        this@SubscriptionActivity, when (position) {
                            2 -> R.drawable.circle_stepper_selected
                            else -> R.drawable.circle_stepper_default
                        }
                    )
                    binding.ivStepperCarousel4.background = ContextCompat.getDrawable(
                        this@SubscriptionActivity, when (position) {
                            3 -> R.drawable.circle_stepper_selected
                            else -> R.drawable.circle_stepper_default
                        }
                    )
                }
            })
        }
    }

    override fun onPause() {
        super.onPause()
        // Passing null removes every pending runnable, which stops the carousel while the screen
        // is not in front.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onResume() {
        super.onResume()
        scheduleAutoScroll()
        mDriveGoogleAnalytics.trackScreen("UnlockPremiumViewController")
    }

    override fun onStop() {
        super.onStop()
        handler.removeCallbacksAndMessages(null)
    }

    companion object

}

// Formatted price of the first paid pricing phase of the first subscription offer
private fun ProductDetails.formattedPriceOf(): String? {
    // Phases priced at zero are skipped; for example, a free trial phase followed by a paid phase
    // yields the paid phase's formatted price.
    return subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.first {
        it.priceAmountMicros > 0
    }?.formattedPrice
}
