// Stand-in for Google Play Billing (com.android.billingclient:billing 4.x), which this build does
// not use: only the classes and members the app calls. It answers as a store where nothing has been
// paid: no purchases, products from its own small list (StandInStore), and a purchase flow that ends
// in USER_CANCELED. Only a test's own call (StandInStore.payNextPurchaseFlowForTest) lets a flow end in
// a recorded purchase.
package com.android.billingclient.api

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper

abstract class BillingClient {

    object BillingResponseCode {
        const val SERVICE_DISCONNECTED = -1
        const val OK = 0
        const val USER_CANCELED = 1
        const val BILLING_UNAVAILABLE = 3
        const val ITEM_UNAVAILABLE = 4
        const val ITEM_ALREADY_OWNED = 7
        const val ITEM_NOT_OWNED = 8
    }

    object SkuType {
        const val INAPP = "inapp"
        const val SUBS = "subs"
    }

    abstract fun startConnection(listener: BillingClientStateListener)

    abstract fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult

    abstract fun querySkuDetailsAsync(params: SkuDetailsParams, listener: (BillingResult, List<SkuDetails>?) -> Unit)

    abstract fun queryPurchaseHistoryAsync(skuType: String, listener: (BillingResult, List<PurchaseHistoryRecord>?) -> Unit)

    abstract fun consumeAsync(params: ConsumeParams, listener: (BillingResult, String) -> Unit)

    abstract fun acknowledgePurchase(params: AcknowledgePurchaseParams, listener: (BillingResult) -> Unit)

    class Builder internal constructor(private val context: Context) {
        private var listener: PurchasesUpdatedListener? = null
        private var pendingPurchases = false

        fun enablePendingPurchases() = apply { pendingPurchases = true }

        fun setListener(listener: PurchasesUpdatedListener) = apply { this.listener = listener }

        fun build(): BillingClient {
            // As the library does: no client without pending purchases and a purchases listener.
            check(pendingPurchases) { "Support for pending purchases must be enabled." }
            val purchasesListener = checkNotNull(listener) { "Please provide a valid listener for purchases updates." }
            return StandInBillingClient(context.packageName, purchasesListener)
        }
    }

    companion object {
        @JvmStatic
        fun newBuilder(context: Context) = Builder(context)
    }
}

/** The client: it talks to [StandInStore] and reports on the main thread, as the library does. */
internal class StandInBillingClient(
    private val packageName: String,
    private val purchasesListener: PurchasesUpdatedListener
) : BillingClient() {

    private val main = Handler(Looper.getMainLooper())
    private var connected = false

    override fun startConnection(listener: BillingClientStateListener) {
        connected = true
        main.post { listener.onBillingSetupFinished(BillingResult.of(BillingResponseCode.OK)) }
    }

    private fun disconnected() = BillingResult.of(BillingResponseCode.SERVICE_DISCONNECTED, "Billing service not connected")

    override fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        if (!connected) return disconnected()
        val sku = params.skuDetails.sku
        if (StandInStore.product(sku) == null) {
            return BillingResult.of(BillingResponseCode.ITEM_UNAVAILABLE, "Unknown product $sku")
        }
        // No payment sheet exists here: the buyer leaves it without paying, unless a test paid it.
        val purchase = StandInStore.takeTestPayment(sku, packageName)
        main.post {
            if (purchase != null) {
                purchasesListener.onPurchasesUpdated(BillingResult.of(BillingResponseCode.OK), listOf(purchase))
            } else {
                purchasesListener.onPurchasesUpdated(BillingResult.of(BillingResponseCode.USER_CANCELED, "Purchase not paid"), null)
            }
        }
        return BillingResult.of(BillingResponseCode.OK)
    }

    override fun querySkuDetailsAsync(params: SkuDetailsParams, listener: (BillingResult, List<SkuDetails>?) -> Unit) {
        if (!connected) return listener(disconnected(), null)
        val found = params.skusList.mapNotNull { StandInStore.product(it) }.filter { it.type == params.skuType }
        listener(BillingResult.of(BillingResponseCode.OK), found)
    }

    override fun queryPurchaseHistoryAsync(skuType: String, listener: (BillingResult, List<PurchaseHistoryRecord>?) -> Unit) {
        if (!connected) return listener(disconnected(), null)
        val history = StandInStore.purchases.filter { StandInStore.product(it.skus.first())?.type == skuType }
            .map { PurchaseHistoryRecord(it.originalJson, it.signature) }
        listener(BillingResult.of(BillingResponseCode.OK), history)
    }

    override fun consumeAsync(params: ConsumeParams, listener: (BillingResult, String) -> Unit) {
        if (!connected) return listener(disconnected(), params.purchaseToken)
        // A consumed purchase is no longer owned; the history keeps it.
        val owned = StandInStore.owned.remove(params.purchaseToken)
        listener(BillingResult.of(if (owned) BillingResponseCode.OK else BillingResponseCode.ITEM_NOT_OWNED), params.purchaseToken)
    }

    override fun acknowledgePurchase(params: AcknowledgePurchaseParams, listener: (BillingResult) -> Unit) {
        if (!connected) return listener(disconnected())
        val purchase = StandInStore.purchases.firstOrNull { it.purchaseToken == params.purchaseToken && it.purchaseToken in StandInStore.owned }
            ?: return listener(BillingResult.of(BillingResponseCode.ITEM_NOT_OWNED))
        purchase.acknowledged = true
        listener(BillingResult.of(BillingResponseCode.OK))
    }

}
