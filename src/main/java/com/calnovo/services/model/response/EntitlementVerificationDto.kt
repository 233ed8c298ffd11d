package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName

/**
 * Whether the user holds a product, or may read an issue (they hold it, or a subscription to its publication).
 */
data class EntitlementVerificationDto(
    @SerializedName("allow") val isAllow: Boolean = false,
    @SerializedName("product_id") val productId: Int = 0,
    @SerializedName("issue_id") val issueId: Int = 0,
    @SerializedName("user_id") val userId: Long = 0L,
)
