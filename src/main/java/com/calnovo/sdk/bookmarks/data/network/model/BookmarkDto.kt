package com.calnovo.sdk.bookmarks.data.network.model

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * A bookmark as the bookmarks service keeps it: a PDF page (type "PDF", page and folio set) or a
 * story (type "TEXT", article fields set). Ids travel as strings; a deleted one comes back with
 * isDeleted so that other devices drop it too.
 */
data class BookmarkDto(
    @SerializedName("uuid") val uuid: String,
    @SerializedName("user_id") val userId: String,
    @SerializedName("type") val type: String,
    @SerializedName("project_id") val projectId: String,
    @SerializedName("publication_id") val publicationId: String,
    @SerializedName("publication_name") val publicationName: String,
    @SerializedName("issue_id") val issueId: String,
    @SerializedName("issue_name") val issueName: String,
    @SerializedName("issue_cover") val issueCover: String,
    @SerializedName("page") val page: String,
    @SerializedName("folio_number") val folioNumber: String,
    @SerializedName("thumbnail") val thumbnail: String,
    @SerializedName("article_id") val articleId: String,
    @SerializedName("article_title") val articleTitle: String,
    @SerializedName("publish_date") val publishDate: Date,
    @SerializedName("created_at") val createdAt: Date,
    @SerializedName("updated_at") val updatedAt: Date,
    @SerializedName("is_deleted") val isDeleted: Boolean,
)
