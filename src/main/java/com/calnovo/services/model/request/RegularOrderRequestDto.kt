package com.calnovo.services.model.request

import com.google.gson.annotations.SerializedName

/** An order paid at the listed prices. */
class RegularOrderRequestDto(order: OrderRequestDto) : OrderRequestDto(order) {
    @SerializedName("items") var items: List<Items> = emptyList()
    @SerializedName("total") var total: Double? = null
}
