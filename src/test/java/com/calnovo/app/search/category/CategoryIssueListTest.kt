package com.calnovo.app.search.category

import com.calnovo.app.explore.StandInServices
import com.calnovo.app.explore.standIn
import com.calnovo.app.search.category.domain.CategoryIssueListInteractor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import repository.NewsstandsRepository
import server.StandInBackend
import sorting.CategorySorting

/** A category's publications on the stand-in backend, in the order the sort sheet picks. */
@RunWith(RobolectricTestRunner::class)
class CategoryIssueListTest {

    @get:Rule
    val backend = StandInBackend()

    @Test
    fun aCategoryListSortsByTitle() = runBlocking {
        val interactor = CategoryIssueListInteractor(
            StandInServices(backend).newsstands,
            standIn<NewsstandsRepository>(mapOf("getCurrentNewsstandId" to 10)),
        )
        val news = "1"

        val latest = interactor.getIssues(news, 1, 20, null, 0)
        // sorting is a mutable property read by the next getIssues call, so the same interactor
        // returns the second order.
        interactor.sorting = CategorySorting.TitleAscSorting
        val byTitle = interactor.getIssues(news, 1, 20, null, 0)

        assertEquals(listOf("The Week", "Science Monthly"), latest.map { it.publicationName })
        assertEquals(listOf("Science Monthly", "The Week"), byTitle.map { it.publicationName })
        // The ids confirm which issue stands for each publication after sorting.
        assertEquals(listOf(1006, 1003), byTitle.map { it.issueId })
    }
}
