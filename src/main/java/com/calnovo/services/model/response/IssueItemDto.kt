package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName

/**
 * An issue in a publication's issue list.
 */
data class IssueItemDto(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("legacy_issue_id") val legacyIssueId: Int = 0,
    @SerializedName("publication_id") val publicationId: Int = 0,
    @SerializedName("name") val name: String = "",
    @SerializedName("cover_image") val coverImage: String = "",
    @SerializedName("cover_date") val coverDate: String? = null,
    @SerializedName("classification") val classification: Int = 0,
)
