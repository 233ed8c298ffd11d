package com.calnovo.sdk.downloader.data.network.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The image of a full-page ad and where a tap on it leads. */
data class IssuePdfImageAdDto(
    @SerializedName("local_file_url") val localFileUrl: String,
    @SerializedName("click_through_url") val clickThroughUrl: String? = null
) : Serializable
