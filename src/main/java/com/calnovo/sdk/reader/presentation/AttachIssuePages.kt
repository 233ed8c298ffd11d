/*
 * Builds the issue's page list by asking getPageInfo for each page index in order.
 */
package com.calnovo.sdk.reader.presentation

import com.veltazo.pdf.PdfSource
import com.calnovo.sdk.base.domain.model.IssueInformation

internal suspend fun PdfReaderViewModel.attachIssuePages(
    issueInformation: IssueInformation,
    context: PdfReaderViewModel.AttachIssueContext,
    initialPage: Int,
) = buildList {
    repeat(issueInformation.numPdfPages) { index ->
        getPageInfo(context, index)
            .also { info ->
                add(info)
                // As soon as the initial page resolves to a PdfFile, it releases the initial-page
                // mutex.
                if (index == initialPage && info is PdfSource.PdfFile) {
                    // runCatching swallows the error that unlock throws when the mutex is not
                    // currently locked.
                    runCatching { context.initialPageMutex.unlock() }
                }
            }
    }
}
