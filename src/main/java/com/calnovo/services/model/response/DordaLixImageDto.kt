package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName

/**
 * An image of a table-of-contents entry.
 */
data class DordaLixImageDto(
    @SerializedName("url") val imageUrl: String? = null,
    @SerializedName("portrait") val portrait: Boolean? = null,
    @SerializedName("width") val width: Int? = null,
    @SerializedName("height") val height: Int? = null,
    @SerializedName("aspect_ratio") val aspectRatio: Double? = null,
)
