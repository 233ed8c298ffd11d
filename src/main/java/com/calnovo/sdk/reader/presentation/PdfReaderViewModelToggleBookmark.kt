package com.calnovo.sdk.reader.presentation

import com.calnovo.sdk.base.domain.model.IssueInformation
import com.calnovo.sdk.base.presentation.events.Event
import com.veltazo.pdf.PdfReaderState
import kotlin.coroutines.cancellation.CancellationException

/**
 * Toggles the bookmark on page and returns whether the shown page or spread is bookmarked
 * afterwards; any thrown failure other than cancellation returns false.
 */
internal suspend fun PdfReaderViewModel.toggleBookmarkAndCheck(
    issueInformation: IssueInformation,
    page: Int,
    readerState: PdfReaderState,
): Boolean {
    try {
        val bookmark = interactor.toggleBookmark(issueInformation, page)
        // Only an added bookmark plays the animation.
        if (!bookmark.isDeleted) {
            val pageThumbnail = interactor.getPageThumbnail(issueInformation, page)
            _events.tryEmit(PdfReaderViewModel.Event.ShowBookmarkAnimationEvent(bookmark, pageThumbnail))
        }
        eventManager.invokeEvent(Event.BookmarkEvent)
        return interactor.isBookmarked(
            issueInformation,
            readerState.maxPage,
            readerState.isTwoPage,
        )
    } catch (e: Throwable) {
        if (e is CancellationException) throw e
        // NO OP
    }

    return false
}
