/*
 * Mutable subscription offer that Gson fills; when the JSON omits them, product is an empty
 * ProductDto and prices an empty list.
 */
package com.calnovo.services.model.response

import com.calnovo.services.model.PromotionType
import com.google.gson.annotations.SerializedName

/**
 * A subscription offer of a publication with its prices.
 */
class SubscriptionDto {
    @SerializedName("product_id") var productId: Long = 0L
    @SerializedName("product") var product: ProductDto = ProductDto()
    @SerializedName("prices") var prices: List<PriceDto> = emptyList()
    @SerializedName("allow_free_trial") var isAllowFreeTrial: Boolean = false
    /**
     * Read into the PromotionType enum; null when absent.
     */
    @SerializedName("promotion_type") var promotionType: PromotionType? = null
}
