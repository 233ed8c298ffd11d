package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName

/**
 * An issue as a publication lists it; classification tells recent from special issues.
 */
data class PublicationIssueDto(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("name") val name: String = "",
    @SerializedName("cover_image") val coverImage: String = "",
    @SerializedName("classification") val classification: Int = 0,
)
