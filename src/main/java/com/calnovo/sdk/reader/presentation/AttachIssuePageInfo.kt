/*
 * Returns the page source at an index of the attached issue via getPageInfo.
 */
package com.calnovo.sdk.reader.presentation

import com.veltazo.pdf.PdfSource

internal suspend fun PdfReaderViewModel.pageInfoAt(
    attachedIssueContext: PdfReaderViewModel.AttachIssueContext,
    index: Int,
): PdfSource = getPageInfo(attachedIssueContext, index)
