package com.calnovo.sdk.base.presentation.utils

import l9.g_2

/**
 * Forwards each onSuccess value unchanged to the wrapped lambda.
 */
internal class FunctionSuccessListener(private val function: (Any?) -> Unit) : g_2 {
    @Suppress("INCOMPATIBLE_JAVA_DEFAULT")
    override fun onSuccess(languageCode: Any?) {
        function(languageCode)
    }
}
