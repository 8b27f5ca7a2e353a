/*
 * Wraps a Play Billing client whose life follows a lifecycle owner: onCreate builds and connects
 * it, and onDestroy ends a ready connection and clears it, so client calls are skipped while it is
 * null. Purchase results come from the purchase listener or from queryPurchaseAsync and go through
 * processPurchases. That method keeps only PURCHASED entries, publishes them to two observables
 * and requests acknowledgement for each one. Product queries post their lists to productDetails,
 * or to monthlyProducts or annualProducts according to the requested period, and the free pricing
 * phase of an annual product is published as freeTrialToken. Results are written with setValue, so
 * they must arrive on the main thread, which observePlayStorePurchases arranges for the purchase
 * query.
 */
package com.ixnevex.drive.billing

import android.app.Activity
import analytics.AnalyticsEvent
import analytics.AnalyticsFacade
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.util.SingleLiveEvent
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryPurchasesAsync
import com.ixnevex.drive.DriveApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger

/**
 * Sets up a [SingleLiveEvent] that can be accessed from the UI.
 *
 * BillingClient 생성 및 Google Play 구독 만료여부 체크 (구매 정보 조회)목적
 */
class BillingClientLifecycle(private val app: DriveApplication) :
    DefaultLifecycleObserver, PurchasesUpdatedListener, BillingClientStateListener,
    PurchasesResponseListener {

    /**
     * 결제가 정상적으로 완료된 결과를 반환한다.
     */
    val purchases: SingleLiveEvent<List<Purchase>> = SingleLiveEvent()
    /**
     * Holds the billing period string of the free pricing phase found on an annual product, and is
     * set only by processSkuDetailsResponse.
     */
    val freeTrialToken: SingleLiveEvent<String> = SingleLiveEvent()
    /**
     * Set to true only when Play answers OK to an acknowledgement; failures go to analytics and
     * are not published here.
     */
    val acknowledged: SingleLiveEvent<Boolean> = SingleLiveEvent()
    /**
     * Purchases that are already acknowledged or not yet PURCHASED are skipped, so a pending
     * purchase is acknowledged only on a later update that reports it as completed.
     */
    private fun acknowledgePurchase(purchase: Purchase) {
        val acknowledgePurchaseParams =
            AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()

        if (purchase.isAcknowledged) return
        if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) return

        // With a null client the request is dropped and neither analytics event is logged.
        billingClient?.acknowledgePurchase(
            acknowledgePurchaseParams
        ) { billingResult ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                AnalyticsFacade.instance.log(AnalyticsEvent.PLAY_STORE_ACKNOWLEDGE_PURCHASE_SUCCESS)
                acknowledged.value = true
            } else {
                AnalyticsFacade.instance.log(AnalyticsEvent.PLAY_STORE_ACKNOWLEDGE_PURCHASE_FAILED)
            }
        }
    }

    /**
     * Receives the same filtered list as purchases on every processPurchases call.
     */
    val purchasesLiveData: MutableLiveData<List<Purchase>> = MutableLiveData()

    /**
     * Nullable because it exists only between onCreate and a destroy that finds the connection
     * ready.
     */
    private var billingClient: BillingClient? = null

    /**
     * Filled by processSkuDetailsResponse according to the BillingPeriod passed with the query,
     * while productDetails is filled only by queryProductDetails.
     */
    val monthlyProducts = MutableLiveData<List<ProductDetails>>()
    val annualProducts = MutableLiveData<List<ProductDetails>>()
    val productDetails =
        MutableLiveData<List<ProductDetails>>()

    /**
     * Registering this object as the purchase listener routes the outcome of launchBillingFlow to
     * onPurchasesUpdated; pending purchases are allowed here and filtered out later by state.
     */
    private fun createBillingClient(): BillingClient {
        return BillingClient.newBuilder(app.applicationContext)
            .setListener(this@BillingClientLifecycle).enablePendingPurchases()
            .build()
    }

    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchasesList: MutableList<Purchase>
    ) {
        // The response code is not checked; whatever list arrives is filtered by purchase state in
        // processPurchases.
        processPurchases(purchasesList)
    }


    /**
     * The setup result is ignored and nothing reconnects after a disconnect, so isReady stays
     * false until a later onCreate builds a new client.
     */
    override fun onBillingSetupFinished(billingResult: BillingResult) {
    }

    override fun onBillingServiceDisconnected() {
    }


    /**
     * Only OK with a non-null list or USER_CANCELED changes published state; any other error
     * leaves the previous values in place.
     */
    override fun onQueryPurchasesResponse(
        billingResult: BillingResult,
        list: List<Purchase>?
    ) {
        //billingResult는 결제 정보를 query 하면서 발생하는 오류를 말한다. 이를 위해 OK면 성공 아니면 오류로 나눠서 처리한다
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK
            && list != null
        ) {

            processPurchases(list)
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            // Publishes an empty list so that observers see no completed purchases.
            processPurchases(emptyList())
        }
    }

    private fun processPurchases(purchaseList: List<Purchase>) {
        // For example, three purchases with one PENDING publish two entries and lead to two
        // acknowledgement attempts.
        val completedPurchases =
            purchaseList.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
        purchases.value = completedPurchases
        purchasesLiveData.value = completedPurchases

        for (x: Purchase in completedPurchases) {
            //acknowledge되지 않은 결제이면 acknowledge 처리를 해준다
            acknowledgePurchase(x)
        }
    }


    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)

        // Create a new BillingClient in onCreate().
        // Since the BillingClient can only be used once, we need to create a new instance
        //  after ending the previous connection to the Google Play Store in onDestroy().
        billingClient = createBillingClient()
        // A freshly built client is not yet connected, so this normally starts the connection,
        // whose result arrives in onBillingSetupFinished.
        if (billingClient?.isReady == false) {
            billingClient?.startConnection(this)
        }
    }

    /**
     * Queries subscriptions only, through the suspending extension, and feeds the result into the
     * same handler the listener interface uses.
     */
    suspend fun queryPurchaseAsync() {
        val subsParams =
            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()
        val res = billingClient?.queryPurchasesAsync(subsParams)

        if (res != null) {
            this.onQueryPurchasesResponse(res.billingResult, res.purchasesList)

            // The first raw entry goes to acknowledgePurchase again, and its guards skip it when
            // it is acknowledged or not PURCHASED.
            if (!res.purchasesList.isEmpty()) {
                acknowledgePurchase(res.purchasesList[0])
            }
        }
    }


    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)

        // If the billing client is instantiated and is ready, then end the connection
        // to BillingClient in onDestroy().
        if (billingClient?.isReady == true) {
            billingClient?.endConnection()
            billingClient = null
        }
    }

    /**
     * Returns Play's response code, or BILLING_UNAVAILABLE when there is no client; a client that
     * is not ready is only logged and the launch still goes ahead.
     */
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): Int {
        if (billingClient?.isReady == false) {
            Logger.log("launchBillingFlow: BillingClient is not ready")
        }
        var billingResult = billingClient?.launchBillingFlow(activity, params)
        return billingResult?.responseCode ?: BillingClient.BillingResponseCode.BILLING_UNAVAILABLE
    }

    /**
     * Selects which LiveData processSkuDetailsResponse fills and whether a free trial may be
     * published.
     */
    enum class BillingPeriod {
        ANNUAL, MONTHLY
    }

    enum class SubscriptionPlan {
        MONTHLY, ANNUAL
    }

    /** Queries the Play Store purchases; LiveData are set on the main thread. */
    suspend fun observePlayStorePurchases() {
        // The query runs on Main so that the setValue calls reached from onQueryPurchasesResponse
        // happen on the main thread.
        withContext(Dispatchers.Main) {
            queryPurchaseAsync()
        }
    }

    fun purchaseUpdateEvent(): LiveData<List<Purchase>> = purchases

    fun productDetailsList(): LiveData<List<ProductDetails>> = productDetails

    /**
     * This method and trialCode both expose the same freeTrialToken as read-only LiveData.
     */
    fun trialCodeEvent(): LiveData<String> = freeTrialToken

    fun trialCode(): LiveData<String> = freeTrialToken

    /**
     * Posts the returned list without checking the response code, so an error can publish an empty
     * list.
     */
    fun queryProductDetails(productId: String) {
        val productList: MutableList<QueryProductDetailsParams.Product> = ArrayList()
        productList.add(
            QueryProductDetailsParams.Product.newBuilder()
                .setProductType(BillingClient.ProductType.SUBS)
                .setProductId(productId)
                .build()
        )
        val params: QueryProductDetailsParams =
            QueryProductDetailsParams.newBuilder().setProductList(productList)
                .build()
        billingClient?.queryProductDetailsAsync(
            params
        ) { billingResult, productDetailsList ->
            productDetails.value = productDetailsList
        }
    }

    fun queryAnnualDetails(productId: String){
        querySkuDetails(productId, BillingPeriod.ANNUAL)
    }

    fun queryMonthlyDetails(productId: String){
        querySkuDetails(productId, BillingPeriod.MONTHLY)
    }
    /**
     * Builds a single-product SUBS query and passes the period through the callback, so the
     * response knows which LiveData to fill.
     */
    private fun querySkuDetails(productId: String, billingPeriod: BillingPeriod) {
        DriveApplication.getInstance().logMessage("querySkuDetails:${productId} ")

        var skuList = ArrayList<QueryProductDetailsParams.Product>()

                    skuList.add(QueryProductDetailsParams.Product.newBuilder().setProductId(productId)
                        .setProductType(BillingClient.ProductType.SUBS).build())

        val params =
            QueryProductDetailsParams.newBuilder()
        params.setProductList(skuList)
        billingClient?.queryProductDetailsAsync(params.build()) {billingResult,productDetailsList ->
            processSkuDetailsResponse(billingResult, productDetailsList, billingPeriod)
        }
    }

    private fun processSkuDetailsResponse(
        billingResult: BillingResult,
        productDetailsList: List<ProductDetails>?,
        billingPeriod: BillingPeriod
    ) {
        // On OK a null list returns early and publishes nothing.
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                if (productDetailsList == null) {
                    return
                }
                if(billingPeriod == BillingPeriod.MONTHLY) {
                    monthlyProducts.value = productDetailsList
                }
                else{
                    annualProducts.value = productDetailsList
                }
                // 무료체험 요금 단계의 기간을 조회한다.
                val freeTrialPeriod = productDetailsList?.get(0)?.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.firstOrNull{it.formattedPrice == "Free"}?.billingPeriod

                // The value comes from the first offer of the first product and the first pricing
                // phase whose formatted price equals "Free"; Play reports billingPeriod as an ISO
                // 8601 period string.
                if (freeTrialPeriod != null) {
                    // Only an annual query publishes the trial, and a monthly product with a free
                    // phase updates monthlyProducts only.
                    if(billingPeriod == BillingPeriod.ANNUAL) {
                        freeTrialToken.setValue(freeTrialPeriod)
                    }
                }
            }
            // These failures are only logged, and all LiveData keep their earlier values.
            BillingClient.BillingResponseCode.ERROR,
            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED,
            BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE, BillingClient.BillingResponseCode.BILLING_UNAVAILABLE,
            BillingClient.BillingResponseCode.ITEM_UNAVAILABLE, BillingClient.BillingResponseCode.DEVELOPER_ERROR -> {
                DriveApplication.getInstance()
                    .logMessage("BillingClient onSkuDetailsResponse failed on responseCode:${billingResult.responseCode} ")
            }
            else -> DriveApplication.getInstance()
                .logMessage("BillingClient onSkuDetailsResponse-failed:${billingResult.responseCode}")
        }
    }
}
