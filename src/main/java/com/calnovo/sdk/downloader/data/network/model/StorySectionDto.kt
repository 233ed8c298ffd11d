package com.calnovo.sdk.downloader.data.network.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A story listed in a section. */
data class StorySectionDto(
    @SerializedName("id") val id: Int
) : Serializable
