package ddo

/**
 * A subscription offer with its default price; the store fields are filled for store
 * subscriptions.
 */
class SubscriptionDdo(
    val productId: Int,
    val defaultProduct: Boolean,
    val isAllowFreeTrial: Boolean,
    val product: ProductDdo,
    val price: PriceDdo
) {
    /** False when the store knows no such subscription. */
    var isValid: Boolean = true
    var title: String? = null
    var subtitle: String? = null
    var currencySymbol: String? = null

    /** The formatted period unit and how many of them one term lasts. */
    var period: String? = null
    var termUnit: Int = 0

    /** The introductory amount charged first, when the store offers one. */
    var amount: Double? = null
    var formattedPrice: String? = null

    /** How long the introductory price lasts ("3 months"), and whether it is charged each cycle of it. */
    var introductoryPeriod: String? = null
    var isMultiCycleIntroductoryPrice: Boolean = false
}
