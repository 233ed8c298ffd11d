package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName

/**
 * A newsstand: the storefront of one country and currency within a project.
 */
data class NewsstandInfoDto(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("newsstand_id") val newsstandId: Int = 0,
    @SerializedName("name") val name: String = "",
    @SerializedName("internal_name") val internalName: String = "",
    @SerializedName("code") val code: String = "",
    @SerializedName("country_id") val countryId: Int = 0,
    @SerializedName("project_id") val projectId: Int = 0,
    @SerializedName("country_code") val countryCode: String = "",
    @SerializedName("currency_code") val currencyCode: String = "",
    @SerializedName("locale") val locale: String = "",
)
