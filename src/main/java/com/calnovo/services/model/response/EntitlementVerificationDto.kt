package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName

/**
 * Whether the user may read a product.
 */
data class EntitlementVerificationDto(
    @SerializedName("allow") val isAllow: Boolean = false,
    @SerializedName("product_id") val productId: Int = 0,
    @SerializedName("user_id") val userId: Long = 0L,
)
