package com.calnovo.app.search

import app.network.NewsstandsService
import com.calnovo.app.explore.StandInServices
import com.calnovo.app.explore.standIn
import com.calnovo.app.search.main.domain.SearchOption
import com.calnovo.app.search.main.domain.SearchResultsInteractor
import config.AppConfig
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import repository.NewsstandsRepository
import server.StandInBackend

/** A search finds publications and stories of the current newsstand on the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class SearchResultsTest {

    @get:Rule
    val backend = StandInBackend()

    /**
     * Built fresh on each call, so every test can pass its own option strings; with no argument
     * the options are empty.
     */
    private fun interactor(options: Array<String> = emptyArray()) = SearchResultsInteractor(
        StandInServices(backend).newsstands as NewsstandsService,
        standIn<NewsstandsRepository>(mapOf("getCurrentNewsstandId" to 10)),
        standIn<AppConfig>(mapOf("getSearchOptions" to options)),
    )

    @Test
    fun aSearchFindsPublicationsAndStories() = runBlocking {
        val interactor = interactor()

        val publications = interactor.searchPublications("science")
        val stories = interactor.searchStories("science")

        assertEquals(listOf(200), publications.map { it.publicationId })
        assertEquals("Science Monthly", publications.single().publicationName)
        // The same query with a second argument of 2 is expected to return nothing.
        assertTrue(interactor.searchPublications("science", 2).isEmpty())
        // Nine stories, ids 50010 through 50018 inclusive, in ascending order.
        assertEquals((50010..50018).toList(), stories.map { it.id })
        assertTrue(stories.all { it.relatedIssue!!.publicationName == "Science Monthly" })
        assertTrue(interactor.searchStories("no such words").isEmpty())
    }

    @Test
    fun theConfiguredOptionsPickTheResultPages() {
        // An unknown string is expected to map to the publications page, and the list keeps the
        // input order and any duplicates.
        assertEquals(
            listOf(SearchOption.StoriesOption, SearchOption.PublicationsOption, SearchOption.PublicationsOption),
            interactor(arrayOf("articles", "publications", "unknown")).getSearchOptions(),
        )
    }
}
