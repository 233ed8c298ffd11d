/*
 * Bookmark service that talks to CalnovoApi, taking the user and project ids from UserRepository.
 * getBookmarks fetches one page of bookmarks changed since a date and keeps only the current
 * user's. putBookmarks sends story and PDF bookmarks in one request, and deleteBookmarks sends one
 * delete entry per id.
 */
package com.calnovo.sdk.bookmarks.data.network

import response.unwrapResult
import com.calnovo.core.domain.exception.CalnovoException
import com.calnovo.core.presentation.coroutine.safeApiCall
import com.calnovo.sdk.base.data.api.CalnovoApi
import com.calnovo.sdk.bookmarks.data.network.model.BookmarkDeleteRequestDto
import com.calnovo.sdk.bookmarks.data.network.model.BookmarkDto
import com.calnovo.sdk.bookmarks.data.network.model.PdfBookmark
import com.calnovo.sdk.bookmarks.data.network.model.StoryBookmark
import com.calnovo.sdk.bookmarks.data.network.model.toApiFormat
import com.calnovo.sdk.bookmarks.data.network.model.toBookmarkRequestDto
import com.calnovo.sdk.bookmarks.domain.BookmarkService
import com.calnovo.sdk.configuration.domain.UserRepository
import java.util.Date

/**
 * Each call runs inside safeApiCall, and failures are declared as CalnovoException.
 */
internal class BookmarkServiceImpl(
    val calnovoApi: CalnovoApi,
    private val userRepository: UserRepository
) : BookmarkService {
    @Throws(CalnovoException::class)
    override suspend fun getBookmarks(from: Date, page: Int): List<BookmarkDto> = safeApiCall {
        val lastSyncDateString = from.toApiFormat()
        // The page number is sent as the offset, and the response is filtered on the client as
        // well: only entries whose userId equals the current user id as a string remain, with
        // getUserId called again for each entry.
        calnovoApi.getBookmarks(userRepository.getUserId().toString(), lastSyncDateString, offset = page).unwrapResult().filter { bookmarkDto ->
            bookmarkDto.userId == userRepository.getUserId().toString()
        }
    }

    @Throws(CalnovoException::class)
    override suspend fun putBookmarks(storyBookmarks: List<StoryBookmark>, pdfBookmarks: List<PdfBookmark>): Unit = safeApiCall {
        val projectId = userRepository.getProjectId().toString()
        // Story bookmarks come first and PDF bookmarks follow, all tagged with the same project
        // id; two empty lists still send a request with an empty list.
        val list = storyBookmarks.map { it.toBookmarkRequestDto(projectId) }.toMutableList()
        list.addAll(pdfBookmarks.map { it.toBookmarkRequestDto(projectId) })
        calnovoApi.putBookmarks(list)
    }

    @Throws(CalnovoException::class)
    override suspend fun deleteBookmarks(bookmarkIds: List<String>): Unit = safeApiCall {
        // Ids map one-to-one and in order to delete DTOs; an empty id list still sends a request.
        val list = bookmarkIds.map {
            BookmarkDeleteRequestDto(it)
        }
        calnovoApi.deleteBookmarks(list)
    }
}
