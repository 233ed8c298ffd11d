package com.calnovo.sdk.bookmarks.domain

import com.calnovo.core.domain.exception.CalnovoException
import com.calnovo.sdk.bookmarks.data.network.model.BookmarkDto
import com.calnovo.sdk.bookmarks.data.network.model.PdfBookmark
import com.calnovo.sdk.bookmarks.data.network.model.StoryBookmark
import java.util.Date

/** The user's bookmarks on the bookmarks service. */
interface BookmarkService {

    /** The bookmarks changed since [from], one page at a time from page 1; an empty page ends. */
    @Throws(CalnovoException::class)
    suspend fun getBookmarks(from: Date, page: Int): List<BookmarkDto>

    @Throws(CalnovoException::class)
    suspend fun putBookmarks(storyBookmarks: List<StoryBookmark>, pdfBookmarks: List<PdfBookmark>)

    @Throws(CalnovoException::class)
    suspend fun deleteBookmarks(bookmarkIds: List<String>)
}
