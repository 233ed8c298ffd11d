/*
 * Asks the interactor whether a page of the issue is bookmarked, passing the reader's two-page
 * mode.
 */
package com.calnovo.sdk.reader.presentation

import com.veltazo.pdf.PdfReaderState
import com.calnovo.sdk.base.domain.model.IssueInformation

internal suspend fun PdfReaderViewModel.isBookmarkedPage(
    it: IssueInformation,
    realPage: Int,
    readerState: PdfReaderState,
) = interactor.isBookmarked(it, realPage, readerState.isTwoPage)
