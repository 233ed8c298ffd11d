package com.calnovo.app.deeplink.domain.model

import android.net.Uri

/**
 * The OpenID sign-in's redirect, handed back to the sign-in flow.
 */
data class DeepLinkOpenIdArguments(
    val uri: Uri,
) : DeepLinkArguments
