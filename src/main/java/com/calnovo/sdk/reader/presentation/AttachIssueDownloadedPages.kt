/*
 * Reads page indices from the download channel and replaces entries that are not yet files with
 * loaded sources, releasing the initial-page mutex once that page arrives.
 */
package com.calnovo.sdk.reader.presentation

import com.veltazo.pdf.PdfSource
import kotlinx.coroutines.withContext

internal suspend fun PdfReaderViewModel.loadDownloadedPages(
    pages: MutableList<PdfSource>,
    initialPage: Int,
    attachedIssueContext: PdfReaderViewModel.AttachIssueContext,
) {
    for (page in pagesDownloadedChannel) {
        if (pages[page] is PdfSource.PdfFile) continue
        val pageInfo = withContext(dispatchers.io()) { pageInfoAt(attachedIssueContext, page) }
        if (pageInfo is PdfSource.PdfFile) {
            pages[page] = pageInfo
            // The initial page is ready, release whoever waits for it
            if (page == initialPage) {
                // runCatching absorbs the exception Mutex.unlock throws when the mutex is not
                // locked.
                runCatching { attachedIssueContext.initialPageMutex.unlock() }
            }
        }
    }
}
