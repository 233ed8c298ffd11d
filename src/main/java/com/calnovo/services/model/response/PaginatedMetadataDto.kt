package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName

/**
 * Paging of a list: the next page starts at offset + limit until totalResults.
 */
data class PaginatedMetadataDto(
    @SerializedName("offset") val offset: Int = 0,
    @SerializedName("limit") val limit: Int = 0,
    @SerializedName("total") val totalResults: Int = 0,
)
