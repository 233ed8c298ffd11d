/*
 * Reads issue pages, page and story thumbnails and the stories on each page from the database and
 * file system for a PDF reader, and stores the last page read. Page rows come from getIssuePages,
 * and the thumbnail and bookmark helpers key them by page index; bookmark state is passed to the
 * bookmark interactor. StoryFinder is an inner class bound to one issue, whose story-per-page map
 * loads from the database on the first query, not on construction, and is then kept for the
 * finder's life. SQLException from the issue lookups is logged and turns into an empty result or a
 * skipped save.
 */
package com.calnovo.sdk.reader.domain

import com.calnovo.sdk.base.data.db.DatabaseRepository
import com.calnovo.sdk.base.domain.model.IssueInformation
import com.calnovo.sdk.bookmarks.domain.BookmarkInteractor
import com.calnovo.sdk.downloader.data.db.PdfTable
import com.calnovo.sdk.filesystem.FileSystemRepository
import com.calnovo.sdk.reader.domain.model.ThumbnailItem
import com.calnovo.sdk.reader.presentation.PdfToBookmarkViewItem
import com.calnovo.sdk.story.data.db.StoriesTable
import com.calnovo.sdk.story.data.db.StoryPdfTable
import com.calnovo.sdk.story.presentation.StoriesAvailableOnPageViewItem
import com.calnovo.sdk.texttools.presentation.ReadMode
import timber.log.Timber
import java.io.File
import java.net.MalformedURLException
import java.net.URL
import java.sql.SQLException
import javax.inject.Inject

class PdfReaderInteractor @Inject constructor(
    private val databaseRepository: DatabaseRepository,
    private val fileSystemRepository: FileSystemRepository,
    private val bookmarkInteractor: BookmarkInteractor
) {
    /**
     * Returns the issue's pages copied into a new list, or an empty list when the issue is not
     * found or the query throws SQLException.
     */
    fun getIssuePages(issueId: Int): Collection<PdfTable> {
        val pagesList = mutableListOf<PdfTable>()
        try {
            databaseRepository.getIssue(issueId)?.let { issue ->
                pagesList.addAll(issue.pages)
            }
        } catch (e: SQLException) {
            Timber.e(e.message, e)
        }
        return pagesList
    }

    /**
     * URL(it) can throw MalformedURLException, which is not caught here. A null or empty thumbUrl
     * gives null without touching the file system; otherwise the result is what getStoryFile
     * returns for the file name taken from the URL.
     */
    @Throws(MalformedURLException::class)
    fun getLocalStoryThumbnailPath(
        issue: IssueInformation,
        storyId: Int,
        thumbUrl: String?
    ) = thumbUrl?.let {
        if (it.isEmpty()) {
            null
        } else {
            val thumbnailLocalName = fileSystemRepository.getFileNameFromUrl(URL(it))
            fileSystemRepository.getStoryFile(
                publicationId = issue.publicationId,
                issueId = issue.issueId,
                storyId = storyId,
                fileName = thumbnailLocalName
            )
        }
    }

    fun getPageThumbnail(
        issue: IssueInformation,
        pageIndex: Int
    ) = fileSystemRepository.getPdfThumbFile(issue.publicationId, issue.issueId, pageIndex)

    fun getPdfPage(issue: IssueInformation, pageIndex: Int) =
        fileSystemRepository.getPdfFile(issue.publicationId, issue.issueId, pageIndex)

    /**
     * Builds bookmark items for the page at pageIndex and, unless pageIndex is 0, the page after
     * it, as for a spread where the first page stands alone. Pages missing from the database are
     * skipped, so the list holds zero, one or two items. Example: pageIndex 3 gives items for
     * pages 3 and 4, while pageIndex 0 gives only page 0.
     */
    fun getPdfThumbnailToBookmark(
        issue: IssueInformation,
        pageIndex: Int
    ): List<PdfToBookmarkViewItem> {
        val thumbsList = mutableListOf<PdfToBookmarkViewItem>()
        val nextIndex = pageIndex.inc()
        // Keyed by the row's index; if two rows share an index, associateBy keeps the last one.
        val pages = getIssuePages(issue.issueId).associateBy { it.index }
        val mainPage = pages[pageIndex]
        if (mainPage != null) {
            val thumb = getPageThumbnail(issue, pageIndex)
            thumbsList.add(
                PdfToBookmarkViewItem(
                    pageIndex,
                    mainPage.index.toString(),
                    mainPage.thumbnail,
                    mainPage.folioNumber,
                    thumb,
                    bookmarkInteractor.isBookmarked(
                        issue.publicationId,
                        issue.issueId,
                        pageIndex
                    )
                )
            )
        }
        // For pageIndex 0 the following page is dropped even when it exists.
        val nextPage = pages[nextIndex].let {
            if (pageIndex == 0) null else it
        }
        if (nextPage != null) {
            val thumb = getPageThumbnail(issue, nextIndex)
            thumbsList.add(
                PdfToBookmarkViewItem(
                    nextIndex,
                    nextPage.index.toString(),
                    nextPage.thumbnail,
                    nextPage.folioNumber,
                    thumb,
                    bookmarkInteractor.isBookmarked(
                        issue.publicationId,
                        issue.issueId,
                        nextIndex
                    )
                )
            )
        }
        return thumbsList
    }

    /**
     * Adds one item for each index from 0 up to numPdfPages - 1 that has a page row. Gaps are
     * logged and skipped, so the indexes in the result need not be contiguous. The result is empty
     * when numPdfPages is 0 or less.
     */
    fun getThumbnailItems(issue: IssueInformation): List<ThumbnailItem> {
        val items = mutableListOf<ThumbnailItem>()
        val pages = getIssuePages(issue.issueId).associateBy { it.index }
        val numberPages = issue.numPdfPages
        for (i in 0 until numberPages) {
            val folioPage = pages[i]
            if (folioPage != null) {
                val thumb = getPageThumbnail(issue, i)
                items.add(
                    ThumbnailItem(
                        folioNumber = folioPage.folioNumber,
                        index = i,
                        imageFile = thumb,
                        thumbnailUrl = folioPage.thumbnail
                    )
                )
            } else {
                Timber.e(
                    "Missing page $i of issue ${issue.issueId} " +
                        "from publication ${issue.publicationId}"
                )
            }
        }
        // Logged in addition to the per-page messages when the issue yields no thumbnails at all.
        if (items.size == 0) {
            Timber.e(
                "Missing thumbnails for issue ${issue.issueId} " +
                    "from publication ${issue.publicationId}"
            )
        }
        return items
    }

    /**
     * In dual-page mode, any page except 0 counts as bookmarked if it or the following page is
     * bookmarked, and each is checked only when it lies within 0 until numPdfPages. Example: with
     * 10 pages and pageIndex 9, only page 9 is checked, because 10 is out of range. Single-page
     * mode and page 0 check pageIndex alone, with no range check.
     */
    fun isBookmarked(issue: IssueInformation, pageIndex: Int, dualPaged: Boolean): Boolean {
        return if (dualPaged && pageIndex != 0) {
            (pageIndex in 0 until issue.numPdfPages &&
                bookmarkInteractor.isBookmarked(issue, pageIndex)) ||
                (pageIndex + 1 in 0 until issue.numPdfPages &&
                    bookmarkInteractor.isBookmarked(issue, pageIndex + 1))
        } else {
            bookmarkInteractor.isBookmarked(issue, pageIndex)
        }
    }

    /**
     * Stores pageIndex as the last read position and PDF as the reader mode. Nothing is written
     * when the issue is missing, and SQLException is logged, not rethrown.
     */
    fun savePageAndMode(issue: IssueInformation, pageIndex: Int) {
        try {
            databaseRepository.getIssue(issue.issueId)?.let {
                it.lastReadPosition = pageIndex
                it.lastReaderMode = ReadMode.PDF
                databaseRepository.createOrUpdateIssue(it)
            }
        } catch (e: SQLException) {
            Timber.e(e.message, e)
        }
    }

    suspend fun toggleBookmark(information: IssueInformation, pageIndex: Int) =
        bookmarkInteractor.togglePdfBookmark(information, pageIndex)

    inner class StoryFinder(val issueInformation: IssueInformation) {

        // Kotlin's default lazy is synchronized, so concurrent first calls share one load. If the
        // repository throws, the value stays uncomputed and the next access tries again.
        private val storiesByPage: Map<Int, List<StoriesAvailableOnPageViewItem>> by lazy {
            val storiesPerPage = databaseRepository.getStoriesPerPageOnIssue(issueInformation.issueId)
            val stories = databaseRepository.getIssueStories(issueInformation.issueId)
            getStoriesByPage(storiesPerPage, stories)
        }

        // For each story-page link with both page and story set, collects the matching stories
        // into that page's list in link order. A story whose thumbnail lookup throws, such as on a
        // malformed URL, is left out silently by runCatching. A page gets an entry only if at
        // least one story was added, and linkedMapOf keeps pages in first-seen order.
        private fun getStoriesByPage(
            storiesPerPage: List<StoryPdfTable>,
            stories: List<StoriesTable>
        ): Map<Int, List<StoriesAvailableOnPageViewItem>> {
            val itemsByPage = linkedMapOf<Int, MutableList<StoriesAvailableOnPageViewItem>>()
            storiesPerPage.forEach { storyPdfTable ->
                if (storyPdfTable.page != null && storyPdfTable.story != null) {
                    val page = storyPdfTable.page!!.index
                    val storyId = storyPdfTable.story?.storyId
                    // Reuses the page's existing list, so several links to the same page add to
                    // one list.
                    val storiesList = itemsByPage[page] ?: mutableListOf()
                    stories.forEach { storyTable ->
                        if (storyId == storyTable.storyId) {
                            runCatching {
                                val thumbFile = getLocalStoryThumbnailPath(
                                    issue = issueInformation,
                                    storyId = storyTable.storyId,
                                    thumbUrl = storyTable.thumbnail
                                )
                                val storiesAvailableOnPageViewItem = StoriesAvailableOnPageViewItem(
                                    id = storyTable.storyId,
                                    title = storyTable.title,
                                    intro = storyTable.intro,
                                    thumbnailUrl = storyTable.thumbnail,
                                    thumbnailPath = thumbFile,
                                    isSelected = false,
                                    pageRange = storyTable.pageRange
                                )
                                storiesList.add(storiesAvailableOnPageViewItem)
                            }
                        }
                    }
                    if (storiesList.isNotEmpty()) {
                        itemsByPage[page] = storiesList
                    }
                }
            }
            return itemsByPage
        }

        // Splits the sorted story pages into those before pageIndex and those at or after it. It
        // then returns the last story of the nearest earlier page and the first story of the
        // nearest page at or after pageIndex. Example: with pages 2, 5 and 8 and pageIndex 5, it
        // returns the last story of page 2 and the first story of page 5. The result holds zero to
        // two items.
        fun getStoriesInClosestPage(pageIndex: Int): List<StoriesAvailableOnPageViewItem> {
            val indexes = storiesByPage.keys.sorted()
            val (previous, next) = indexes.partition { pageIndex > it }
            val items = mutableListOf<StoriesAvailableOnPageViewItem>()
            previous.lastOrNull()?.let {
                storiesByPage[it]?.lastOrNull()?.let { item ->
                    items.add(item)
                }
            }
            next.firstOrNull()?.let {
                storiesByPage[it]?.firstOrNull()?.let { item ->
                    items.add(item)
                }
            }
            return items.toList()
        }

        // Returns the stories on pageIndex, plus those on the next page in dual-page mode, or an
        // empty list when neither page has stories.
        fun getStoriesInPage(pageIndex: Int, dualPaged: Boolean): List<StoriesAvailableOnPageViewItem> {
            val storiesList = mutableListOf<StoriesAvailableOnPageViewItem>()
            storiesByPage[pageIndex]?.let { storiesList.addAll(it) }
            if (dualPaged) {
                storiesByPage[pageIndex.inc()]?.let { storiesList.addAll(it) }
            }
            return storiesList.toList()
        }
    }
}
