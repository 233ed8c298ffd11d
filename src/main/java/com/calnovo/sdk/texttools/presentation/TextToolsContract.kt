package com.calnovo.sdk.texttools.presentation

/** The text tools dialog: theme, font size, brightness and, in PDF mode, its own set of tools. */
interface TextToolsContract {

    interface View {
        val getCurrentFontSize: ReaderFontSize
        val getCurrentReadMode: ReadMode
        val getCurrentTheme: ReaderTheme

        fun loadFontSize()

        /** The tools of PDF mode, where the font size can't change. */
        fun loadPdfAvailablePreferences()

        fun loadScreenBrightness()

        fun onThemeModeChanged(themeModeToSet: ReaderTheme)

        fun setupDialogLightAppearance()

        fun setupDialogSepiaAppearance()

        fun setupDialogGreyAppearance()

        fun setupDialogDarkAppearance()
    }

    interface ViewActions {
        fun isPdfMode(): Boolean

        fun loadPreferences()

        /** Shows the dialog in the colours of the current theme. */
        fun loadCurrentTheme()

        fun onLightModeClicked()

        fun onSepiaModeClicked()

        fun onGreyModeClicked()

        fun onDarkModeClicked()
    }
}
