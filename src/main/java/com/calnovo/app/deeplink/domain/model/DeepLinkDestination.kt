package com.calnovo.app.deeplink.domain.model

/**
 * Where a deep link leads; [arguments] is null for the destinations that need none.
 */
data class DeepLinkDestination(
    val type: DeepLinkDestinationType,
    val arguments: DeepLinkArguments? = null,
)
