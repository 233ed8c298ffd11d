package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName

/**
 * A currency as the commerce service names it.
 */
data class CurrencyDto(
    @SerializedName("code") val code: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("symbol") val symbol: String? = null,
)
