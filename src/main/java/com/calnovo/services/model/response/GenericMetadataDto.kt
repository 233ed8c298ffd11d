package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName

/**
 * Paging of an article list.
 */
data class GenericMetadataDto(
    @SerializedName("offset") val offset: Int = 0,
    @SerializedName("limit") val limit: Int = 0,
    @SerializedName("total") val totalResults: Int = 0,
)
