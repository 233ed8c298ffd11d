package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName

/**
 * A followed resource (a publication or a category) of a user.
 */
data class GenericResourceDto(
    @SerializedName("id") val id: String = "",
    @SerializedName("resource_type") val resourceType: Int = 0,
    @SerializedName("resource_id") val resourceId: Int = 0,
    @SerializedName("name") val name: String? = null,
    @SerializedName("image") val image: String? = null,
    @SerializedName("created_at") val createdAt: String? = null,
)
