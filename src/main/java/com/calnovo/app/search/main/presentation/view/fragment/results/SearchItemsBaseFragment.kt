/*
 * Shows search results of one item type in a staggered grid and keeps the fragment title in step
 * with them. A query goes through performSearch to the injected presenter. Results come back
 * through showSearchResults and setData, which update the shared dataSetList, refresh the adapter
 * and report through the subclass's callbacks. Errors clear the list and show a retry view. A
 * search requested before injection is stored and run in onActivityCreated. The loading and
 * results titles are read in onViewCreated. Subclasses supply the adapter, column count, title
 * resources and the callback lambdas.
 */
package com.calnovo.app.search.main.presentation.view.fragment.results

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.binding.FragmentSearchResultBinding
import com.dennis.theweek.us.R
import com.calnovo.app.base.presentation.fragment.BaseBindingFragment
import com.calnovo.app.search.main.presentation.view.adapter.SearchAdapter
import decoration.GridSpacingItemDecoration
import app.ui.util.dismissProgressDialog
import app.ui.util.hide
import app.ui.util.show
import app.ui.util.showProgressDialog
import javax.inject.Inject

abstract class SearchItemsBaseFragment<T> : BaseBindingFragment<FragmentSearchResultBinding>(),
    SearchResultsView<T>, SearchAdapter.OnClickItemListener<T> {

    /**
     * Subclasses cache their adapter here in getAdapter. onDestroy clears it, so a recreated view
     * gets a new adapter.
     */
    protected var adapter: SearchAdapter<T>? = null

    /**
     * Restored from the "title" key in onCreate and saved in onSaveInstanceState, so the last
     * title shown survives recreation.
     */
    var fragmentTitle: String? = null

    @Inject
    public override lateinit var presenter: SearchItemsPresenterContract

    private var resultsCount: Int = 0

    // ----------------------------------------------------
    // region Pagination

    private lateinit var staggeredGridLayoutManager: StaggeredGridLayoutManager

    // endregion Pagination

    // ----------------------------------------------------
    // region List logic

    private val dataSetList: MutableList<T> = mutableListOf()

    /**
     * Filled in onViewCreated. clearList sends it through getTitleUpdated whenever the list is
     * emptied.
     */
    private var currentTitleLoading: String = ""

    /**
     * Used as a format string with the current item count as its argument.
     */
    private var currentTitleResults: String = ""

    /**
     * Holds at most one query, so a later call before injection replaces an earlier one.
     */
    private var pendingSearch: String? = null

    // endregion List logic

    // ----------------------------------------------------
    // region Lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.apply {
            fragmentTitle = getString("title")
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("title", fragmentTitle)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initializeList()
        // also clears the field before the search runs, so a stored query runs only once. If the
        // presenter is still uninitialized, performSearch stores it again.
        pendingSearch?.also { pendingSearch = null }?.let(::performSearch)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        currentTitleLoading = view.context.getString(getTitleLoadingResId())
        currentTitleResults = view.context.getString(getTitleResultsResId())
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // A configuration change can arrive before initializeList has built the manager. Reading
        // an uninitialized lateinit property would throw.
        if (::staggeredGridLayoutManager.isInitialized) {
            staggeredGridLayoutManager.spanCount = getColumns()
        }
    }

    override fun onDestroy() {
        // clearList also notifies the adapter and resets the title to the loading text.
        clearList()
        adapter = null
        super.onDestroy()
    }

    // endregion Lifecycle

    // ----------------------------------------------------
    // region Public methods

    fun performSearch(searchString: String) {
        // A call made before injection (the pager adds its pages at its first layout) waits for
        // the page's creation. resetPage comes first so a new query starts from the first page,
        // not the last page loaded.
        if (::presenter.isInitialized) {
            presenter.resetPage()
            presenter.search(searchString)
        } else {
            pendingSearch = searchString
        }
    }

    // endregion Public methods

    // ----------------------------------------------------
    // region View callbacks

    override val dataset: List<T>
        get() = dataSetList

    /**
     * reset true replaces the items and false appends a page. For example, with 3 items shown, an
     * empty page and reset false still keep the title at a count of 3.
     */
    override fun showSearchResults(items: List<T>, reset: Boolean) {
        withBinding {
            recyclerView.show()
        }
        setData(items, reset)
        // The search has ended: nothing found so far gives the no-results title.
        val resultsTitle = if (dataSetList.isEmpty()) {
            getString(R.string.no_results_found_title)
        } else {
            String.format(currentTitleResults, dataSetList.size)
        }
        fragmentTitle = resultsTitle
        getTitleUpdated().invoke(resultsTitle)
    }

    /**
     * The error view is hidden as well, so a successful result after a failure removes it.
     */
    override fun hideEmptyView() {
        emptyView?.hide()
        hideErrorView()
    }

    override fun hideLoading() {
        (activity as? AppCompatActivity)?.dismissProgressDialog()
    }

    override fun showLoading(loadMore: Boolean) {
        (activity as? AppCompatActivity)?.showProgressDialog(false)
    }

    override fun onNetworkError() {
        withBinding {
            clearList()
            if (isAdded) {
                recyclerView.hide()
                // The retry uses the query stored by updateArguments, or an empty query if none
                // was stored.
                showNetworkErrorView { performSearch(arguments?.getString("EXTRA_QUERY_SEARCH").orEmpty()) }
                getNotifyError().invoke()
            }
        }

    }

    override fun onUnexpectedError() {
        withBinding {
            clearList()
            if (isAdded) {
                recyclerView.hide()
                showUnexpectedErrorView { performSearch(arguments?.getString("EXTRA_QUERY_SEARCH").orEmpty()) }
                getNotifyError().invoke()
            }
        }
    }

    // endregion View callbacks

    // ----------------------------------------------------
    // region Private methods

    private fun initializeList() {
        withBinding {
            recyclerView.apply {
                // The span count comes from the subclass. onConfigurationChanged updates it later
                // without rebuilding the list.
                staggeredGridLayoutManager = StaggeredGridLayoutManager(getColumns(), StaggeredGridLayoutManager.VERTICAL)
                layoutManager = staggeredGridLayoutManager
                context?.let {
                    addItemDecoration(GridSpacingItemDecoration(it, R.dimen.search_grid_item_margin))
                }
                // Inside apply, this adapter is the RecyclerView's. The fragment's own field is
                // filled by the subclass's getAdapter.
                adapter = getAdapter(dataSetList)
                if (paginationEnabled) {
                    // The listener receives the fragment and the manager so it can ask for the
                    // next page near the end of the list.
                    addOnScrollListener(SearchItemsPaginationListener(this@SearchItemsBaseFragment, staggeredGridLayoutManager))
                }
            }
        }
    }

    private fun clearList() {
        dataSetList.clear()
        getAdapter(dataSetList).notifyDataSetChanged()
        getTitleUpdated().invoke(currentTitleLoading)
    }

    private fun removeEmptyState() {
        withBinding {
            recyclerView.show()
        }
        emptyView?.hide()
    }

    private fun setData(items: List<T>, reset: Boolean) {
        if (reset) {
            dataSetList.clear()
        }
        // The empty state shows only when nothing is held and nothing arrived. For example, 5 held
        // items and 0 new ones with reset false keep the list visible.
        if (dataSetList.isEmpty() && items.isEmpty())  {
            showEmptyState()
        } else {
            dataSetList.addAll(items)
            removeEmptyState()
        }
        // The adapter is notified only while a context is attached. The data-changed callback runs
        // in every case.
        context?.let { getAdapter(dataSetList).notifyDataSetChanged() }
        getNotifyDataChanged().invoke()
    }

    private fun showEmptyState() {
        withBinding {
            getTitleUpdated().invoke(getString(R.string.no_results_found_title))
            showEmptyViewWith(R.string.no_results_found_title,
                    R.string.no_results_found_message,
                    R.drawable.empty_state_search_no_results)
            recyclerView.hide()
        }
    }

    // endregion Private methods

    // ----------------------------------------------------
    // region Resources

    // The empty view always comes from the binding, so setting it does nothing.
    override var emptyView: View?
        get() = unsafeBinding?.emptyView?.container
        set(value) {}

    // endregion Resources

    // ----------------------------------------------------
    // region Getters

    fun getResultsCount(): Int {
        // Returns 0 before injection. After that, the count comes from the presenter.
        return if (::presenter.isInitialized) presenter.resultsCount else 0
    }

    // endregion Getters

    // ----------------------------------------------------
    // region Setters

    fun setResultsCount(resultsCount: Int) {
        this.resultsCount = resultsCount
    }

    fun updateArguments(searchQuery: String) {
        // Replaces the whole arguments bundle, so any other argument is dropped.
        arguments = Bundle().apply {
            putString("EXTRA_QUERY_SEARCH", searchQuery)
        }
    }

    // endregion Setters

    // ----------------------------------------------------
    // region Abstract methods

    protected abstract fun getAdapter(dataSetList: List<T>): SearchAdapter<T>

    protected abstract fun getColumns(): Int

    abstract override var paginationEnabled: Boolean

    protected abstract fun getNotifyDataChanged(): () -> Unit

    protected abstract fun getNotifyError(): () -> Unit

    protected abstract fun getTitleUpdated(): (String) -> Unit

    protected abstract fun getTitleResultsResId(): Int

    protected abstract fun getTitleLoadingResId(): Int

    abstract override fun onClick(view: View, item: T, position: Int)


    // endregion Abstract methods

    interface SearchItemsCallback {
        fun notifyDataChanged()
        fun showError()
    }

}
