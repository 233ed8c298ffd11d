package com.calnovo.sdk.downloader.data.network.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A section of an issue and the stories in it. */
data class SectionDto(
    @SerializedName("name") val name: String,
    @SerializedName("stories") val stories: List<StorySectionDto> = emptyList()
) : Serializable
