package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName

/**
 * The entitlement that puts an issue in the library; status and archived are flags of the backend.
 */
data class LibraryEntitlementDto(
    @SerializedName("id") val id: Long = 0L,
    @SerializedName("status") val status: Int = 0,
    @SerializedName("archived") val archived: Int = 0,
)
