package com.calnovo.sdk.article.data

import com.calnovo.sdk.downloader.data.network.model.ImageDto
import com.calnovo.sdk.meteredpaywall.domain.model.MeteredPaywall
import com.google.gson.annotations.SerializedName

/**
 * A story as the newsstand API gives it on its own, outside a downloaded issue. [preview] is true
 * when only its beginning was sent (the user does not hold the issue).
 */
data class StoryDetailsDto(
    @SerializedName("id") val id: Int,
    @SerializedName("unique_story_id") val uniqueStoryId: String? = null,
    @SerializedName("issue_id") val issueId: Int,
    @SerializedName("publication_id") val publicationId: Int,
    @SerializedName("name") val title: String? = null,
    @SerializedName("section") val section: String? = null,
    @SerializedName("excerpt") val intro: String? = null,
    @SerializedName("reading_time") val readingTime: Int = 0,
    @SerializedName("page_number") val pageNumber: String? = null,
    @SerializedName("images") val images: List<ImageDto>? = null,
    @SerializedName("preview") val preview: Boolean = false,
    @SerializedName("content") val content: String = "",
    @SerializedName("metered_paywall") val meteredPaywall: MeteredPaywall? = null
)
