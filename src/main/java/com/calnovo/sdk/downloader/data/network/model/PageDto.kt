package com.calnovo.sdk.downloader.data.network.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A page of an issue: its PDF file, its thumbnail and the folio printed on it. */
data class PageDto(
    @SerializedName("index") val index: Int,
    @SerializedName("pdf") val src: String,
    @SerializedName("folio") val folioNumber: String = "",
    @SerializedName("thumbnail") val thumbnail: String? = null
) : Serializable
