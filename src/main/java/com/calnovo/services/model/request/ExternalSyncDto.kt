package com.calnovo.services.model.request

import com.google.gson.annotations.SerializedName

/**
 * Asks the backend to sync a purchase made outside the app.
 */
data class ExternalSyncDto(
    @SerializedName("user_id") val userId: String = "",
    @SerializedName("sku") val sku: String = "",
    @SerializedName("issue_id") val issueId: String = "",
    @SerializedName("digital_id") val digitalId: String = "",
)
