package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName

/**
 * A placed order.
 */
data class OrderResponseDto(
    @SerializedName("id") val id: Long = 0L,
    @SerializedName("status") val status: Int = 0,
    @SerializedName("total") val total: Double = 0.0,
    @SerializedName("currency") val currency: CurrencyDto? = null,
    @SerializedName("items") val items: List<OrderItemDto>? = null,
)
