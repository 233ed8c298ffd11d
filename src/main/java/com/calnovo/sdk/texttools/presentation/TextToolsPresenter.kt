/*
 * Presenter for the text tools dialog that keeps no state of its own and reads the current read
 * mode and theme from the view on each call. loadPreferences applies screen brightness first, then
 * the theme appearance, and then either the PDF preferences or the font size. A theme click
 * forwards a change only when the chosen theme differs from the current one.
 */
package com.calnovo.sdk.texttools.presentation

import javax.inject.Inject

/**
 * [TextToolsContract.ViewActions] implementation.
 *
 * @param view the [TextToolsContract.View] implementation.
 */
internal class TextToolsPresenter @Inject constructor(
    private val view: TextToolsContract.View
) : TextToolsContract.ViewActions {

    override fun isPdfMode(): Boolean = view.getCurrentReadMode == ReadMode.PDF

    override fun loadPreferences() {
        view.loadScreenBrightness()
        loadCurrentTheme()
        if (isPdfMode()) {
            view.loadPdfAvailablePreferences()
        } else {
            view.loadFontSize()
        }
    }

    override fun onLightModeClicked() {
        // Clicking the theme that is already active does nothing, so the view gets no redundant
        // change callback.
        if (view.getCurrentTheme != ReaderTheme.LIGHT) {
            view.onThemeModeChanged(ReaderTheme.LIGHT)
        }
    }

    override fun onSepiaModeClicked() {
        if (view.getCurrentTheme != ReaderTheme.SEPIA) {
            view.onThemeModeChanged(ReaderTheme.SEPIA)
        }
    }

    override fun onGreyModeClicked() {
        if (view.getCurrentTheme != ReaderTheme.GREY) {
            view.onThemeModeChanged(ReaderTheme.GREY)
        }
    }

    override fun onDarkModeClicked() {
        if (view.getCurrentTheme != ReaderTheme.DARK) {
            view.onThemeModeChanged(ReaderTheme.DARK)
        }
    }

    override fun loadCurrentTheme() {
        // Each of the four themes maps to its own appearance setup on the view.
        when (view.getCurrentTheme) {
            ReaderTheme.LIGHT -> view.setupDialogLightAppearance()
            ReaderTheme.SEPIA -> view.setupDialogSepiaAppearance()
            ReaderTheme.GREY -> view.setupDialogGreyAppearance()
            ReaderTheme.DARK -> view.setupDialogDarkAppearance()
        }
    }
}
