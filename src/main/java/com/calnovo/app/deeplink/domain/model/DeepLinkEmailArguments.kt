package com.calnovo.app.deeplink.domain.model

/**
 * Sign-up with the email filled in.
 */
data class DeepLinkEmailArguments(
    val email: String,
) : DeepLinkArguments
