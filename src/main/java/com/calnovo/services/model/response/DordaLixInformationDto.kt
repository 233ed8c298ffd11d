package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName

/**
 * An entry of an issue's table of contents (a story).
 */
data class DordaLixInformationDto(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("unique_story_id") val uniqueStoryId: String = "",
    @SerializedName("name") val name: String = "",
    @SerializedName("section") val section: String = "",
    @SerializedName("excerpt") val excerpt: String? = null,
    @SerializedName("reading_time") val readingTime: Int = 0,
    @SerializedName("page_number") val pageNumber: Int = 0,
    @SerializedName("images") val images: List<DordaLixImageDto> = emptyList(),
)
