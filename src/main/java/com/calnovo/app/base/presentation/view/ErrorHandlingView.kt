package com.calnovo.app.base.presentation.view

/** What an error screen hands back: a tap on its retry button or a pull to refresh. */
interface ErrorHandlingView {
    fun onClickRetryButton()
    fun onSwipedToRefresh()
}
