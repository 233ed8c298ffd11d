package com.calnovo.sdk.downloader.data.network.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A story of an issue's content.
 *
 * @property pageRange the folios the story is printed on, comma separated ("12, 13")
 * @property content the story's HTML
 */
data class StoryDto(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val title: String? = null,
    @SerializedName("excerpt") val intro: String? = null,
    @SerializedName("thumbnail") val thumbnail: String? = null,
    @SerializedName("page_range") val pageRange: String? = null,
    @SerializedName("page_number") val startingPage: String? = null,
    @SerializedName("content") val content: String = "",
    @SerializedName("images") val image: List<ImageDto>? = null,
    @SerializedName("template") val template: TemplateDto = TemplateDto()
) : Serializable
