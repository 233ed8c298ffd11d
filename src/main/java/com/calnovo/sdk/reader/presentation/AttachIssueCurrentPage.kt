/*
 * Handles a page change by reprioritizing downloads around the reader's max page, tracking the
 * start event on page 0 and flagging the issue finished on the last page. It then saves the page
 * and refreshes the bookmark flag, both on the IO dispatcher.
 */
package com.calnovo.sdk.reader.presentation

import com.veltazo.pdf.PdfReaderState
import com.calnovo.sdk.base.domain.model.IssueInformation
import kotlinx.coroutines.withContext

internal suspend fun PdfReaderViewModel.onCurrentPageChanged(
    readerState: PdfReaderState,
    issueInformation: IssueInformation,
    relativePage: Int,
) {
    val realPage = readerState.maxPage

    changeDownloadPriority(
        newPriorityPage = realPage,
    )

    if (relativePage == 0) {
        analytics.trackScreenPdfIssueStart(
            publicationId = issueInformation.publicationId,
            issueId = issueInformation.issueId,
        )
    }

    // For pageCount 20, relative page 19 flags the issue as finished.
    if (relativePage == readerState.pageCount - 1) {
        issueInformation.isFinishedReading = true
    }

    withContext(dispatchers.io()) {
        savePage(issueInformation, realPage)
    }

    val isBookmarked = withContext(dispatchers.io()) {
        isBookmarkedPage(
            it = issueInformation,
            realPage = realPage,
            readerState = readerState,
        )
    }

    currentPageBookmarked = isBookmarked

    // Both values go into the saved state so they survive process recreation.
    savedStateHandle["CURRENT_RELATIVE_PAGE"] = realPage
    savedStateHandle["ISSUE_INFORMATION"] = issueInformation
}
