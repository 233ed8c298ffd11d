package com.calnovo.sdk.downloader.data.network.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A full-page ad placed "before" or "after" the story [relativeObjectId]. Ads are ordered by
 * [order], then by id.
 */
data class AdDto(
    @SerializedName("id") val id: Int,
    @SerializedName("relative_object_id") val relativeObjectId: Int,
    @SerializedName("position") val position: String,
    @SerializedName("order") val order: Int = 0,
    @SerializedName("folio") val folio: String? = null,
    @SerializedName("issue_pdf_image_ad") val issuePdfImageAdDto: IssuePdfImageAdDto
) : Comparable<AdDto>, Serializable {

    override fun compareTo(other: AdDto): Int =
        compareValuesBy(this, other, AdDto::order, AdDto::id)
}
