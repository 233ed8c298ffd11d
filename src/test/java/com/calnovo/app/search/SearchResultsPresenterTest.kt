/*
 * Runs SearchResultsPresenter with a view that logs every call and takes its result counts from
 * fields the test sets. The config fake returns the option strings passed to presenter(), so each
 * configureScreen call shows which page set a given option list selects. onResultsShown reads the
 * two counts from the view and reports either found or none.
 */
package com.calnovo.app.search

import app.network.NewsstandsService
import com.calnovo.app.explore.standIn
import com.calnovo.app.search.main.domain.SearchResultsInteractor
import com.calnovo.app.search.main.presentation.presenter.SearchResultsPresenter
import com.calnovo.app.search.main.presentation.view.fragment.results.ResultsView
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import config.AppConfig
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import repository.NewsstandsRepository

/** The results screen shows the pages the configuration names, and tells whether anything was found. */
class SearchResultsPresenterTest {

    private val shown = mutableListOf<String>()
    /**
     * Returned by the view's getters each time they are read, so setting them changes what the
     * presenter sees next.
     */
    private var publications = 0
    private var stories = 0

    private val view = object : ResultsView {
        override val publicationResults get() = publications
        override val storiesResults get() = stories
        override fun showAllScreens() { shown += "all" }
        override fun showOnlyPublications() { shown += "publications" }
        override fun showOnlyArticles() { shown += "articles" }
        override fun showResultsFound() { shown += "found" }
        override fun showNoResultsFound() { shown += "none" }
    }

    private fun presenter(vararg options: String) = SearchResultsPresenter(
        view,
        SearchResultsInteractor(
            standIn<NewsstandsService>(),
            standIn<NewsstandsRepository>(),
            standIn<AppConfig>(mapOf("getSearchOptions" to arrayOf(*options))),
        ),
        CoroutineDispatchers(Dispatchers.Unconfined, Dispatchers.Unconfined),
    )

    @Test
    fun oneOptionShowsItsPageAloneAndNoneOrBothShowAll() {
        // Counts how often the callback runs; only the first presenter gets a callback, the rest
        // pass null.
        var configured = 0
        presenter("articles").configureScreen { configured++ }
        presenter("publications").configureScreen(null)
        presenter().configureScreen(null)
        presenter("publications", "articles").configureScreen(null)

        // A single option shows only its own page; no options, and both options, each show all
        // pages.
        assertEquals(listOf("articles", "publications", "all", "all"), shown)
        assertEquals(1, configured)
    }

    @Test
    fun resultsInEitherPageCountAsFound() {
        val presenter = presenter()
        presenter.onResultsShown()
        // Only stories changes, and publications stays 0, so the second call shows that stories
        // alone count as found.
        stories = 3
        presenter.onResultsShown()

        assertEquals(listOf("none", "found"), shown)
    }
}
