package com.calnovo.app.deeplink.domain.model

/**
 * The subscription offer of a publication.
 */
data class DeepLinkSubscriptionArguments(
    val publicationId: String,
) : DeepLinkArguments
