package com.calnovo.services.savedarticles.response

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * An article a user saved: the entry's id, the article (content) it points at, and what the
 * library shows of that article.
 */
data class SavedArticleDto(
    @SerializedName("uuid") val uuid: String,
    @SerializedName("content_id") val contentId: String,
    @SerializedName("created_at") val createdAt: Date? = null,
    @SerializedName("article_id") val articleId: Int = 0,
    @SerializedName("issue_id") val issueId: Int = 0,
    @SerializedName("issue_name") val issueName: String = "",
    @SerializedName("publication_id") val publicationId: Int = 0,
    @SerializedName("publication_name") val publicationName: String = "",
    @SerializedName("title") val title: String = "",
    @SerializedName("excerpt") val excerpt: String? = null,
    @SerializedName("section") val section: String = "",
    @SerializedName("thumbnail_url") val thumbnailUrl: String = "",
    @SerializedName("reading_time") val readingTime: Int = 0,
    @SerializedName("image_ratio") val imageRatio: Float = 0f,
    @SerializedName("thumbnail_width") val thumbnailWidth: Int = 0,
    @SerializedName("thumbnail_height") val thumbnailHeight: Int = 0,
)
