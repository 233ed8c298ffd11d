/*
 * Shows a paged grid of issues for a presenter that each subclass supplies, and subclasses may
 * also configure the toolbar, replace the empty view or attach a filter component. onCreate
 * inflates the views and gives the presenter the list identifier from the intent. It then builds
 * the grid with its refresh and endless-scroll listeners, and finally either restores the list
 * from saved state or asks for the first page. The presenter reports back through the contract
 * callbacks (loading, data, errors), and the isLoading flag those callbacks set decides whether
 * another page request goes through. Saved state holds the data set, the next page number and an
 * empty flag, and clicks and screen views go to the analytics tracker.
 */
package com.calnovo.app.issue.main.presentation.view

import app.analytics3.AnalyticsTracker
import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import app.binding.IssueListBinding
import com.dennis.theweek.us.R
import com.calnovo.app.base.presentation.activity.ErrorViewActivity
import com.calnovo.app.base.presentation.util.rememberWindowSizeClass
import com.calnovo.app.base.presentation.viewgroup.EndlessRecyclerViewScrollListener
import com.calnovo.app.issue.filter.presentation.FilterComponent
import com.calnovo.app.issue.filter.presentation.FilterIssuesContract
import com.calnovo.app.issue.main.presentation.BaseIssueListPresenter
import com.calnovo.app.issue.main.presentation.IssueListContract
import com.calnovo.app.issue.main.presentation.view.components.IssuesShimmer
import com.calnovo.core.presentation.view.CalnovoToolbar
import com.calnovo.styles.setContentWithCalnovoTheme
import decoration.GridSpacingItemDecoration
import app.ui.util.hide
import app.ui.util.makeSnackbar
import app.ui.util.show
import java.lang.ref.WeakReference
import issue.IssueView

/**
 * Acts both as the presenter's view contract and as the item listener for the adapter it creates,
 * so item clicks come straight back into this class.
 */
abstract class BaseIssueListActivity :
    ErrorViewActivity(),
    IssueListContract,
    IssueListAdapter.IssueItemListener {

    /**
     * Must be usable by the time onCreate reaches initializePresenter, the first step that reads
     * it.
     */
    abstract override val presenter: BaseIssueListPresenter

    /**
     * Assigned in setupViews, so any access before onCreate has inflated the layout throws.
     */
    protected lateinit var issueListActivity: IssueListBinding
    /**
     * Set by showRefreshLoading or showPaginationLoading and cleared by hideLoading; while true,
     * getNextIssueList ignores scroll, retry and snackbar requests.
     */
    private var isLoading = false

    /**
     * Stays null until initializeList runs; the safe calls let callbacks arriving earlier leave
     * the grid untouched.
     */
    private var adapter: IssueListAdapter? = null
    /**
     * Kept so onConfigurationChanged can update the column count, guarded there by an
     * isInitialized check.
     */
    private lateinit var layoutManager: NpaGridLayoutManager

    /**
     * Null unless a subclass calls enableFilterComponent; once set, it switches showEmptyErrorView
     * to the filter empty state and takes part in save and restore.
     */
    private var filterComponent: FilterComponent? = null

    override fun getSourceScreen() =
        getString(R.string.an_value_open_issue_profile_source_screen_compact_list)

    protected open fun configureToolbar(toolbar: CalnovoToolbar) {}

    /**
     * When the presenter holds no items, the grid is replaced by a full error view; otherwise the
     * list stays and only a snackbar appears. Both retry through getNextIssueList, so a retry is
     * dropped while a load is running.
     */
    override fun onNetworkError() {
        if (isListEmpty()) {
            hideList()
            showNetworkErrorView(issueListActivity.issueListEmpty.container) { getNextIssueList() }
        } else {
            val message = getString(R.string.network_activity_no_connectivity)
            showSnackBar(message)
        }
    }

    /**
     * Same split as onNetworkError, with the unexpected-error view and message.
     */
    override fun onUnexpectedError() {
        if (isListEmpty()) {
            hideList()
            showUnexpectedErrorView(issueListActivity.issueListEmpty.container) { getNextIssueList() }
        } else {
            val message = getString(R.string.unexpected_error)
            showSnackBar(message)
        }
    }

    override fun onClickIssueItem(
        view: View,
        issueView: IssueView,
        issueListIdentifier: String,
        position: Int,
        extra: String?,
    ) {
        // Navigation is requested before tracking, and the click is tracked twice: once by the
        // presenter and once through trackClick, which subclasses can override.
        presenter.navigateToIssueDetail(issueView, view, getSourceScreen())
        presenter.trackClick(issueView, issueListIdentifier, position)
        trackClick(issueView, issueListIdentifier, position, extra)
    }

    override fun onLongClickIssueItem(
        view: View,
        issueView: IssueView,
        issueListIdentifier: String,
        position: Int,
        extra: String?,
    ) {
        // No-op
    }

    override fun showLoading(show: Boolean) {
        // The show flag is not read, so every call behaves like the start of a refresh.
        showRefreshLoading()
    }

    override fun showRefreshLoading() {
        isLoading = true
        // Clears any error view so a retry from an error screen removes it while the reload runs.
        hideErrorView()
    }

    override fun showPaginationLoading() {
        isLoading = true
        // Only the pagination path puts the adapter into its loading state; a refresh does not.
        adapter?.setLoading(true)
    }

    override fun hideLoading() {
        isLoading = false

        // Stops the pull-to-refresh spinner only if it is running, which covers loads not started
        // by a swipe.
        if (issueListActivity.swipeRefreshLayout.isRefreshing) {
            issueListActivity.swipeRefreshLayout.isRefreshing = false
        }
        adapter?.setLoading(false)
    }

    /**
     * Replaces the adapter's whole data set. An empty list still passes through showList first,
     * and then showEmptyErrorView hides the grid again.
     */
    override fun showData(issueList: List<IssueView>) {
        showList()
        hideErrorView()

        adapter?.setDataSet(issueList)
        filterComponent?.onShowData()

        if (issueList.isEmpty()) {
            showEmptyErrorView()
        }
    }

    /**
     * Emptiness is judged from the presenter's data set, the same list that onSaveInstanceState
     * stores.
     */
    private fun isListEmpty() = presenter.getDataSet().isEmpty()

    private fun showList() {
        // Setting empty content removes the shimmer placeholder installed in initializeList once
        // real data is on screen.
        issueListActivity.shimmerView.setContent {}
        issueListActivity.recyclerView.show()
    }

    private fun hideList() {
        issueListActivity.recyclerView.hide()
    }

    private fun refreshIssueList() = presenter.refresh()

    /**
     * Rebuilds the screen without a network call: the presenter and adapter get the saved list,
     * paging resumes at the saved page number, and the empty view returns if the list was saved
     * empty. It runs after initializeList, so the adapter exists to receive the list.
     */
    private fun restoreSavedState(savedInstanceState: Bundle) {
        val issueList = savedInstanceState.getParcelableArrayList<IssueView>("ISSUE_LIST") as List<IssueView>
        presenter.setDataList(issueList)
        adapter?.setDataSet(issueList)
        presenter.nextPageNum = getIssueListPage(savedInstanceState)
        if (isEmptyView(savedInstanceState)) {
            showEmptyErrorView()
        }
        filterComponent?.onRestoreSavedState(savedInstanceState)
    }

    private fun setViewsListeners() {
        issueListActivity.swipeRefreshLayout.setOnRefreshListener {
            refreshIssueList()
        }

        // The page and count arguments are not used; which page to fetch is left to the presenter.
        issueListActivity.recyclerView.addOnScrollListener(object : EndlessRecyclerViewScrollListener(layoutManager) {
            override fun onLoadMore(page: Int, totalItemsCount: Int) {
                getNextIssueList()
            }
        })
    }

    /* LifeCycle */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Order matters: the binding must exist before the toolbar and grid are built, and the
        // presenter gets its list identifier before the adapter reads publicationListIdentifier.
        // The first page is requested only when there is no saved state.
        setupViews()
        initializePresenter()
        initializeList()
        presenter.registerService()

        savedInstanceState?.let {
            restoreSavedState(it)
        } ?: getNextIssueList()
    }

    private fun setupViews() {
        with(IssueListBinding.inflate(layoutInflater)) {
            issueListActivity = this
            setContentView(issueListActivity.root)
        }

        issueListActivity.swipeRefreshLayout.setColorSchemeResources(R.color.primaryColor)

        initializeToolbar()
    }

    private fun initializeToolbar() {
        // The title comes from the LIST_TITLE extra, empty when the key is missing and null when
        // the intent has no extras at all.
        configureToolbar(
            issueListActivity.toolbar.toolbar
                .withActivity(this)
                .withBackButton(true)
                .withHomeEnabled(true)
                .withTitle(intent.extras?.let { getListTitle(it) })
        )
    }

    /**
     * Hides the grid first. With a filter attached, the empty state's button clears the filters;
     * otherwise the presenter supplies the title, message, button, image and action.
     */
    protected open fun showEmptyErrorView() {
        hideList()

        if (filterComponent != null) {
            showErrorViewWith(
                R.string.filter_list_empty_results,
                null,
                R.string.filter_list_empty_results_cta,
                R.drawable.empty_state_no_filter_result,
                issueListActivity.issueListEmpty.container,
            ) { filterComponent?.clearFilters() }
        } else {
            with(presenter.getEmptyViewContents()) {
                showErrorViewWith(
                    title,
                    message,
                    buttonLabel,
                    image,
                    issueListActivity.issueListEmpty.container,
                    tryAgainBlock,
                )
            }
        }
    }

    private fun initializeList() {
        adapter = IssueListAdapter(this, this, presenter.publicationListIdentifier)

        // The column count comes from a resource, so it can differ by configuration;
        // onConfigurationChanged reads it again.
        layoutManager = NpaGridLayoutManager(
            this,
            resources.getInteger(R.integer.issues_columns)
        )

        with(issueListActivity.recyclerView) {
            // The this@ qualifiers are needed because inside with the plain names would resolve to
            // the RecyclerView's own layoutManager and adapter properties.
            layoutManager = this@BaseIssueListActivity.layoutManager
            addItemDecoration(GridSpacingItemDecoration(this@BaseIssueListActivity, R.dimen.grid_item_margin))
            adapter = this@BaseIssueListActivity.adapter
        }

        // This placeholder stays until showList, called from showData or addData, replaces it.
        issueListActivity.shimmerView.setContentWithCalnovoTheme {
            IssuesShimmer(
                windowSize = rememberWindowSizeClass(),
            )
        }

        setViewsListeners()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        if (::layoutManager.isInitialized) {
            layoutManager.spanCount = resources.getInteger(R.integer.issues_columns)
        }
    }

    override fun onResume() {
        super.onResume()

        trackScreen()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with registerService in onCreate.
        presenter.unregisterService()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Stores what restoreSavedState reads back: the next page number, the full data set and
        // whether it was empty, plus the filter state when a filter component exists.
        setIssueListPage(outState, presenter.nextPageNum)
        val dataSet = presenter.getDataSet()
        outState.putParcelableArrayList("ISSUE_LIST", dataSet as ArrayList<IssueView>)
        setEmptyView(outState, dataSet.isEmpty())

        filterComponent?.onSaveInstanceState(outState)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            // Only results under the magazine profile request code are handled, and RESULT_OK is
            // passed on to this activity's caller without a reload.
            REQUEST_CODE_MAGAZINE_PROFILE -> when (resultCode) {
                Activity.RESULT_OK -> {
                    setResult(Activity.RESULT_OK)
                }
                // Results that change the list: reload it and pass the result on
                1000,
                1001,
                -> {
                    presenter.refresh()
                    setResult(resultCode)
                }
            }
        }
    }

    protected open fun initializePresenter() {
        // Both missing extras and a missing key leave an empty identifier.
        presenter.publicationListIdentifier = intent.extras?.let { getIssueListId(it) } ?: ""
    }

    protected open fun getNextIssueList() {
        // The guard depends on the presenter calling one of the loading callbacks to set
        // isLoading.
        if (!isLoading) {
            presenter.getNextPageIssueList()
        }
    }

    /* Error Handling */

    private fun showSnackBar(text: String) {
        // makeSnackbar can return null, and then nothing is shown; the retry action goes through
        // the same isLoading guard.
        makeSnackbar(text, actionText = getString(R.string.retry)) { getNextIssueList() }?.show()
    }

    override fun setResultOk() {
        setResult(Activity.RESULT_OK)
    }

    override fun showDeletedConfirmationMessage(publicationsDeleted: List<String>) {
        // With exactly one name, the message includes that name; an empty list or two or more
        // names get the generic multi message.
        val message = if (publicationsDeleted.size == 1) {
            getString(
                R.string.followpublication_favorites_removed,
                publicationsDeleted[0]
            )
        } else {
            getString(R.string.followpublication_favorites_removed_multi)
        }
        makeSnackbar(message)?.show()
    }

    override fun addData(issueViewList: List<IssueView>, startPosition: Int) {
        showList()
        adapter?.setDataSet(issueViewList)
        // The whole list replaces the data set, and only the range from startPosition is marked as
        // changed: for example, start 20 with 40 items marks 41 positions.
        adapter?.notifyItemRangeChanged(startPosition, issueViewList.size + 1)
    }

    /**
     * Reads the binding's toolbar, so it must be called after setupViews; the activity is passed
     * inside a WeakReference.
     */
    protected fun enableFilterComponent(presenter: FilterIssuesContract.Presenter) {
        filterComponent = FilterComponent(
            WeakReference(this),
            presenter,
            issueListActivity.toolbar.toolbar
        )
    }

    protected fun setFiltersEnabled(isEnabled: Boolean) {
        filterComponent?.setFiltersEnabled(isEnabled)
    }

    open fun trackScreen(vararg params: String) {
        // Every screen event carries the list id.
        val screenParams: MutableMap<String, String> = HashMap()
        screenParams[getString(R.string.an_param_list_id)] = presenter.publicationListIdentifier

        // View type 0 lists issues, view type 3 lists publications
        when (intent.extras?.let { getListViewTypeId(it) }) {
            0 -> AnalyticsTracker.logScreen(getString(R.string.an_shop), getString(R.string.an_issue_list), screenParams)
            3 -> AnalyticsTracker.logScreen(getString(R.string.an_shop), getString(R.string.an_publication_list), screenParams)
        }

        val isFollowedPublications = intent.extras?.let { getIssueListId(it) } == "followed_publications"
        val isFollowPublicationsFromProfile = intent.getBooleanExtra(EXTRA_FOLLOW_PUBLICATIONS_FROM_PROFILE, false)

        // Only the followed_publications list opened with the profile flag adds this second event,
        // so one resume can log two screen events.
        if (isFollowedPublications && isFollowPublicationsFromProfile) {
            AnalyticsTracker.logScreen(getString(R.string.an_more), getString(R.string.an_screen_profile_favorites), screenParams)
        }
    }

    open fun trackClick(issueView: IssueView, issueListIdentifier: String, position: Int, extra: String?) {
        val publicationId = issueView.publicationId.toString()
        val issueId = issueView.issueId.toString()
        // Missing keys give empty strings, and the orEmpty calls also turn missing extras into
        // empty strings.
        val listType = intent.extras?.let { getListType(it) }.orEmpty()
        val listName = intent.extras?.let { getListTitle(it) }.orEmpty()
        // Unlike trackScreen, any value other than 0, including the null from missing extras,
        // falls to the publication list name.
        val sourceScreen = when (intent.extras?.let { getListViewTypeId(it) }) {
            0 -> getString(R.string.an_issue_list)
            else -> getString(R.string.an_publication_list)
        }

        trackClickStorefrontCard(
            listIdentifier = issueListIdentifier,
            publicationId = publicationId,
            issueId = issueId,
            position = position.toString(),
            listType = listType,
            listName = listName,
            sourceScreen = sourceScreen
        )
    }

    open fun trackClickStorefrontCard(
        listIdentifier: String?,
        publicationId: String,
        issueId: String,
        position: String,
        listType: String,
        listName: String,
        sourceScreen: String
    ) {
        // Each key is a string resource, and a null list identifier is sent as an empty string.
        val params: MutableMap<String, String> = HashMap()
        params[getString(R.string.an_param_publication_id)] = publicationId
        params[getString(R.string.an_param_list_id)] = listIdentifier.orEmpty()
        params[getString(R.string.an_param_issue_id)] = issueId
        params[getString(R.string.an_param_clicked_card_position)] = position
        params[getString(R.string.an_param_clicked_list_name)] = listName
        params[getString(R.string.an_param_clicked_card_type)] = listType
        params[getString(R.string.an_param_source_screen)] = sourceScreen
        AnalyticsTracker.logEvent(getString(R.string.an_click_storefront_card), params)
    }

    companion object {

        /**
         * onActivityResult reacts only to results that arrive under this request code.
         */
        const val REQUEST_CODE_MAGAZINE_PROFILE = 1011

        /**
         * Boolean extra read in trackScreen, defaulting to false when absent.
         */
        const val EXTRA_FOLLOW_PUBLICATIONS_FROM_PROFILE = "FOLLOW_PUBLICATIONS_FROM_PROFILE"

        private fun getListViewTypeId(extras: Bundle) = extras.getInt("LIST_VIEW_TYPE_ID", 0)

        private fun getListTitle(extras: Bundle): String = extras.getString("LIST_TITLE", "")

        private fun getListType(extras: Bundle): String = extras.getString("LIST_TYPE", "")

        /**
         * No default is given, so a missing page key reads as 0.
         */
        private fun getIssueListPage(extras: Bundle) = extras.getInt("ISSUE_LIST_PAGE")

        private fun getIssueListId(extras: Bundle): String = extras.getString("ISSUE_LIST_IDENTIFIER", "")

        private fun setEmptyView(extras: Bundle, isEmpty: Boolean) = extras.putBoolean("ISSUE_EMPTY_VIEW", isEmpty)

        private fun isEmptyView(extras: Bundle) = extras.getBoolean("ISSUE_EMPTY_VIEW", false)

        private fun setIssueListPage(extras: Bundle, page: Int) = extras.putInt("ISSUE_LIST_PAGE", page)
    }
}
