package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName

/**
 * A publication with its latest and listed issues, subscriptions and categories.
 */
data class PublicationDetailsDto(
    @SerializedName("id") val publicationId: Int = 0,
    @SerializedName("name") val name: String = "",
    @SerializedName("description") val description: String = "",
    @SerializedName("frequency") val frequency: String = "",
    @SerializedName("country") val country: CountryDto = CountryDto(),
    @SerializedName("locale") val locale: LocaleDto = LocaleDto(),
    @SerializedName("publisher") val publisher: PublisherDto = PublisherDto(),
    @SerializedName("latest_issue") val latestIssue: PublicationIssueDto = PublicationIssueDto(),
    @SerializedName("issues") val issues: List<PublicationIssueDto> = emptyList(),
    @SerializedName("subscriptions") val subscriptionDtos: List<SubscriptionDto> = emptyList(),
    @SerializedName("categories") val categories: List<CategoryDto> = emptyList(),
)
