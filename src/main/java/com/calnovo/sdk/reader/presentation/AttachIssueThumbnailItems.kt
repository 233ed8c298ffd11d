/*
 * Fetches the issue's thumbnail items from the interactor; ensureThumbnails calls it on the IO
 * dispatcher.
 */
package com.calnovo.sdk.reader.presentation

import com.calnovo.sdk.base.domain.model.IssueInformation
import com.calnovo.sdk.reader.domain.model.ThumbnailItem

internal suspend fun PdfReaderViewModel.loadThumbnails(
    it: IssueInformation,
): List<ThumbnailItem> = interactor.getThumbnailItems(it)
