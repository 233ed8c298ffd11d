/*
 * Loads thumbnails on the IO dispatcher only when none are cached, so later calls reuse the first
 * list.
 */
package com.calnovo.sdk.reader.presentation

import com.calnovo.sdk.base.domain.model.IssueInformation
import kotlinx.coroutines.withContext

internal suspend fun PdfReaderViewModel.ensureThumbnails(issueInformation: IssueInformation) {
    if (thumbnails == null) {
        thumbnails = withContext(dispatchers.io()) { loadThumbnails(issueInformation) }
    }
}
