package com.calnovo.sdk.reader.presentation.custom

/**
 * A view that follows the reader's theme. Each call says which theme was chosen; a view with
 * nothing of its own to recolour keeps the default, which leaves it as it is.
 */
interface ReaderThemeContract {
    fun onLightThemeSelected() = Unit

    fun onSepiaThemeSelected() = Unit

    fun onGreyThemeSelected() = Unit

    fun onDarkThemeSelected() = Unit
}
