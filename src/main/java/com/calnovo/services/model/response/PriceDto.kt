/*
 * Holds one price row as Gson fills it through the no-argument constructor; every property is
 * mutable, and a field missing from the JSON keeps its default of zero, false or null.
 */
package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName

/**
 * One price of a product on one distribution platform, with and without tax and coupon.
 */
class PriceDto {
    @SerializedName("id") var id: Int = 0
    @SerializedName("publication_id") var publicationId: Int = 0
    @SerializedName("product_id") var productId: Int = 0
    @SerializedName("product_type") var productType: Int = 0
    @SerializedName("default_product") var defaultProduct: Boolean = false
    @SerializedName("tier") var tier: Int = 0
    /**
     * Four amounts side by side: the display price without and with tax, then the same pair after
     * the coupon in couponDto.
     */
    @SerializedName("display_price") var displayPrice: Double = 0.0
    @SerializedName("tax_inclusive_display_price") var taxInclusiveDisplayPrice: Double = 0.0
    @SerializedName("display_price_after_coupon") var displayPriceAfterCoupon: Double = 0.0
    @SerializedName("tax_inclusive_display_price_after_coupon") var taxInclusiveDisplayPriceAfterCoupon: Double = 0.0
    @SerializedName("display_currency") var displayCurrency: CurrencyDto? = null
    @SerializedName("distribution_platform") var distributionPlatform: Int = 0
    @SerializedName("tax_rate") var taxRate: Double = 0.0
    @SerializedName("coupon") var couponDto: CouponDto? = null
    @SerializedName("sku") var sku: String? = null
}
