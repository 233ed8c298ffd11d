package com.calnovo.app.base.presentation.view

/** A screen that tells a failed request because of the network from any other failure. */
interface ConnectionAwareView {
    fun onNetworkError()
    fun onUnexpectedError()
}
