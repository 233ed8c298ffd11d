package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName

/**
 * A resource to follow.
 */
data class GenericResourceRequestDto(
    @SerializedName("resource_type") val resourceType: Int = 0,
    @SerializedName("resource_id") val resourceId: Int = 0,
)
