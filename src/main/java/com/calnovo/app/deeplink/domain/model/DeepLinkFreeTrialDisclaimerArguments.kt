package com.calnovo.app.deeplink.domain.model

/**
 * The free-trial page of a product.
 */
data class DeepLinkFreeTrialDisclaimerArguments(
    val productId: Long,
) : DeepLinkArguments
