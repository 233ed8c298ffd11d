/*
 * Publisher id and name; missing fields read as zero and empty text.
 */
package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName

data class PublisherDto(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("name") val name: String = "",
)
