/*
 * Drives subscription purchases through Play Billing from a ViewModel. Plan tokens and prices are
 * loaded first from the local database and then from the repository's cached plans. The purchase
 * methods then take the first monthly or annual product that BillingClientLifecycle exposes, build
 * BillingFlowParams and publish them once on billingFlow. When purchase results come back, the
 * code logs analytics, stores and uploads each purchase, and signals completion on subscription.
 * annualSku, monthlySku and the price LiveData are shared state: plan loading and setSku write
 * them, and the purchase paths read them. Plans must therefore be loaded before a purchase can
 * find its product. The members at the end only forward to these flows under other names.
 */
package com.ixnevex.drive.billing

import analytics.AnalyticsEvent
import analytics.AnalyticsFacade
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.branch.referral.util.BRANCH_STANDARD_EVENT
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.ixnevex.drive.DriveApplication
import com.ixnevex.drive.R
import com.ixnevex.drive.models.ErrorDialog
import com.ixnevex.drive.models.TestSubscription
import com.ixnevex.drive.persistence.DriveDatabase
import com.ixnevex.drive.persistence.tables.SubscriptionData
import com.ixnevex.drive.persistence.tables.SubscriptionPlans
import app.billing.containsSku
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import app.dalvinex.AppPreferences
import api.SleepScoreRepository
import app.util.AnalyticsLogger
import app.util.BranchEvents
import app.util.Event
import app.util.FeatureFlags
import app.util.SingleLiveEvent
import app.util.ValueHelper

class BillingInfo : ViewModel() {
    /**
     * Injected by the init block, which must run before the lines that read it; reading this
     * lateinit property first would throw.
     */
    @Inject
    lateinit var billingClientLifecycle: BillingClientLifecycle

    @Inject
    lateinit var mDriveGoogleAnalytics: AnalyticsLogger

    @Inject
    lateinit var mDriveDatabase: DriveDatabase

    @Inject
    lateinit var preferencesRepository: AppPreferences

    /**
     * Set by setSku and never cleared here. While true, onPurchasesUpdated also emits
     * testSubscription and an extra completion event.
     */
    private var pendingPurchase = false
    /**
     * Created directly rather than injected. It supplies the cached plan list and receives
     * purchase uploads.
     */
    private val sleepScoreRepository = SleepScoreRepository()
    /**
     * Stays empty until setSku or plan loading assigns a token. An empty SKU skips the Play detail
     * query in getProductSKUsFromServer.
     */
    var annualSku = ""
    var monthlySku = ""

    /**
     * Assigned in init as the same LiveData objects BillingClientLifecycle holds, so this
     * ViewModel sees whatever that class posts to them.
     */
    private val purchases: MutableLiveData<List<Purchase>>
    val monthlyProducts: MutableLiveData<List<ProductDetails>>
    val annualProducts: MutableLiveData<List<ProductDetails>>
    /**
     * A single-shot event, so one set of params reaches its observer only once.
     */
    val billingFlow = SingleLiveEvent<BillingFlowParams>()
    private val purchaseSku = SingleLiveEvent<String>()
    /**
     * Wrapped in Event so a dialog posted once is not shown again when observers resubscribe.
     */
    private val errorDialogMutable = MutableLiveData<Event<ErrorDialog>>()
    val errorDialog: LiveData<Event<ErrorDialog>> = errorDialogMutable

    /**
     * Seeded in init from getSessionTokenPreference when that preference is non-empty. Plan
     * loading and updatePrice overwrite it later.
     */
    private val priceMutable = MutableLiveData<String>()
    val price: LiveData<String> = priceMutable

    private val monthlyPriceMutable = MutableLiveData<String>()
    val monthlyPrice: LiveData<String> = monthlyPriceMutable

    private val annualPriceMutable = MutableLiveData<String>()
    val annualPrice: LiveData<String> = annualPriceMutable

    /**
     * Starts false. updatePrice can only switch it to true, never back to false.
     */
    private val enabledMutable = MutableLiveData(false)
    val enabled: LiveData<Boolean> = enabledMutable


    // --- THIS IS THE LIVE EVENT FOR SUBSCRIPTION COMPLETED ---
    private val subscriptionMutable = MutableLiveData(Event(false))
    /**
     * Starts as Event(false), so observers get a non-granted value before any purchase.
     */
    val subscription: LiveData<Event<Boolean>> = subscriptionMutable

    /**
     * Holds only the last purchase handled while pendingPurchase is true.
     */
    private val testSubscriptionMutable = MutableLiveData<TestSubscription>()
    val testSubscription: LiveData<TestSubscription> = testSubscriptionMutable


    init {
        // Injection has to come first: the next lines read the lateinit billingClientLifecycle and
        // preferencesRepository.
        DriveApplication.getAppComponentOf(DriveApplication.getInstance()
        ).inject(this)
        purchases = billingClientLifecycle.purchases
        monthlyProducts = billingClientLifecycle.monthlyProducts
        annualProducts = billingClientLifecycle.annualProducts
        if (preferencesRepository.getSessionTokenPreference().isNotEmpty()) {
            priceMutable.value = preferencesRepository.getSessionTokenPreference()
        }
    }

    fun setAnnualPrice(annualSkuDetailsPrice: String) {
        DriveApplication.getInstance().logMessage("setAnnualPrice: $annualSkuDetailsPrice")
        annualPriceMutable.value = annualSkuDetailsPrice
    }

    fun setMonthlyPrice(monthSkuDetailsPrice: String) {
        DriveApplication.getInstance().logMessage("setMonthlyPrice: $monthSkuDetailsPrice")
        monthlyPriceMutable.value = monthSkuDetailsPrice
    }

    /**
     * A null price is ignored entirely, enable flag included. Otherwise the price is persisted,
     * then shown. Example: updatePrice("9.99", true) stores and shows "9.99" and sets enabled to
     * true, while updatePrice(null, true) changes nothing.
     */
    fun updatePrice(price: String?, enable: Boolean = false) {
        price?.let {
            preferencesRepository.setPrice(it)
            priceMutable.value = it
            if (enable) {
                enabledMutable.value = enable
            }
        }
    }

    /**
     * Records the SKU in the annual or monthly slot (annual by default), marks a pending purchase,
     * and asks the billing client for that product's details.
     */
    fun setSku(sku: String, isAnnual: Boolean = true) {
        if (isAnnual) {
            annualSku = sku
        } else {
            monthlySku = sku
        }
        pendingPurchase = true
        billingClientLifecycle.queryProductDetails(sku)
    }


    /**
     * Always uses the first subscription offer's token. If that token is null, the single list
     * entry is null.
     */
    fun startBillingFlow(productDetails: ProductDetails) {
        val offerToken = productDetails?.subscriptionOfferDetails?.get(0)?.offerToken
        val productDetailsParamsList = listOf(
            offerToken?.let {
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(productDetails)
                    .setOfferToken(it)
                    .build()
            }
        )
        val billingFlowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(productDetailsParamsList)
            .build()
        // Setting value rather than posting means this must be called on the main thread.
        billingFlow.value = billingFlowParams
    }

    /**
     * A SKU that containsSku finds among the current purchases is emitted on purchaseSku instead
     * of being bought again. Otherwise buyBySku starts a new flow. Any plan other than MONTHLY is
     * treated as annual.
     */
    fun onPurchaseRequested(purchaseTime: BillingClientLifecycle.SubscriptionPlan) {
        if (purchaseTime == BillingClientLifecycle.SubscriptionPlan.MONTHLY) {
            if (containsSku(purchases.value, monthlySku)) {
                purchaseSku.value = monthlySku
            } else {
                buyBySku(monthlySku, purchaseTime)
            }
        } else {
            if (containsSku(purchases.value, annualSku)) {
                purchaseSku.value = annualSku
            } else {
                buyBySku(annualSku, purchaseTime)
            }
        }
    }

    /**
     * The product comes from the plan type, not from sku, which only appears in the log. Example:
     * MONTHLY while monthlyProducts is null or empty logs the SKU and returns without publishing a
     * flow.
     */
    fun buyBySku(sku: String, purchaseTime: BillingClientLifecycle.SubscriptionPlan) {
        val productDetails: ProductDetails?
        if (purchaseTime == BillingClientLifecycle.SubscriptionPlan.MONTHLY) {
            productDetails =
                monthlyProducts.value?.getOrNull(0)
        } else {
            productDetails = annualProducts.value?.getOrNull(0)
        }
        if (productDetails == null) {
            DriveApplication.getInstance().logMessage("Could not find SkuDetails to make purchase. SKU:" + sku)
            Logger.logError("Could not find SkuDetails to make purchase. SKU:" + sku)
            return
        }
        val offerToken = productDetails?.subscriptionOfferDetails?.get(0)?.offerToken
        val productDetailsParamsList = listOf(
            offerToken?.let {
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(productDetails)
                    .setOfferToken(it)
                    .build()
            }
        )

        val billingFlowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(productDetailsParamsList)
            .build()

        // Set new billing flow parameters.
        billingFlow.value = billingFlowParams
    }


    /**
     * Reads the plan table synchronously on the caller's thread and only starts a load when it
     * holds nothing.
     */
    fun fetchPlansIfEmpty() {
        val existingSubscriptionPlans =
            mDriveDatabase.subscriptionPlanDao().subscriptionPlans
        if (existingSubscriptionPlans.isNullOrEmpty()) {
            getProductSKUsFromServer()
        }
    }

    fun getProductSKUsFromServer() {
        viewModelScope.launch {
            // This first pass runs on viewModelScope's main dispatcher, so it sets LiveData values
            // directly.
            val existingSubscriptionPlans = mDriveDatabase.subscriptionPlanDao().subscriptionPlans
            if (existingSubscriptionPlans != null && existingSubscriptionPlans.isNotEmpty()) {
                for (plans in existingSubscriptionPlans) {
                    // Token comparisons here are case-sensitive. The cached pass below ignores
                    // case.
                    if (plans.subscriptionPlan != null && plans.subscriptionPlan!!.interval.equals(
                            "Month",
                            ignoreCase = true
                        )
                    ) {
                        // A monthly plan counts only when its token equals
                        // preferencesRepository.appVersion. The monthly SKU and price are taken
                        // from that plan.
                        if (ValueHelper.booleanOrFalse(plans.subscriptionPlan!!.appStorePlanToken?.equals(
                                preferencesRepository.appVersion
                            ))
                        ) {
                            monthlySku =
                                if (plans.subscriptionPlan!!.appStorePlanToken != null) plans.subscriptionPlan!!.appStorePlanToken!! else ""
                            monthlyPriceMutable.value =
                                plans.subscriptionPlan!!.price.toString()
                        }
                    } else if (plans.subscriptionPlan != null && plans.subscriptionPlan!!.interval.equals(
                            "Year",
                            ignoreCase = true
                        )
                    ) {
                        // A yearly plan counts only when its token equals
                        // preferencesRepository.appTimezone.
                        if (ValueHelper.booleanOrFalse(plans.subscriptionPlan!!.appStorePlanToken?.equals(
                                preferencesRepository.appTimezone
                            ))
                        ) {
                            annualSku =
                                if (plans.subscriptionPlan!!.appStorePlanToken != null) plans.subscriptionPlan!!.appStorePlanToken!! else ""
                            // When FeatureFlags.isPricingOverride() is on, the annual price shown
                            // is left as it was and only the SKU changes.
                            if (!FeatureFlags.isPricingOverride()) {
                                priceMutable.value = plans.subscriptionPlan!!.price.toString()
                            }
                        }
                    }
                }
            }
            // Repository and database work moves to the IO dispatcher, so LiveData updates inside
            // use postValue.
            withContext(Dispatchers.IO) {
                val cachedSubscriptionPlans =
                    sleepScoreRepository.cachedSubscriptionPlans()
                if (cachedSubscriptionPlans != null) {
                    // Clears subscriptionDao's table before matching plans are written through
                    // subscriptionPlanDao.
                    mDriveDatabase.subscriptionDao().deleteAll()
                    for (plan in cachedSubscriptionPlans) {
                        var isInsertEntity = false
                        // Plans from any other store are neither matched nor stored. Example: a
                        // "google play store" plan whose token equals appTimezone, ignoring case,
                        // becomes the annual SKU and price and is inserted.
                        if (plan.appStoreName.equals("Google Play Store", ignoreCase = true)) {
                            if (plan.appStorePlanToken.equals(
                                    preferencesRepository.appTimezone,
                                    ignoreCase = true
                                )
                            ) {
                                annualSku = plan.appStorePlanToken!!
                                priceMutable.postValue(plan.price.toString())
                                isInsertEntity = true
                            } else if (plan.appStorePlanToken.equals(
                                    preferencesRepository.appVersion,
                                    ignoreCase = true
                                )
                            ) {
                                monthlySku = plan.appStorePlanToken!!
                                monthlyPriceMutable.postValue(
                                    plan.price.toString())
                                isInsertEntity = true
                            }
                        }
                        if (isInsertEntity) {
                            mDriveDatabase.subscriptionPlanDao()
                                .insert(SubscriptionPlans(subscriptionPlan = plan))
                        }
                    }
                    // Details are queried only for slots that got a token, from this pass or the
                    // earlier one.
                    if (monthlySku.isNotEmpty()) {
                        billingClientLifecycle.queryMonthlyDetails(monthlySku)
                    }
                    if (annualSku.isNotEmpty()) {
                        billingClientLifecycle.queryAnnualDetails(annualSku)
                    }
                } else {
                    // A null cached plan list shows the connection error dialog and leaves the
                    // SKUs and prices unchanged.
                    errorDialogMutable.postValue(Event(
                        ErrorDialog(
                            R.string.connection_error_title,
                            R.string.connection_error_body
                        )
                    ))
                }
            }
        }
    }


    fun observePlayStorePurchaseAsync() {
        // Runs the billing client's purchase sync on the IO dispatcher, tied to this ViewModel's
        // lifetime.
        viewModelScope.launch(Dispatchers.IO) {
            billingClientLifecycle.observePlayStorePurchases()
        }
    }

    /**
     * An empty list is logged as a cancel and nothing else. A non-empty list counts as a
     * successful purchase.
     */
    fun onPurchasesUpdated(purchases: List<Purchase>) {
        DriveApplication.getInstance().logMessage("purchaseUpdate - $purchases")
        if (purchases.isNotEmpty()) {
            if (pendingPurchase) {
                for (purchase in purchases) {
                    val token: String = purchase.purchaseToken
                    val productType = purchase.skus.first()
                    // setValue requires the main thread, so this method must be called there.
                    testSubscriptionMutable.value = TestSubscription(token, productType)
                }
                subscriptionMutable.postValue(Event(true))
            }

            // The outcome is decided by the first purchase's first SKU only. Example: with
            // annualSku "a" and a purchase of ["m"], "MonthlySuccess" is tracked.
            val outcome = if (purchases.first().skus.first() == annualSku) {
                "AnnualSuccess"
            } else {
                "MonthlySuccess"
            }

            AnalyticsFacade.track(AnalyticsEvent.SUBSCRIPTION_EVT, outcome)
            mDriveGoogleAnalytics.logEvent(
                "Unlock SleepScore Premium Buy Success",
                "PremiumAccess",
                "Allow"
            )

            BranchEvents.trackBranchEvent(BRANCH_STANDARD_EVENT.SUBSCRIBE)

            preferencesRepository.setUserFlagC(false)

            // Each purchase is saved with isUploaded already true, then sent to the repository.
            for (purchase in purchases) {
                val userToken: String = purchase.purchaseToken
                val planToken = purchase.skus.first()
                val entity = SubscriptionData()
                entity.appStorePlanToken = planToken
                entity.appStoreUserToken = userToken
                entity.isUploaded = true
                mDriveDatabase.subscriptionDataDao().insert(entity)
                sleepScoreRepository.uploadSubscription(planToken, userToken)
            }

            subscriptionMutable.postValue(Event(true))
        } else {
            mDriveGoogleAnalytics.logEvent(
                "Unlock SleepScore Premium Buy Cancel",
                "PremiumAccess",
                "Cancel"
            )
        }
    }

    // The members below are the names SubscriptionActivity, BaseActivity and the paywall dialogs
    // use for the flows above. The annual plan is the primary one, the monthly plan the secondary.

    /** Called by every screen (BaseActivity): syncs the Play Store purchases. */
    fun initialize() {
        // Forwards to observePlayStorePurchaseAsync.
        observePlayStorePurchaseAsync()
    }

    /** Loads the plans (cache, then server) and queries their Play details. */
    fun queryProducts() {
        // queryProducts and refresh both run the same full reload.
        getProductSKUsFromServer()
    }

    fun refresh() {
        getProductSKUsFromServer()
    }

    /**
     * Goes through onPurchaseRequested, so a SKU that is already owned is not bought again.
     */
    fun buySubscription(plan: BillingClientLifecycle.SubscriptionPlan) {
        onPurchaseRequested(plan)
    }

    /** A test key is bought as a pending purchase: its details start the billing flow. */
    fun startTestSubscription(testKey: String) {
        // Uses setSku's default, so the test key is stored as the annual SKU.
        setSku(testKey)
    }

    /**
     * Forwards to startBillingFlow.
     */
    fun setProductDetails(productDetails: ProductDetails) {
        startBillingFlow(productDetails)
    }

    /**
     * Forwards to onPurchasesUpdated.
     */
    fun registerPurchases(purchases: List<Purchase>) {
        onPurchasesUpdated(purchases)
    }

    /**
     * Read-only views of the private LiveData, under the names the screens use.
     */
    fun buyEvent(): LiveData<BillingFlowParams> = billingFlow

    fun errorEvent(): LiveData<Event<ErrorDialog>> = errorDialog

    fun premiumGrantedEvent(): LiveData<Event<Boolean>> = subscription

    fun testSubscriptionEvent(): LiveData<TestSubscription> = testSubscription

    /**
     * Primary means annual and secondary means monthly, as with the price setters below.
     */
    fun primaryProductDetails(): LiveData<List<ProductDetails>> = annualProducts

    fun secondaryProductDetails(): LiveData<List<ProductDetails>> = monthlyProducts

    /**
     * The flag only ever turns enabled on, and a null price leaves both values untouched.
     */
    fun setDisplayedPrice(price: String?, isOneTimePrice: Boolean) {
        updatePrice(price, isOneTimePrice)
    }

    /**
     * Forwards to setAnnualPrice.
     */
    fun setPrimaryPrice(price: String) {
        setAnnualPrice(price)
    }

    /**
     * Forwards to setMonthlyPrice.
     */
    fun setSecondaryPrice(price: String) {
        setMonthlyPrice(price)
    }

    /** A one-time (special offer) price was shown. */
    val isSpecialOffer: LiveData<Boolean> = enabled

    /** The price shown under the primary plan. */
    val endDate: LiveData<String> = price

    // Names the paywall dialogs (SubscriptionDialogFragment, PromoCodeOfferDialogFragment) use.
    val billingObserver: BillingClientLifecycle get() = billingClientLifecycle

    /**
     * Getter views of the same LiveData as the methods above, so both naming sets observe one
     * source.
     */
    val launchFlowEvent: LiveData<BillingFlowParams> get() = billingFlow

    val errorEvent: LiveData<Event<ErrorDialog>> get() = errorDialog

    val purchaseSuccess: LiveData<Event<Boolean>> get() = subscription

    /**
     * Both this and skuDetailsListLiveData expose the annual products only.
     */
    val productsLiveData: LiveData<List<ProductDetails>> get() = annualProducts

    val skuDetailsListLiveData: LiveData<List<ProductDetails>> get() = annualProducts

    /**
     * MONTHLY maps to the monthly plan, and every other period maps to the annual plan.
     */
    fun setBillingPeriod(period: BillingClientLifecycle.BillingPeriod) {
        onPurchaseRequested(
            if (period == BillingClientLifecycle.BillingPeriod.MONTHLY) BillingClientLifecycle.SubscriptionPlan.MONTHLY
            else BillingClientLifecycle.SubscriptionPlan.ANNUAL
        )
    }

    /**
     * Same behaviour as setDisplayedPrice.
     */
    fun setPrice(price: String?, isOneTimePrice: Boolean) {
        updatePrice(price, isOneTimePrice)
    }

    /** The subscription price behind the free trial (the annual plan's). */
    fun setFreeTrialToken(price: String) {
        // Forwards to setAnnualPrice.
        setAnnualPrice(price)
    }
}
