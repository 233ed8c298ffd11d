/*
 * Checks the library's comparators, the grouping by publication used for title sorting, and the
 * search and tab filters, on three fixed issues.
 */
package com.calnovo.app.library.presentation.model

import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Date

class LibrarySortingTest {

    /**
     * The publication id is the name's length, so "Vogue" and "vogue" both get 5 and "Autocar"
     * gets 7; entitledAt holds the added date.
     */
    private fun issue(id: Int, publication: String, published: Long, added: Long, archived: Boolean = false) = IssueItem(
        issueId = id, publicationId = publication.length, entitlementId = id, checkoutId = 0, name = "Issue $id",
        publicationName = publication, coverImage = "cover-$id", publishDate = Date(published), entitledAt = Date(added),
        archived = archived, isCheckout = false, allow = true, hasPdf = true, hasXml = false,
    )

    private val items: List<LibraryItem> = listOf(
        issue(1, "Vogue", published = 300, added = 10),
        issue(2, "Autocar", published = 100, added = 30),
        issue(3, "vogue", published = 200, added = 20, archived = true),
    )

    @Test
    fun issuesSortByPublishDateOrAddedDateNewestFirst() {
        // RecentComparator orders by publish date, newest first: 300, 200, 100 gives 1, 3, 2.
        // IssueFilterComparator orders by added date: 30, 20, 10 gives 2, 3, 1.
        assertEquals(listOf(1, 3, 2), items.sortedWith(RecentComparator()).map { it.issueId })
        assertEquals(listOf(2, 3, 1), items.sortedWith(IssueFilterComparator()).map { it.issueId })
    }

    @Test
    fun titleSortingGroupsPublicationsAlphabetically() {
        // Names are lowercased before grouping, so issues 1 and 3 form one group, whose covers
        // keep the list order.
        val groups = items.filterIsInstance<IssueItem>()
            .groupBy { it.publicationName.lowercase() }.values
            .map { PublicationIssuesView(it) }
            .sortedWith(PublicationGroupComparator())

        assertEquals(listOf("Autocar", "Vogue"), groups.map { it.publicationName })
        assertEquals(listOf("cover-1", "cover-3"), groups[1].coverImages)
    }

    @Test
    fun searchAndTabFiltersKeepTheirIssues() {
        // The leading space and the case are ignored, so " VOGUE" finds both Vogue issues; "issue
        // 3" with publication 5 matches only issue 3's name.
        assertEquals(listOf(1, 3), items.filterBy(searchQuery = " VOGUE").map { it.issueId })
        assertEquals(listOf(3), items.filterBy(searchQuery = "issue 3", publicationId = 5).map { it.issueId })
        assertEquals(listOf(1, 2), items.filter(filterNotArchived).map { it.issueId })
        assertEquals(listOf(3), items.filter(filterArchived).map { it.issueId })
        (items[1] as IssueItem).downloadStatus = DownloadStatus.Downloaded
        assertEquals(listOf(2), items.filter(filterDownloaded).map { it.issueId })
    }
}
