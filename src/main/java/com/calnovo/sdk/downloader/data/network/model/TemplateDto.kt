package com.calnovo.sdk.downloader.data.network.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The style sheets, fonts and images a story's HTML uses. */
data class TemplateDto(
    @SerializedName("css") val cssList: List<String> = emptyList(),
    @SerializedName("fonts") val fontList: List<String> = emptyList(),
    @SerializedName("images") val imagesList: List<String> = emptyList()
) : Serializable
