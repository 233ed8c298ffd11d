package com.calnovo.services.model.request

import com.google.gson.annotations.SerializedName

/** An order whose items carry a coupon. */
class PromoOrderRequestDto(order: OrderRequestDto) : OrderRequestDto(order) {
    @SerializedName("items") var items: List<DiscountItems> = emptyList()
}
