/*
 * Hosts the search results screen: it takes a query from its arguments or saved state and forwards
 * it to a publications child fragment and a stories child fragment, shown as ViewPager pages with
 * tabs. showAllScreens, showOnlyPublications and showOnlyArticles create the children. On first
 * use the query reaches the children through the callback passed to presenter.configureScreen, and
 * directly after that. The children report back through their callbacks to retitle tabs, show the
 * error state and call presenter.onResultsShown. A regained connection reruns the last query, and
 * saved state keeps the query and the children across recreation.
 */
package com.calnovo.app.search.main.presentation.view.fragment.results

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import app.analytics3.AnalyticsTracker
import app.binding.FragmentSearchBinding
import app.ui.util.hide
import app.ui.util.isGone
import app.ui.util.isVisible
import app.ui.util.show
import com.dennis.theweek.us.R
import com.calnovo.app.base.presentation.extension.putFragmentSafe
import com.calnovo.app.search.main.presentation.view.adapter.SearchFragmentPagerAdapter
import connection.ConnectionAwarePageSource
import javax.inject.Inject

class SearchResultsFragment : BindingFragment<FragmentSearchBinding>(), ResultsView, SearchPublicationsFragment.PublicationsCallback, SearchStoriesFragment.StoriesCallback, ConnectionAwarePageSource {

    @Inject override lateinit var presenter: SearchResultsPresenter2

    /**
     * Null until showResultsViewPager creates them or onActivityCreated restores them; their
     * nullness decides screenIsInitialized and which pages the pager shows.
     */
    private var publicationsFragment: SearchPublicationsFragment? = null
    private var storiesFragment: SearchStoriesFragment? = null

    /**
     * Last accepted query, trimmed; saved in onSaveInstanceState and reused by
     * onConnectionAvailable.
     */
    private var searchString = ""

    /**
     * Falls back to 0 when the matching child does not exist.
     */
    override val publicationResults: Int get() = publicationsFragment?.getResultsCount() ?: 0
    override val storiesResults: Int get() = storiesFragment?.getResultsCount() ?: 0

    /**
     * True once either child exists; performSearch then skips configureScreen and sends the query
     * straight to the children.
     */
    private val screenIsInitialized: Boolean
        get() = publicationsFragment != null || storiesFragment != null

    override fun notifyDataChanged() = presenter.onResultsShown()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (savedInstanceState != null) {
            // On recreation the query and children come back from the bundle, and a missing saved
            // query makes the !! throw.
            searchString = savedInstanceState.getString(ARG_SEARCH_QUERY)!!
            publicationsFragment = childFragmentManager.getFragment(savedInstanceState, KEY_PUBLICATIONS) as SearchPublicationsFragment?
            storiesFragment = childFragmentManager.getFragment(savedInstanceState, KEY_STORIES) as SearchStoriesFragment?

            performSearch(searchString)
        } else {
            // First creation reads the query that newInstanceOfSearchResultsFragment put in the
            // arguments; the non-null cast throws if it is absent.
            performSearch(arguments?.getString(ARG_SEARCH_QUERY) as String)
        }
    }

    /**
     * Reruns the last query; performSearch ignores it while searchString is shorter than two
     * characters, for example while it is still empty.
     */
    override fun onConnectionAvailable() = performSearch(searchString)

    override fun onPublicationsTitleUpdated(title: String) {
        // The safe call skips the update when no tab exists at that index.
        binding.tabLayout.getTabAt(PUBLICATIONS_POSITION)?.text = title
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_VISIBLE_TAB_POSITION, binding.viewPager.currentItem)
        outState.putString(ARG_SEARCH_QUERY, searchString)
        // The child references are stored under KEY_PUBLICATIONS and KEY_STORIES so that
        // onActivityCreated can read them back with getFragment.
        childFragmentManager.putFragmentSafe(outState, KEY_PUBLICATIONS, publicationsFragment)
        childFragmentManager.putFragmentSafe(outState, KEY_STORIES, storiesFragment)
    }

    override fun onStoriesTitleUpdated(title: String) {
        binding.tabLayout.getTabAt(STORIES_POSITION)?.text = title
    }

    override fun attachBinding(list: MutableList<FragmentSearchBinding>, layoutInflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean) {
        list += FragmentSearchBinding.inflate(layoutInflater, container, attachToRoot)
    }

    override fun onConnectionLost() {
        // no-op, search is only interested on connection available
    }

    /**
     * Each existing child runs the query, then the pager is set up for whichever children exist.
     */
    private fun sendSearchQueryToChildren(searchQuery: String) {
        publicationsFragment?.performSearch(searchQuery)
        storiesFragment?.performSearch(searchQuery)
        showViewPager(publicationsFragment != null, storiesFragment != null)
    }

    /**
     * Creates a fresh child for each flagged kind, replacing any earlier one, with a loading title
     * and the current searchString; performSearch sets searchString before configureScreen runs.
     */
    private fun showResultsViewPager(hasPublicationsResults: Boolean, hasArticlesResults: Boolean) {
        if (hasPublicationsResults) {
            publicationsFragment = newInstanceOfSearchPublicationsFragment(searchString, getString(R.string.search_results_publications_loading))
        }

        if (hasArticlesResults) {
            storiesFragment = newInstanceOfSearchStoriesFragment(searchString, getString(R.string.search_results_stories_loading))
        }

        showViewPager(hasPublicationsResults, hasArticlesResults)
    }

    /**
     * Makes this fragment the callback of each child, then picks the pages: both flags give
     * publications then stories, one flag gives that child alone, and no flag gives an empty list.
     */
    private fun showViewPager(hasPublicationsResults: Boolean, hasArticlesResults: Boolean) {
        publicationsFragment?.publicationsCallback = this
        storiesFragment?.storiesCallback = this

        val fragmentList: List<SearchItemsBaseFragment<*>?> = when {
            hasPublicationsResults && !hasArticlesResults -> arrayListOf(publicationsFragment)
            !hasPublicationsResults && hasArticlesResults -> arrayListOf(storiesFragment)
            hasPublicationsResults && hasArticlesResults -> arrayListOf(publicationsFragment, storiesFragment)
            else -> ArrayList()
        }

        // Tabs appear only with two pages; publications alone gives a size of 1 and GONE.
        binding.tabLayout.visibility = if (fragmentList.size <= 1) View.GONE else View.VISIBLE
        // Each flag comes from a child being non-null or just created, so every entry is non-null
        // here.
        val pages = fragmentList.map { it as SearchItemsBaseFragment<*> }
        // Pages already shown stay, back on the first: a new adapter would take their views down
        // while their search runs, and its results or the turn to Articles would find no view.
        if ((binding.viewPager.adapter as? SearchFragmentPagerAdapter)?.fragmentList == pages) {
            // List equality compares the fragments element by element, so the same children in the
            // same order reuse the adapter and jump back without animation.
            binding.viewPager.setCurrentItem(PUBLICATIONS_POSITION, false)
            return
        }
        // The new adapter replaces the old pages, and setupWithViewPager rebuilds the tabs from
        // it.
        binding.viewPager.adapter = SearchFragmentPagerAdapter(childFragmentManager, pages)
        binding.tabLayout.setupWithViewPager(binding.viewPager)
    }

    /**
     * A child's error shows the same state as no results: tabs hidden and swiping off.
     */
    override fun showError() = showNoResultsFound()

    /**
     * Acts only on a change of state: the tabs are shown and swiping is enabled only if the tabs
     * were gone.
     */
    override fun showResultsFound() {
        withBinding {
            if (tabLayout.isGone()) {
                tabLayout.show()
                viewPager.setSwipeable(true)
            }
        }
    }

    override fun showNoResultsFound() {
        withBinding {
            if (tabLayout.isVisible()) {
                tabLayout.hide()
                viewPager.setSwipeable(false)
            }
        }
    }

    override fun showAllScreens() = showResultsViewPager(true, true)

    override fun showOnlyPublications() = showResultsViewPager(true, false)

    override fun showOnlyArticles() = showResultsViewPager(false, true)

    /**
     * Moves to the second page, which is the stories page when both pages are shown.
     */
    override fun showArticles() {
        binding.viewPager.currentItem = STORIES_POSITION
    }

    /**
     * Shows the content root, then acts only on queries of at least two characters. It copies the
     * query into the activity's top search view, stores it trimmed, logs it and sends the
     * untrimmed query to the children. For example, " a" has a length of 2, so it passes and is
     * stored as "a".
     */
    fun performSearch(searchQuery: String?) {
        val searchView = binding.contentRoot
        searchView.show()
        if (searchQuery != null && searchQuery.length >= 2) {
            (activity?.findViewById<SearchView>(com.calnovo.sdk.R.id.top_searchview))?.setQuery(searchQuery, false)
            searchString = searchQuery.trim()
            trackActionSearch(searchString)

            if (!screenIsInitialized) {
                // The children receive the query only if they exist when the presenter runs this
                // callback.
                presenter.configureScreen { sendSearchQueryToChildren(searchQuery) }
            } else {
                sendSearchQueryToChildren(searchQuery)
            }
        }
    }

    private fun trackActionSearch(searchQuery: String) {
        // Logs the search-results action with the trimmed query as the keyword parameter.
        AnalyticsTracker.logEvent(
                getString(R.string.an_action_search_results),
                hashMapOf(getString(R.string.an_param_keyword) to searchQuery)
        )
    }

    /**
     * Changes only the arguments, which onActivityCreated reads when there is no saved state; it
     * does not rerun the search.
     */
    fun updateSearchQuery(searchQuery: String) {
        arguments?.putString(ARG_SEARCH_QUERY, searchQuery)
    }
}

/**
 * Public key used both for the fragment arguments and for the saved query.
 */
const val ARG_SEARCH_QUERY = "search_query"
private const val KEY_PUBLICATIONS = "publications"
private const val KEY_STORIES = "stories"
private const val KEY_VISIBLE_TAB_POSITION = "tab_position"
/**
 * Page indices follow the two-page order built in showViewPager: publications first, stories
 * second.
 */
private const val PUBLICATIONS_POSITION = 0
private const val STORIES_POSITION = 1

/**
 * Creates a new instance of the SearchResults Fragment, this fragment will
 * be holding the publications and stories fragments.
 *
 * @param searchQuery to look for.
 * @return a new fragment instance with its arguments.
 */
fun newInstanceOfSearchResultsFragment(searchQuery: String): SearchResultsFragment {
    return SearchResultsFragment().apply {
        val args = Bundle().apply {
            putString(ARG_SEARCH_QUERY, searchQuery)
        }
        arguments = args
    }
}
