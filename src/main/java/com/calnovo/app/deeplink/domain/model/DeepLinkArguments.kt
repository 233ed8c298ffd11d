package com.calnovo.app.deeplink.domain.model

/**
 * What a deep link names besides its destination; each destination type has its own kind.
 */
interface DeepLinkArguments
