/*
 * Supplies the reader's current first visible page each time it is invoked.
 */
package com.calnovo.sdk.reader.presentation

import com.veltazo.pdf.PdfReaderState

internal class AttachIssueFirstVisiblePage(
    private val readerState: PdfReaderState,
) : Function0<Int> {
    override fun invoke(): Int = readerState.firstVisiblePage
}
