package com.calnovo.sdk.toc.presentation

import com.calnovo.sdk.base.domain.model.IssueInformation
import com.calnovo.sdk.reader.presentation.custom.ReaderThemeContract
import com.calnovo.sdk.texttools.presentation.ReaderTheme
import com.calnovo.sdk.toc.presentation.model.TocStoryView

/** The reader's table of contents: a drawer listing the issue's stories, with a search. */
internal interface TocContract {

    interface View : ReaderThemeContract {
        /** Lists the issue's stories; taps go to [listener]. */
        fun setup(issueInformation: IssueInformation, readerTheme: ReaderTheme, listener: TocLayout.OnClickTocItemListener?)

        fun show()

        fun hide()

        fun showStories(data: List<TocStoryView>?)

        /** The search found nothing. */
        fun showEmptySearch()
    }

    interface ViewActions {
        fun getStories(issueInformation: IssueInformation)

        fun filterStories(issueInformation: IssueInformation, query: String)
    }
}
