package com.calnovo.app.search.main.presentation.view.fragment.results

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.FragmentSearchResultBinding
import com.dennis.theweek.us.R
import com.calnovo.app.search.main.presentation.view.adapter.IssueSearchAdapter
import com.calnovo.app.search.main.presentation.view.adapter.SearchBaseListAdapter
import issue.IssueView

/**
 * Search tab for Issue results. List, error and title events go to publicationsCallback.
 */
class SearchPublicationsFragment : SearchItemsFragment<IssueView>(), SearchPublicationsView {

    // ----------------------------------------------------
    // region Variables

    private var paginationEnabled: Boolean = false

    /**
     * While this is null, every forwarded event is dropped.
     */
    var publicationsCallback: PublicationsCallback? = null

    // endregion Variables

    // ----------------------------------------------------
    // region Callbacks

    override fun attachBinding(list: MutableList<FragmentSearchResultBinding>, layoutInflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean) {
        val search = FragmentSearchResultBinding.inflate(layoutInflater, container, attachToRoot)
        list.add(search)
    }

    override fun getAdapter(dataSetList: List<IssueView>): SearchBaseListAdapter<IssueView> {
        // Built once and reused, so it keeps pointing at the first list passed in. context!!
        // throws if the fragment is not attached.
        if (adapter == null) {
            adapter = IssueSearchAdapter(context!!, dataSetList, this)
        }
        return adapter as SearchBaseListAdapter<IssueView>
    }

    override fun getColumns(): Int {
        // Read from a resource, so it can differ per configuration. onConfigurationChanged reads
        // it again.
        return resources.getInteger(R.integer.issues_columns)
    }

    override fun onClick(view: View, item: IssueView, position: Int) {
        presenter.publicationClicked(view, item, getString(R.string.an_value_open_issue_profile_source_screen_publication_search),
            position, getString(R.string.an_value_publication))
    }

    override fun getPaginationEnabled(): Boolean {
        return paginationEnabled
    }

    override fun getNotifyDataChanged(): () -> Unit {
        // The lambda reads publicationsCallback when it is called, so a callback set later still
        // gets events.
        return { publicationsCallback?.notifyDataChanged() }
    }

    override fun getNotifyError(): () -> Unit {
        return { publicationsCallback?.showError() }
    }

    override fun getTitleUpdated(): (String) -> Unit {
        return { publicationsCallback?.onPublicationsTitleUpdated(it) }
    }

    override fun getTitleResultsResId(): Int {
        return R.string.search_results_publications
    }

    override fun getTitleLoadingResId(): Int {
        return R.string.search_results_publications_loading
    }

    // endregion Callbacks

    // ----------------------------------------------------
    // region Setters

    override fun setPaginationEnabled(enabled: Boolean) {
        this.paginationEnabled = enabled
    }

    // endregion Setters

    // ----------------------------------------------------
    // region Interface

    override fun showArticles() {
        publicationsCallback?.showArticles()
    }

    interface PublicationsCallback: SearchItemsBaseFragment.SearchItemsCallback {
        override fun notifyDataChanged()
        fun onPublicationsTitleUpdated(title: String)
        fun showArticles()
        override fun showError()
    }

    // endregion Interface

}
