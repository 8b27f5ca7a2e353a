/*
 * Creates and connects a Play Billing client in onCreate, ends a ready connection in onDestroy and
 * logs each callback it receives. Purchase updates and query responses are stored in private
 * LiveData without state filtering or acknowledgement. It also acts as a product details listener,
 * storing the list on OK and logging otherwise. No field or query method is public, so results are
 * visible only through the log messages, and product details arrive only if a caller outside this
 * class passes this object as the listener.
 */
package com.ixnevex.drive.billing

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.util.SingleLiveEvent
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.ixnevex.drive.DriveApplication

/**
 * Sets up a [SingleLiveEvent] that can be accessed from the UI.
 */
class BillingClientLifecycleTest(private val app: DriveApplication) :
    DefaultLifecycleObserver, PurchasesUpdatedListener, BillingClientStateListener,
    PurchasesResponseListener, ProductDetailsResponseListener   {

    /**
     * 결제가 정상적으로 완료된 결과를 반환한다.
     */
    private val purchases: SingleLiveEvent<List<Purchase>> = SingleLiveEvent()

    /**
     * Gets the same unfiltered list as purchases on each processPurchases call.
     */
    private val purchasesLiveData: MutableLiveData<List<Purchase>> = MutableLiveData()

    /**
     * Replaced on every onCreate and never set back to null.
     */
    private var billingClient: BillingClient? = null
    /**
     * Written only by onProductDetailsResponse when the response code is OK.
     */
    private val details = MutableLiveData<List<ProductDetails>>()

    private fun createBillingClient(): BillingClient {

        // Makes this object the receiver of purchase flow results through onPurchasesUpdated.
        return BillingClient.newBuilder(app.applicationContext).setListener(this@BillingClientLifecycleTest).enablePendingPurchases()
            .build()
    }

    override fun onProductDetailsResponse(
        billingResult: BillingResult,
        productDetails: MutableList<ProductDetails>
    ) {
        // On OK the list is logged in full before it is stored.
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                DriveApplication.getInstance().logMessage("TEST onProductDetailsResponse OK:${productDetails} ")
            details.value = productDetails
            }
            // Listed failure codes and all other codes are only logged with their numeric value,
            // and details keeps its previous list.
            BillingClient.BillingResponseCode.ERROR,
            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED,
            BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE, BillingClient.BillingResponseCode.BILLING_UNAVAILABLE,
            BillingClient.BillingResponseCode.ITEM_UNAVAILABLE, BillingClient.BillingResponseCode.DEVELOPER_ERROR -> {
                DriveApplication.getInstance()
                    .logMessage("TEST BillingClient onProductDetailsResponse failed on responseCode:${billingResult.responseCode} ")
            }
            else -> DriveApplication.getInstance()
                .logMessage("TEST onProductDetailsResponse-failed:${billingResult.responseCode}")
        }
    }

    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchasesList: MutableList<Purchase>
    ) {
        // The response code is ignored and every delivered purchase is passed on, including
        // pending ones.
        processPurchases(purchasesList)
    }

    /**
     * Both connection callbacks are empty, so a failed or lost connection is neither retried nor
     * logged.
     */
    override fun onBillingSetupFinished(billingResult: BillingResult) {
    }

    override fun onBillingServiceDisconnected() {
    }


    /**
     * Same split as the main lifecycle class: OK with a list is stored, USER_CANCELED clears, and
     * other codes change nothing.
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
            processPurchases(emptyList())
        }
    }

    /**
     * Stores the list as it is, so PENDING purchases are published too, and no acknowledgement
     * request is made.
     */
    private fun processPurchases(purchaseList: List<Purchase>) {
        DriveApplication.getInstance().logMessage("TEST - processPurchases: ${purchaseList}")
        purchases.value = purchaseList
        purchasesLiveData.value = purchaseList
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        DriveApplication.getInstance().logMessage("TEST BillingClientLifecycleTest onCreate")

        // Create a new BillingClient in onCreate().
        // Since the BillingClient can only be used once, we need to create a new instance
        //  after ending the previous connection to the Google Play Store in onDestroy().
        billingClient = createBillingClient()
        // A new client is not connected yet, so the connection starts here.
        if (billingClient?.isReady == false) {
            billingClient?.startConnection(this)
        }
    }


    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)

        // If the billing client is instantiated and is ready, then end the connection
        // to BillingClient in onDestroy().
        if (billingClient?.isReady == true) {
            // The reference stays in place after the connection ends, and the next onCreate
            // replaces it with a new client.
            billingClient?.endConnection()
        }
    }
}
