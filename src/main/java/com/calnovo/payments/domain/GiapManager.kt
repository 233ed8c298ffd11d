/*
 * Wraps the Play Billing library for in-app purchases. Construction builds a BillingClient with
 * pending purchases enabled and a purchase listener, then starts the connection at once; the setup
 * and disconnect callbacks do nothing. launchBillingFlow stores the caller's success and error
 * callbacks in fields before opening the purchase screen. Later purchase updates from the client
 * go through handlePurchaseResult to whichever callbacks were stored last. Product details come
 * from the lazily obtained GoogleBillingClient, while product queries, history, consume and
 * acknowledge calls go straight to the BillingClient through its suspending extensions.
 */
package com.calnovo.payments.domain

import android.app.Activity
import android.app.Application
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryResult
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResult
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.consumePurchase
import com.android.billingclient.api.queryPurchaseHistory
import com.android.billingclient.api.querySkuDetails
import com.calnovo.services.model.request.GooglePurchase
import com.calnovo.services.model.request.PurchaseMode
import billing.GoogleBillingClient
import dagger.Lazy
import java.util.Date
import javax.inject.Inject
import paymentmodel.GoogleStoreProduct
import paymentmodel.StoreProduct
import paymentmodel.toBillingResponse
import paymentmodel.toSkuDetails
import payments.PaymentsManager

class GiapManager @Inject constructor(
    application: Application,
    private val googleIapRepository: Lazy<GoogleBillingClient>
) : PaymentsManager {

    /**
     * Null until the first launchBillingFlow call; until then, purchase updates and errors reach
     * no one.
     */
    private var onPurchaseUpdated: ((purchase: GooglePurchase, purchaseDate: Date) -> Unit)? = null
    private var onBillingError: ((error: Int) -> Unit)? = null

    private var billingClient: BillingClient

    init {
        val billingStateListener = BillingStateListener()
        val purchaseUpdateListener = PurchasesUpdatedListener { billingResult, purchases ->
            handlePurchaseResult(billingResult, purchases)
        }
        billingClient = BillingClient.newBuilder(application)
            .enablePendingPurchases()
            .setListener(purchaseUpdateListener)
            .build()
        billingClient.startConnection(billingStateListener)
    }

    /**
     * Response code 0 is the OK code. With OK, each purchase is mapped and reported with a Date
     * parsed back from its purchaseTime string, so toLong throws if that string is not numeric.
     * With OK and a null list nothing is reported. Any other code goes to onBillingError.
     */
    private fun handlePurchaseResult(billingResult: BillingResult, purchases: List<Purchase>?) {
        if (billingResult.responseCode == 0) purchases?.let { mapToGooglePurchases(it) }?.map {
            onPurchaseUpdated?.invoke(
                it,
                it.purchaseTime.toLong().let {
                    Date(it)
                }
            )
        } else {
            onBillingError?.invoke(billingResult.responseCode)
        }
    }

    /**
     * dagger Lazy creates the client on the first get() and returns that same instance on later
     * calls.
     */
    override fun getGoogleBillingClient() = googleIapRepository.get()

    override fun launchBillingFlow(
        activity: Activity,
        skuDetails: StoreProduct,
        onPurchaseUpdated: (purchase: GooglePurchase, purchaseDate: Date) -> Unit,
        onBillingError: (error: Int) -> Unit
    ) {
        // The callbacks are replaced on every launch, so only the latest caller receives updates,
        // including updates the client delivers outside this flow.
        this.onBillingError = onBillingError
        this.onPurchaseUpdated = onPurchaseUpdated
        val billingFlowParams = BillingFlowParams.newBuilder()
            .setSkuDetails(skuDetails.toSkuDetails())
            .build()
        // The BillingResult returned here is not checked; outcomes arrive only through the
        // purchase listener.
        billingClient.launchBillingFlow(activity, billingFlowParams)
    }

    /**
     * Details come from GoogleBillingClient, not from the billingClient built in init, and are
     * converted with toSkuDetails before wrapping.
     */
    override suspend fun getSkuDetails(skuId: String, status: PurchaseMode): StoreProduct {
        val skuDetails = getGoogleBillingClient().getSkuDetails(skuId, status)
        skuDetails.toSkuDetails().let { sDetails ->
            return GoogleStoreProduct(sDetails)
        }
    }

    /**
     * Runs a product-details query for the given params; the suspending extension waits for the
     * client's callback.
     */
    suspend fun queryPurchases(params: SkuDetailsParams): SkuDetailsResult = billingClient.querySkuDetails(params)
    /**
     * params is the product type string passed to the history query.
     */
    suspend fun queryPurchaseHistory(params: String): PurchaseHistoryResult = billingClient.queryPurchaseHistory(params)

    /**
     * Consuming a purchase lets a one-time product be bought again; the BillingResult is converted
     * with toBillingResponse.
     */
    suspend fun consumeProduct(gPurchaseToken: String): Any = ConsumeParams.newBuilder()
        .setPurchaseToken(gPurchaseToken)
        .build()
        .let { params ->
            billingClient.consumePurchase(params).billingResult.toBillingResponse()
        }

    /**
     * Play requires purchases that are not consumed to be acknowledged; the acknowledge result is
     * converted with toBillingResponse.
     */
    suspend fun acknowledgeProduct(gPurchaseToken: String): Any =
        AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(gPurchaseToken)
            .build().let { params ->
                billingClient.acknowledgePurchase(params).toBillingResponse()
            }

    /**
     * Only the first SKU of each purchase is kept, and first() throws if the SKU list is empty.
     * purchaseTime becomes its decimal string, for example 1234L becomes "1234".
     */
    fun mapToGooglePurchases(purchases: List<Purchase>) = purchases.map {
        GooglePurchase(
            it.skus.first(),
            it.purchaseToken,
            it.purchaseTime.toString(),
            it.packageName,
            it.isAutoRenewing
        )
    }

    /**
     * Both callbacks are empty: setup results and disconnects are neither reported nor followed by
     * a reconnect.
     */
    class BillingStateListener : BillingClientStateListener {
        override fun onBillingServiceDisconnected() {
        }

        override fun onBillingSetupFinished(billingResult: BillingResult) {
        }
    }
}
