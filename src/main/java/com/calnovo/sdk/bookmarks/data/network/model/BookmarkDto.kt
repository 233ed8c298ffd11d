package com.calnovo.sdk.bookmarks.data.network.model

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * A bookmark as the bookmarks service holds it. [type] is "PDF" (with [page] and [folioNumber]) or
 * "TEXT" (with [articleId] and [articleTitle]); ids travel as strings.
 */
data class BookmarkDto(
    @SerializedName("uuid") val uuid: String,
    @SerializedName("user_id") val userId: String,
    @SerializedName("type") val type: String,
    @SerializedName("project_id") val projectId: String? = null,
    @SerializedName("publication_id") val publicationId: String,
    @SerializedName("publication_name") val publicationName: String? = null,
    @SerializedName("issue_id") val issueId: String,
    @SerializedName("issue_name") val issueName: String? = null,
    @SerializedName("issue_cover") val issueCover: String? = null,
    @SerializedName("page") val page: String = "",
    @SerializedName("folio_number") val folioNumber: String? = null,
    @SerializedName("article_id") val articleId: String = "",
    @SerializedName("article_title") val articleTitle: String? = null,
    @SerializedName("thumbnail") val thumbnail: String? = null,
    @SerializedName(value = "updated_at", alternate = ["update_at"]) val updatedAt: Date,
    @SerializedName("created_at") val createdAt: Date,
    @SerializedName("publish_date") val publishDate: Date?,
    @SerializedName("deleted") val isDeleted: Boolean = false
)
