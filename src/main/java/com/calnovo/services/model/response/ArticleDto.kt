package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName

/**
 * An article (story) of an issue, as the featured and latest-news lists give it.
 */
data class ArticleDto(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("unique_story_id") val uniqueStoryId: String = "",
    @SerializedName("issue_id") val issueId: Int = 0,
    @SerializedName("publication_id") val publicationId: Int = 0,
    @SerializedName("publication_name") val publicationName: String = "",
    @SerializedName("issue_name") val issueName: String = "",
    @SerializedName("title") val title: String = "",
    @SerializedName("excerpt") val excerpt: String? = null,
    @SerializedName("section") val section: String? = null,
    @SerializedName("image") val image: String? = null,
    @SerializedName("reading_time") val readingTime: Int = 0,
    @SerializedName("publish_date") val publishDate: String? = null,
)
