package ddo

/** What a purchase buys. */
sealed class ProductType {
    object IssueType : ProductType()
    object SubscriptionPurchaseType : ProductType()
    object BundlePurchaseType : ProductType()
}

/** A subscription being bought, with how often it renews. */
class SubscriptionInfo(val subscription: SubscriptionDdo?, val renewalFrequency: String?)

/** A purchase being confirmed. */
class PurchaseDdo(
    val productType: ProductType,
    val issueId: Int? = null,
    val publicationId: Int? = null,
    val publicationName: String? = null,
    val price: PriceDdo? = null,
    val subscriptionInfo: SubscriptionInfo? = null
)

/** What an issue offers for sale: the single issue at its price, and its subscriptions. */
interface ProductOffer {
    val product: ProductDdo?
    val price: PriceDdo?
    val subscriptions: List<SubscriptionDdo>
}
