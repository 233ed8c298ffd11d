package com.calnovo.services.model.request

import com.google.gson.annotations.SerializedName

/** A Google Play purchase that an order reports to the backend for verification. */
data class GooglePurchase(
    @SerializedName("sku") val sku: String,
    @SerializedName("purchase_token") val purchaseToken: String,
    @SerializedName("purchase_time") val purchaseTime: String,
    @SerializedName("package_name") val packageName: String,
    @SerializedName("auto_renewing") val autoRenewing: Boolean,
)
