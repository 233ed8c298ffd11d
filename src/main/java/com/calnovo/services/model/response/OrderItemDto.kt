package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName

/**
 * A product bought in an order.
 */
data class OrderItemDto(
    @SerializedName("id") val id: Long = 0L,
    @SerializedName("product_id") val productId: Int = 0,
    @SerializedName("price_id") val priceId: Int = 0,
    @SerializedName("issue_id") val issueId: Int = 0,
    @SerializedName("publication_id") val publicationId: Int = 0,
    @SerializedName("consumable") val isConsumable: Boolean = false,
)
