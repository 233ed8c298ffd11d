/*
 * Shows story search results as a list page inside SearchResultsFragment. It gives
 * SearchListFragment the column count, the title strings, the binding and an adapter built on
 * first use. Data-changed, error and title events go to storiesCallback, which stays null until
 * the host's showViewPager sets it, so events before then are dropped. Item clicks go to the
 * presenter as article clicks.
 */
package com.calnovo.app.search.main.presentation.view.fragment.results

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.FragmentSearchResultBinding
import com.dennis.theweek.us.R
import story.StoryView
import com.calnovo.app.search.main.presentation.view.adapter.SearchAdapter
import com.calnovo.app.search.main.presentation.view.adapter.SearchResultsAdapter
import javax.inject.Inject

class SearchStoriesFragment : SearchListFragment() {

    @Inject override lateinit var presenter: SearchItemsPresenterContract

    var storiesCallback: SearchStoriesFragment.StoriesCallback? = null

    override var paginationEnabled: Boolean = true

    override fun getColumns(): Int = resources.getInteger(R.integer.stories_columns)

    /**
     * The adapter is built once from the first dataset; later calls return that same adapter
     * whatever dataSetList holds, and activity!! throws if the fragment is detached.
     */
    override fun getAdapter(dataSetList: List<StoryView>): SearchAdapter<StoryView> {
        if (adapter == null) {
            adapter = SearchResultsAdapter(activity!!, dataSetList, this)
        }
        return adapter as SearchAdapter<StoryView>
    }

    override fun attachBinding(list: MutableList<FragmentSearchResultBinding>, layoutInflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean) {
        list += FragmentSearchResultBinding.inflate(layoutInflater, container, attachToRoot)
    }

    override fun getTitleLoadingResId(): Int = R.string.search_results_stories_loading

    override fun getTitleResultsResId(): Int = R.string.search_results_stories

    override fun getNotifyDataChanged(): () -> Unit {
        return {
            storiesCallback?.notifyDataChanged()
        }
    }

    override fun getNotifyError(): () -> Unit {
        return {
            storiesCallback?.showError()
        }
    }

    override fun getTitleUpdated(): (String) -> Unit {
        return { storiesCallback?.onStoriesTitleUpdated(it) }
    }

    /**
     * Passes the clicked story and its list position, with fixed analytics strings for the source
     * and the source screen.
     */
    override fun onClick(view: View, item: StoryView, position: Int) {
        presenter.articleClicked(item,
                getString(R.string.an_value_open_issue_profile_source_screen_article_search),
                position,
                getString(R.string.an_value_article)
        )
    }

    /**
     * Callback interface used to notify the search fragment when this module changes.
     */
    interface StoriesCallback : SearchItemsBaseFragment.SearchItemsCallback {
        override fun notifyDataChanged()

        /**
         * Callback when the view title needs to be updated.
         *
         * @param title containing the stories label with the results.
         */
        fun onStoriesTitleUpdated(title: String)

        /**
         * StoriesCallback redeclares the two SearchItemsCallback hooks that SearchResultsFragment
         * implements alongside the stories title update.
         */
        override fun showError()
    }
}
