// Stand-in for Google Play Billing: a purchase and a purchase-history record, read from their JSON
// as the library reads them.
package com.android.billingclient.api

import org.json.JSONObject

/**
 * This stub defines no equals, so two Purchases with the same JSON and signature are unequal here,
 * unlike the library, which compares those two values.
 */
class Purchase(jsonPurchaseInfo: String, val signature: String) {

    val originalJson: String = jsonPurchaseInfo
    private val json = JSONObject(jsonPurchaseInfo)

    val skus: ArrayList<String> get() = skusOf(json)
    val purchaseToken: String get() = json.optString("purchaseToken", json.optString("token"))
    val purchaseTime: Long get() = json.optLong("purchaseTime")
    val packageName: String get() = json.optString("packageName")
    val isAutoRenewing: Boolean get() = json.optBoolean("autoRenewing")
    /**
     * The store's acknowledgement flips this to true on the same object, while originalJson keeps
     * false; the library's Purchase never changes once built.
     */
    val isAcknowledged: Boolean get() = json.optBoolean("acknowledged", true)

    /** Set by the stand-in store when the app acknowledges the purchase. */
    internal var acknowledged: Boolean
        get() = isAcknowledged
        set(value) { json.put("acknowledged", value) }

    override fun toString() = "Purchase. Json: $originalJson"
}

class PurchaseHistoryRecord(jsonPurchaseInfo: String, val signature: String) {

    val originalJson: String = jsonPurchaseInfo
    private val json = JSONObject(jsonPurchaseInfo)

    val skus: ArrayList<String> get() = skusOf(json)
    val purchaseToken: String get() = json.optString("purchaseToken", json.optString("token"))
    val purchaseTime: Long get() = json.optLong("purchaseTime")

    override fun toString() = "PurchaseHistoryRecord. Json: $originalJson"
}

private fun skusOf(json: JSONObject): ArrayList<String> {
    val skus = ArrayList<String>()
    json.optJSONArray("productIds")?.let { ids -> for (i in 0 until ids.length()) skus += ids.optString(i) }
    if (skus.isEmpty() && json.has("productId")) skus += json.optString("productId")
    return skus
}
