package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName

/**
 * A storefront category; parentId is 0 for a top-level one.
 */
data class CategoryDto(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("name") val name: String = "",
    @SerializedName("parent_id") val parentId: Int = 0,
    @SerializedName("image_url") val imageUrl: String? = null,
    @SerializedName("icon") val icon: String? = null,
)
