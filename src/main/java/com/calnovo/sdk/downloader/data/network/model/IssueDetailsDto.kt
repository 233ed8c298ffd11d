package com.calnovo.sdk.downloader.data.network.model

import com.google.gson.annotations.SerializedName
import java.util.Date

/** An issue's details: its ids, names, cover and which formats it has. */
data class IssueDetailsDto(
    @SerializedName("id") val id: Int,
    @SerializedName("legacy_issue_id") val legacyIssueId: Int = 0,
    @SerializedName("publication_id") val publicationId: Int,
    @SerializedName("publication_name") val publicationName: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("cover_image") val coverImage: String? = null,
    @SerializedName("cover_date") val publishDate: Date? = null,
    @SerializedName("has_pdf") val hasPdf: Boolean = false,
    @SerializedName("has_xml") val hasXml: Boolean = false,
    @SerializedName("right_to_left") val isRightToLeft: Boolean = false
)
