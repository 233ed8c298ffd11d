package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName

/**
 * The language a publication is written in.
 */
data class LocaleDto(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("code") val code: String = "",
    @SerializedName("name") val name: String = "",
)
