package com.calnovo.sdk.texttools.presentation

/**
 * What a reader hears from the text tools dialog. Every reader takes the common actions; the PDF
 * reader also hears of a text-only feature asked for, the text readers of font size and speech.
 */
interface TextToolsListener {

    interface CommonActions {
        /** A preview while the slider moves; nothing is stored. */
        fun onBrightnessChanged(brightness: Int)

        /** The slider was let go at [brightness]: the reader keeps it. */
        fun onBrightnessSaved(brightness: Int)

        fun trackChangesScreenBrightness()

        fun onThemeModeChanged(fromMode: ReaderTheme, toMode: ReaderTheme)
    }

    interface PdfModeActions : CommonActions {
        /** A tool that needs the text of the issue was asked for while reading the pages. */
        fun onTextToolFeatureNotAvailable()
    }

    interface TextModeActions : CommonActions {
        fun onFontSizeChanged(oldFontSize: ReaderFontSize, newFontSize: ReaderFontSize)

        fun onTextToSpeechClicked()
    }
}
