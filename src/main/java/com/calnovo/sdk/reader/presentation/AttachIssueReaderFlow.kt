/*
 * Records one deduplicated page-view event for each distinct first visible page, including the
 * page showing when collection begins.
 */
package com.calnovo.sdk.reader.presentation

import androidx.compose.runtime.snapshotFlow
import com.veltazo.pdf.PdfReaderState
import com.calnovo.sdk.base.domain.model.IssueInformation
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.withContext

/**
 * Suspends until cancelled; snapshotFlow also emits the start page, so distinctUntilChanged drops
 * that repeat of the onStart value.
 */
internal suspend fun PdfReaderViewModel.attachIssueReaderFlow(
    readerState: PdfReaderState,
    issueInformation: IssueInformation,
) = snapshotFlow { readerState.firstVisiblePage }
    .onStart { emit(readerState.firstVisiblePage) }
    .distinctUntilChanged()
    .onEach { page ->
        withContext(NonCancellable) {
            trackPageViewedDeduplicated(
                page = page,
                numPages = issueInformation.numPdfPages,
                numContentPages = issueInformation.numContentPages,
            )
        }
    }
    .collect()
