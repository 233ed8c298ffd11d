package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName

/** A language publications are offered in, for the search filter. */
data class LanguageDto(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("code") val code: String = "",
    @SerializedName("name") val name: String = "",
)
