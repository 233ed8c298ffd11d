package com.calnovo.sdk.reader.presentation

import com.calnovo.sdk.base.presentation.view.BaseReaderViewContract
import com.calnovo.sdk.story.presentation.model.BaseStoryViewItem
import com.calnovo.sdk.story.presentation.model.StoryViewItem
import com.calnovo.sdk.texttools.presentation.ReaderFontSize
import com.calnovo.sdk.texttools.presentation.ReaderTheme

/** What the two text readers (an issue's stories, single articles) share. */
interface BaseHtmlReaderContract {

    interface View : BaseReaderViewContract {

        /** The story on the current page, null on the cover, an ad or the thank-you page. */
        val story: StoryViewItem?

        fun loadStories(stories: List<BaseStoryViewItem>)

        fun setTitle(publicationName: String?, issueName: String?)

        fun loadTextToolsPreferences(
            fontSizeFromPreferences: ReaderFontSize,
            themeFromPreferences: ReaderTheme,
            brightness: Int
        )

        fun changeFontSize(newFontSize: ReaderFontSize)

        fun changeThemeMode(newTheme: ReaderTheme)

        fun trackChangeFontSize(
            publicationId: Int,
            issueId: Int,
            storyId: Int,
            uniqueStoryId: String?,
            oldFontSize: ReaderFontSize,
            newFontSize: ReaderFontSize
        )

        fun trackChangeMode(
            publicationId: Int,
            issueId: Int,
            storyId: Int,
            oldTheme: ReaderTheme,
            newTheme: ReaderTheme,
            uniqueStoryId: String? = null
        )

        fun trackOnTextToolsClicked()

        fun closeReader()
    }

    interface Presenter {

        /** Reads the font size, theme and brightness the user chose last. */
        fun loadViewMode()

        fun onFontSizeChanged(oldFontSize: ReaderFontSize, newFontSize: ReaderFontSize)

        fun onReaderThemeChanged(oldViewMode: ReaderTheme, newViewMode: ReaderTheme)

        fun saveScreenBrightnessValue(brightness: Int)

        fun onTextToolsClicked()

        fun onTextToSpeechClicked()
    }
}
