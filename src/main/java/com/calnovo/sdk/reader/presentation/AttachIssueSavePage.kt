/*
 * Persists the given page for the issue through the interactor's savePageAndMode.
 */
package com.calnovo.sdk.reader.presentation

import com.calnovo.sdk.base.domain.model.IssueInformation

internal suspend fun PdfReaderViewModel.savePage(
    it: IssueInformation,
    realPage: Int,
) = interactor.savePageAndMode(it, realPage)
