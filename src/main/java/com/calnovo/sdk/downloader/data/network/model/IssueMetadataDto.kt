package com.calnovo.sdk.downloader.data.network.model

import com.google.gson.annotations.SerializedName

/** What an issue's content answer holds: its pages, stories, sections and ads. */
data class IssueMetadataDto(
    @SerializedName("pages") val pages: List<PageDto> = emptyList(),
    @SerializedName("stories") val stories: List<StoryDto> = emptyList(),
    @SerializedName("sections") val sections: List<SectionDto> = emptyList(),
    @SerializedName("ads") val ads: List<AdDto>? = null
)
