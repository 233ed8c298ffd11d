package ddo

/**
 * A price of a product as the purchase screens use it: the server's price fields and, for store
 * products, the store's own amount, currency and period.
 */
class PriceDdo(
    var id: Int = 0,
    var publicationId: Int = 0,
    var productId: Int = 0,
    var productType: Int = 0,
    var defaultProduct: Boolean = false,
    var tier: Int = 0,
    var displayPrice: Double = 0.0,
    var taxInclusiveDisplayPrice: Double = 0.0,
    var displayPriceAfterCoupon: Double = 0.0,
    var taxInclusiveDisplayPriceAfterCoupon: Double = 0.0,
    var displayCurrency: String? = null,
    var currencyCode: String? = null,
    var distributionPlatform: Int = 0,
    var taxRate: Double = 0.0,
    var isFree: Boolean = false,
    var coupon: CouponDdo? = null,
    var sku: String? = null
) {
    /** Whether this is the product's base price tier (tier "0"). */
    var isBaseTier: Boolean = false

    /** The amount charged; store prices replace the server's. */
    var price: Double = 0.0
    var basePrice: Double = 0.0
    var listPrice: Double = 0.0
    var discountPrice: Double = 0.0
    var introPrice: Double = 0.0

    /** The subscription period label, for subscription prices. */
    var period: String? = null

    class CouponDdo(
        var id: Int = 0,
        var name: String? = null,
        var type: Int = 0,
        var amountOne: Double = 0.0,
        var amountTwo: Double = 0.0,
        var priceCurrency: String? = null,
        var campaignId: Int = 0,
        var campaignCode: String? = null
    )
}
