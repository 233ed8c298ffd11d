package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName

/**
 * A country of the newsstand service.
 */
data class CountryDto(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("code") val code: String = "",
    @SerializedName("name") val name: String = "",
)
