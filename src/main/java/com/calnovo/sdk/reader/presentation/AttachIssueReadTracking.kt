/*
 * Reports how long each page stayed first visible: on every page change, the previous page is
 * tracked with the time it appeared.
 */
package com.calnovo.sdk.reader.presentation

import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.viewModelScope
import com.veltazo.pdf.PdfReaderState
import kotlinx.coroutines.isActive
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.runningReduce

internal suspend fun PdfReaderViewModel.attachIssueReadTracking(readerState: PdfReaderState) {
    var lastTimestamp = System.currentTimeMillis()
    try {
        snapshotFlow { readerState.firstVisiblePage }
            .runningReduce { previousPage, nextPage ->
                trackPageReadEvent(previousPage, lastTimestamp)
                // The clock restarts only after the event is sent, so each page's duration runs
                // from the previous change to this one.
                lastTimestamp = System.currentTimeMillis()
                nextPage
            }
            .collect()
    } finally {
        // Report the page still open when the view model goes away
        if (!viewModelScope.isActive) trackPageReadEvent(readerState.firstVisiblePage, lastTimestamp)
    }
}
