package com.calnovo.app.deeplink.domain.model

/**
 * A search.
 */
data class DeepLinkSearchArguments(
    val searchparam: String,
) : DeepLinkArguments
