// Stand-in for Google Play Billing: the results of the suspending calls (billing-ktx) and those
// calls, over the client's callbacks.
package com.android.billingclient.api

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

data class SkuDetailsResult(val billingResult: BillingResult, val skuDetailsList: List<SkuDetails>?)

data class PurchaseHistoryResult(val billingResult: BillingResult, val purchaseHistoryRecordList: List<PurchaseHistoryRecord>?)

data class ConsumeResult(val billingResult: BillingResult, val purchaseToken: String?)

/**
 * Here suspendCoroutine keeps a cancelled caller waiting until the callback answers; billing-ktx
 * awaits a CompletableDeferred, which cancellation ends.
 */
suspend fun BillingClient.querySkuDetails(params: SkuDetailsParams): SkuDetailsResult = suspendCoroutine { cont ->
    querySkuDetailsAsync(params) { result, list -> cont.resume(SkuDetailsResult(result, list)) }
}

suspend fun BillingClient.queryPurchaseHistory(skuType: String): PurchaseHistoryResult = suspendCoroutine { cont ->
    queryPurchaseHistoryAsync(skuType) { result, list -> cont.resume(PurchaseHistoryResult(result, list)) }
}

suspend fun BillingClient.consumePurchase(params: ConsumeParams): ConsumeResult = suspendCoroutine { cont ->
    consumeAsync(params) { result, token -> cont.resume(ConsumeResult(result, token)) }
}

suspend fun BillingClient.acknowledgePurchase(params: AcknowledgePurchaseParams): BillingResult = suspendCoroutine { cont ->
    acknowledgePurchase(params) { result -> cont.resume(result) }
}
