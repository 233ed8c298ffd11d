package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName

/**
 * A publication found by a search.
 */
data class SearchPublicationDto(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("name") val name: String = "",
    @SerializedName("latest_issue") val latestIssue: PublicationIssueDto? = null,
    @SerializedName("categories") val categories: List<CategoryDto> = emptyList(),
)
