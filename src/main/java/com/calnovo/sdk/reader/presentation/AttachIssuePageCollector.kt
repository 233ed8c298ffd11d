/*
 * Reads the reader's first visible page without emitting anything to the collector.
 */
package com.calnovo.sdk.reader.presentation

import com.veltazo.pdf.PdfReaderState
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Int>.touchFirstVisiblePage(
    readerState: PdfReaderState,
) {
    readerState.firstVisiblePage
}
