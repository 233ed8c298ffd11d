package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName

/** The lending (checkout) of an issue; status 1 means the user holds it now. */
data class CheckoutEntitlementDto(
    @SerializedName("id") val id: Long = 0L,
    @SerializedName("issue_id") val issueId: Int = 0,
    @SerializedName("publication_id") val publicationId: Long = 0L,
    @SerializedName("status") val status: Int = 0,
    @SerializedName("expires_at") val expiresAt: String? = null,
)
