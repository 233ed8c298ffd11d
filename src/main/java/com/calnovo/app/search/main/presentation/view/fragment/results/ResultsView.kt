package com.calnovo.app.search.main.presentation.view.fragment.results

/**
 * The search results screen: which result pages it shows, how many results each holds, and
 * whether anything was found.
 */
interface ResultsView {
    val publicationResults: Int
    val storiesResults: Int

    fun showAllScreens()

    fun showOnlyPublications()

    fun showOnlyArticles()

    fun showResultsFound()

    fun showNoResultsFound()
}
