package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName

/**
 * A story found by a search.
 */
data class SearchStoryDto(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("unique_story_id") val uniqueStoryId: String = "",
    @SerializedName("title") val title: String = "",
    @SerializedName("excerpt") val excerpt: String? = null,
    @SerializedName("issue_id") val issueId: Int = 0,
    @SerializedName("issue_name") val issueName: String = "",
    @SerializedName("publication_id") val publicationId: Int = 0,
    @SerializedName("publication_name") val publicationName: String = "",
    @SerializedName("image") val image: String? = null,
    @SerializedName("reading_time") val readingTime: Int? = null,
)
