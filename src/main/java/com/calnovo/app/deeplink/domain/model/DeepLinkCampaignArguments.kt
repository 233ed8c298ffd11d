package com.calnovo.app.deeplink.domain.model

/**
 * The issues of a campaign.
 */
data class DeepLinkCampaignArguments(
    val listId: String,
    val listTitle: String,
    val campaignCode: String,
) : DeepLinkArguments
