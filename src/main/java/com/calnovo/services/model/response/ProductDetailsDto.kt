package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName

/**
 * The prices of one product for the asking country and currency.
 */
data class ProductDetailsDto(
    @SerializedName("id") val id: Long = 0L,
    @SerializedName("product") val product: ProductDto? = null,
    @SerializedName("prices") val priceDtos: List<PriceDto> = emptyList(),
)
