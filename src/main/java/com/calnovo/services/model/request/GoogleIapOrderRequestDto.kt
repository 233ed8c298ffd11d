package com.calnovo.services.model.request

import com.google.gson.annotations.SerializedName

/** An order paid through Google Play, at the price Play charged. */
class GoogleIapOrderRequestDto(order: OrderRequestDto, @SerializedName("total") var total: Double) : OrderRequestDto(order) {
    @SerializedName("items") var items: List<Items> = emptyList()
    @SerializedName("google_purchase") var googlePurchase: GooglePurchase? = null
}
