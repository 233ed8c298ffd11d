package pricing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.SkuDetails

/** A store price: formatted for display, its amount and its ISO 4217 currency. */
data class Price(val formattedPrice: String, val price: Double, val currencyCode: String)

/**
 * A subscription's store details. Periods are formatted unit labels; [introductoryPriceCycles]
 * holds the introductory offer's length in days.
 */
data class SubscriptionDetails(
    val sku: String,
    val title: String,
    val productPrice: Double,
    val introductoryPriceAmountMicros: Double?,
    val introductoryPricePeriod: String,
    val introductoryPriceCycles: Int,
    val isMultiCycleIntroductoryPrice: Boolean,
    val currencyCode: String,
    val freeTrialPeriod: String,
    val subscriptionPeriod: String,
    val subscriptionPeriodCount: Int
)

/** The store's product types: one-time products and subscriptions. */
object ProductTypes {
    const val type: String = BillingClient.SkuType.INAPP
    const val subs: String = BillingClient.SkuType.SUBS
}

/** The ISO-8601 designators of the periods the store uses. */
object TimePeriods {
    const val day = "D"
    const val week = "W"
    const val month = "M"
    const val year = "Y"
}

/** A store product's details kept apart from the billing library, as the store's JSON. */
data class SkuDetails2(val originalJson: String)

object SkuDetailsMapper {
    fun fromBilling(skuDetails: SkuDetails) = SkuDetails2(skuDetails.originalJson)

    fun toBilling(skuDetails: SkuDetails2) = SkuDetails(skuDetails.originalJson)
}
