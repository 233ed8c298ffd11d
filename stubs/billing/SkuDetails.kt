// Stand-in for Google Play Billing: a product's store details, read from its JSON as the library
// reads them. Periods are ISO-8601 ("P1M"); amounts are in micros.
package com.android.billingclient.api

import org.json.JSONObject

class SkuDetails(jsonSkuDetails: String) {

    val originalJson: String = jsonSkuDetails
    private val json = JSONObject(jsonSkuDetails)

    init {
        require(json.optString("productId").isNotEmpty()) { "SKU cannot be empty." }
    }

    val sku: String get() = json.optString("productId")
    val type: String get() = json.optString("type")
    val title: String get() = json.optString("title")
    val priceAmountMicros: Long get() = json.optLong("price_amount_micros")
    val priceCurrencyCode: String get() = json.optString("price_currency_code")
    val subscriptionPeriod: String get() = json.optString("subscriptionPeriod")
    val freeTrialPeriod: String get() = json.optString("freeTrialPeriod")
    val introductoryPriceAmountMicros: Long get() = json.optLong("introductoryPriceAmountMicros")
    val introductoryPricePeriod: String get() = json.optString("introductoryPricePeriod")
    val introductoryPriceCycles: Int get() = json.optInt("introductoryPriceCycles")

    override fun equals(other: Any?) = other is SkuDetails && other.originalJson == originalJson
    override fun hashCode() = originalJson.hashCode()
    override fun toString() = "SkuDetails: $originalJson"
}
