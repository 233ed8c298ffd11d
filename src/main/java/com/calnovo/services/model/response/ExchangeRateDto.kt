package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName

/**
 * How much of a currency one unit of another is worth.
 */
data class ExchangeRateDto(
    @SerializedName("from") val fromCurrency: String = "",
    @SerializedName("to") val toCurrency: String = "",
    @SerializedName("rate") val exchangeRate: Double = 0.0,
)
