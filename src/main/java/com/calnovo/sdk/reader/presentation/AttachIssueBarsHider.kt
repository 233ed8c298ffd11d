/*
 * Hides the reader bars as soon as the list starts scrolling, and keeps watching the scroll state
 * until the calling coroutine is cancelled.
 */
package com.calnovo.sdk.reader.presentation

import androidx.compose.runtime.snapshotFlow
import com.veltazo.pdf.PdfReaderState
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.onEach

internal suspend fun PdfReaderViewModel.attachIssueBarsHider(readerState: PdfReaderState) {
    snapshotFlow { readerState.listState.isScrollInProgress }
        .filter { scrolling -> scrolling }
        .onEach { showBars = false }
        .collect()
}
