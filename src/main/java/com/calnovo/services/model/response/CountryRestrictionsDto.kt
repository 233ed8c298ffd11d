package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName

/**
 * A country where a publication may not be sold.
 */
data class CountryRestrictionsDto(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("publication_id") val publicationId: Int = 0,
    @SerializedName("type") val type: Int = 0,
    @SerializedName("country") val country: CountryDto = CountryDto(),
)
