package com.calnovo.app.base.presentation.view

/**
 * A screen that shows a loading state while its presenter works. The flag picks a screen's other
 * way of showing it (a blocking dialog, a solid background); without it the usual one shows.
 */
interface BaseView {
    fun showLoading(fullScreen: Boolean = false)
    fun hideLoading()
}
