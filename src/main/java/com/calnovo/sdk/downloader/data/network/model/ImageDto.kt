package com.calnovo.sdk.downloader.data.network.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** An image of a story. */
data class ImageDto(
    @SerializedName("url") val imageUrl: String
) : Serializable
