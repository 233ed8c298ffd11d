package com.calnovo.sdk.toc.domain.mapper

import com.calnovo.sdk.downloader.data.db.PdfTable
import com.calnovo.sdk.story.data.db.StoriesTable
import com.calnovo.sdk.toc.domain.TocStory
import javax.inject.Inject

/**
 * Table of contents mapper class.
 */
internal open class TocMapper @Inject constructor() {

    fun mapToTocStory(
        storiesTable: StoriesTable,
        pdfTables: List<PdfTable>
    ): TocStory {

        // the first page of the story is the index of its first pdf page, if any
        var index: Int?
        if (pdfTables.isEmpty()) {
            index = null
        } else {
            // Only the first element is read, so the list's order decides the first page.
            index = pdfTables[0].index
        }

        try {
            return TocStory(
                storyId = storiesTable.storyId,
                title = storiesTable.title,
                section = storiesTable.sectionName,
                firstPage = index,
                pageRange = storiesTable.pageRange,
                thumbnail = storiesTable.thumbnail
            )
        } catch (e: Exception) {
            // The exception is logged and rethrown, so callers still receive it.
            e.printStackTrace()
            throw e
        }
    }
}
