// Stand-in for Google Play Billing: the store behind the stand-in client. It sells the products of
// its own small list, the SKUs of the stand-in backend's seed (stubs/server/seed.json), and holds
// no purchase until a test pays a flow with payNextPurchaseFlowForTest.
package com.android.billingclient.api

import org.json.JSONArray
import org.json.JSONObject
import java.util.UUID

object StandInStore {

    private fun subscription(sku: String, title: String, micros: Long, period: String, trial: String = "") =
        JSONObject()
            .put("productId", sku).put("type", BillingClient.SkuType.SUBS).put("title", title)
            .put("price_amount_micros", micros).put("price_currency_code", "USD")
            .put("subscriptionPeriod", period).put("freeTrialPeriod", trial)

    private fun issue(sku: String, title: String, micros: Long) =
        JSONObject()
            .put("productId", sku).put("type", BillingClient.SkuType.INAPP).put("title", title)
            .put("price_amount_micros", micros).put("price_currency_code", "USD")

    private val products: List<SkuDetails> = listOf(
        subscription("sub_100_12m", "The Week: 12 months", 49_990_000, "P1Y", trial = "P1W"),
        subscription("sub_200_12m", "12 months", 39_990_000, "P1Y"),
        subscription("sub_300_12m", "12 months", 29_990_000, "P1Y"),
        subscription("sub_100_1m", "The Week: monthly", 4_990_000, "P1M")
            .put("introductoryPriceAmountMicros", 990_000).put("introductoryPricePeriod", "P1M")
            .put("introductoryPriceCycles", 3),
    ).map { SkuDetails(it.toString()) } + (1001..1009).map { SkuDetails(issue("issue_$it", "Issue $it", 4_990_000).toString()) }

    internal val purchases = mutableListOf<Purchase>()

    /** The tokens of the purchases not yet consumed. */
    internal val owned = mutableSetOf<String>()

    /** The SKUs whose next purchase flow a test has paid. */
    private val paidByTest = mutableListOf<String>()

    internal fun product(sku: String): SkuDetails? = products.firstOrNull { it.sku == sku }

    /**
     * Test hook: the next purchase flow for [sku] ends paid, with a purchase recorded in the store,
     * instead of cancelled. Nothing else in the stand-in records a purchase.
     */
    @JvmStatic
    fun payNextPurchaseFlowForTest(sku: String) {
        requireNotNull(product(sku)) { "The stand-in store does not sell $sku" }
        paidByTest += sku
    }

    /** Test hook: forgets the purchases and payments of earlier tests. */
    @JvmStatic
    fun resetForTest() {
        purchases.clear()
        owned.clear()
        paidByTest.clear()
    }

    /** The purchase of a flow that a test paid, now recorded; null when no test paid for [sku]. */
    internal fun takeTestPayment(sku: String, packageName: String): Purchase? {
        if (!paidByTest.remove(sku)) return null
        val json = JSONObject()
            .put("orderId", "GPA.STAND-IN-" + (purchases.size + 1))
            .put("packageName", packageName)
            .put("productIds", JSONArray().put(sku))
            .put("purchaseTime", System.currentTimeMillis())
            .put("purchaseToken", UUID.randomUUID().toString())
            .put("autoRenewing", product(sku)?.type == BillingClient.SkuType.SUBS)
            .put("acknowledged", false)
        val purchase = Purchase(json.toString(), "")
        purchases += purchase
        owned += purchase.purchaseToken
        return purchase
    }
}
