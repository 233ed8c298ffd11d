/*
 * Receives callbacks from a login flow; implementers must supply showRetryOptions, while the other
 * callbacks default to doing nothing.
 */
package com.calnovo.auth.domain

import android.net.Uri

interface LoginListener {

    fun close() = Unit

    fun handleRedirect(responseUri: Uri) = Unit

    fun showRetryOptions(retryAction: () -> Unit, cancelAction: () -> Unit)

    fun validateEmail(email: String) = Unit
}
