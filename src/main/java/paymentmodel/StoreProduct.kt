package paymentmodel

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.SkuDetails
import pricing.SkuDetails2
import pricing.SkuDetailsMapper

/** A product as a store sells it, ready for its purchase flow. */
interface StoreProduct

/** A Google Play product. */
class GoogleStoreProduct(val skuDetails: SkuDetails) : StoreProduct

fun StoreProduct.toSkuDetails(): SkuDetails = when (this) {
    is GoogleStoreProduct -> skuDetails
    else -> throw IllegalArgumentException("Not a Google Play product: $this")
}

fun SkuDetails2.toSkuDetails(): SkuDetails = SkuDetailsMapper.toBilling(this)

/** The store's answer to a consume or acknowledge call: its response code. */
fun BillingResult.toBillingResponse(): Int = responseCode
