package com.calnovo.core.presentation.presenter

/**
 * What a screen holds of its presenter: the screen calls [onDestroy] when it goes away, so that
 * the presenter stops its work.
 */
interface BasePresenter2 {
    fun onDestroy()
}

typealias Presenter = BasePresenter2
