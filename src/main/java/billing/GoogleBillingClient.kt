package billing

import com.calnovo.services.model.request.GooglePurchase
import com.calnovo.services.model.request.PurchaseMode
import pricing.Price
import pricing.ProductTypes
import pricing.SkuDetails2
import pricing.SubscriptionDetails
import pricing.TimePeriods

/**
 * Google Play's prices, product details and purchases, in the app's own types.
 */
interface GoogleBillingClient {

    val timePeriods: TimePeriods

    val productTypes: ProductTypes

    suspend fun getSkuDetails(sku: String, mode: PurchaseMode): SkuDetails2

    suspend fun getSubscriptionPrice(sku: String): SubscriptionDetails

    suspend fun getSinglePurchasePrice(sku: String): Price

    suspend fun acknowledgeProduct(purchaseToken: String): Any

    /** The purchases of one product type ([ProductTypes.type] or [ProductTypes.subs]). */
    suspend fun getPurchasesList(skuType: String): List<GooglePurchase>

    suspend fun consumeProduct(productKey: String): Any
}
