package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName

/**
 * An issue with its product and prices.
 */
data class IssueDetailsDto(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("legacy_issue_id") val legacyIssueId: Int = 0,
    @SerializedName("publication_id") val publicationId: Int = 0,
    @SerializedName("name") val name: String = "",
    @SerializedName("description") val description: String = "",
    @SerializedName("cover_image") val coverImage: String = "",
    @SerializedName("cover_date") val coverDate: String? = null,
    @SerializedName("type") val type: Int = 0,
    @SerializedName("has_pdf") val hasPdf: Int = 0,
    @SerializedName("has_xml") val hasXml: Int = 0,
    @SerializedName("product") val productDto: ProductDto = ProductDto(),
    @SerializedName("prices") val priceDtos: List<PriceDto> = emptyList(),
)
