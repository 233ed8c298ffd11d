package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName

/**
 * An entry of a storefront list: either a list (items holds its entries) or a publication, issue,
 * article or banner in it (type says which).
 */
data class CompactListItemDto<T>(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("code") val code: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("publication_id") val publicationId: Int = 0,
    @SerializedName("publication_name") val publicationName: String? = null,
    @SerializedName("issue_id") val issueId: Int = 0,
    @SerializedName("cover_image") val coverImage: String? = null,
    @SerializedName("total") val total: Int = 0,
    @SerializedName("items") val items: T? = null,
    @SerializedName("follow_id") val followId: String? = null,
)
