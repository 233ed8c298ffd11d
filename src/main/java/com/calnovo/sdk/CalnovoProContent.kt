package com.calnovo.sdk

import com.calnovo.core.domain.exception.CalnovoException
import com.calnovo.sdk.base.domain.model.IssueInformation
import com.calnovo.sdk.bookmarks.data.network.model.PdfBookmark
import com.calnovo.sdk.bookmarks.data.network.model.StoryBookmark

/**
 * The downloaded issues and the bookmarks: download, cancel and delete issues, read what is
 * stored, and keep the bookmarks in step with the server.
 */
interface CalnovoProContent {

    @Throws(CalnovoException::class)
    suspend fun downloadIssue(issueId: Int)

    /** Stops the issue's download and removes what was stored of it. */
    @Throws(CalnovoException::class)
    suspend fun cancelDownload(issueId: Int)

    /** Removes the issues and their files; with [deleteDownloadedContent] also their bookmarks. */
    @Throws(CalnovoException::class)
    suspend fun deleteIssues(issueIds: List<Int>, deleteDownloadedContent: Boolean = false): Boolean

    /** Removes the issues not opened within the auto-delete period. */
    @Throws(CalnovoException::class)
    suspend fun deleteExpiredIssues()

    suspend fun getIssueInfo(issueId: Int): IssueInformation?

    suspend fun getIssuesInfo(): List<IssueInformation>

    /** The bytes the issue takes on disk, 0 when it is not stored. */
    suspend fun getIssueSize(issueId: Int): Long

    @Throws(CalnovoException::class)
    suspend fun getAllPdfBookmarks(): List<PdfBookmark>

    @Throws(CalnovoException::class)
    suspend fun getAllStoryBookmarks(): List<StoryBookmark>

    @Throws(CalnovoException::class)
    suspend fun deletePdfBookmarks(pdfBookmarks: List<PdfBookmark>)

    @Throws(CalnovoException::class)
    suspend fun deleteStoryBookmarks(pageBookmarks: List<StoryBookmark>)

    @Throws(CalnovoException::class)
    suspend fun hasBookmarks(publicationId: Int, issueId: Int): Boolean

    @Throws(CalnovoException::class)
    suspend fun syncBookmarks()

    /** Removes every stored issue, file and bookmark. */
    @Throws(CalnovoException::class)
    suspend fun removeAllData()
}
