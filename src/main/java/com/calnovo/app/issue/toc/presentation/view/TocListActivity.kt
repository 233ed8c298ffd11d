/*
 * Shows the table of contents for one issue as a staggered grid of story cards, with a shimmer
 * placeholder while loading, swipe-to-refresh and an error view with retry. onCreate reads the
 * issue and publication ids from the launch intent, builds the toolbar, grid and refresh listener,
 * then asks the presenter for the list. The presenter calls back through the TocListView methods
 * to toggle loading, fill the shared dataSet or show errors. Tapping a card goes through the
 * adapter's listener to presenter.openStory.
 */
package com.calnovo.app.issue.toc.presentation.view

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.dennis.theweek.us.R as TheWeekR
import com.calnovo.app.article.presentation.view.components.ArticleListShimmer
import com.calnovo.app.issue.main.presentation.ForbiddenDownloadDialogFragment
import com.calnovo.app.issue.toc.presentation.TocListPresenter
import com.calnovo.app.issue.toc.presentation.TocListView
import com.calnovo.core.presentation.view.CalnovoToolbar
import com.calnovo.sdk.R
import com.calnovo.styles.setContentWithCalnovoTheme
import app.binding.ActivityTocListBinding
import decoration.GridSpacingItemDecoration
import app.articles.model.TocStory
import app.articles.model.TocStoryList
import app.ui.util.dismissProgressDialog
import app.ui.util.hide
import app.ui.util.showProgressDialog
import app.ui.util.show
import javax.inject.Inject

class TocListActivity :
    BaseTocActivity(),
    TocListView,
    TocStoryAdapter.OnTocIssueClickListener {
    @Inject
    override lateinit var presenter: TocListPresenter
    /**
     * The adapter is given this same list object, so it is cleared and refilled in place rather
     * than replaced, and each change is followed by notifyDataSetChanged.
     */
    private val dataSet = arrayListOf<TocStory>()
    /**
     * Built lazily on first use in setupRecyclerView, with this activity as both context and click
     * listener.
     */
    private val adapter: TocStoryAdapter by lazy { TocStoryAdapter(this, dataSet, this) }
    /**
     * Kept so onConfigurationChanged can change the span count without rebuilding the grid.
     */
    private var staggeredGridLayoutManager: StaggeredGridLayoutManager? = null
    private var issueId = DEFAULT_VALUE
    private var publicationId = DEFAULT_VALUE
    private lateinit var tocListActivity: ActivityTocListBinding
    private lateinit var toolbar: CalnovoToolbar

    private fun getIntentParams() {
        // A missing extras bundle and a missing key both leave DEFAULT_VALUE (-1), which
        // loadIssues treats as an error.
        issueId = intent.extras?.let { getIssueId(it) } ?: DEFAULT_VALUE
        publicationId = intent.extras?.let { getPublicationId(it) } ?: DEFAULT_VALUE
    }

    private fun hideTocList() {
        hide(tocListActivity.recyclerView)
        // Emptying the list as well as hiding the grid stops stale stories from reappearing when
        // hideLoading shows the grid again.
        dataSet.clear()
        adapter.notifyDataSetChanged()
    }

    override fun hideLoading() {
        show(tocListActivity.recyclerView)
        // Empty composable content clears the shimmer placeholder set by showLoading.
        tocListActivity.shimmerView.setContent {}
    }

    override fun hideProgressLoading() {
        dismissProgressDialog()
    }

    private fun loadIssues() {
        hideErrorView()

        // Without a real issue id no request is made; for example, an intent with no ISSUE_ID
        // extra gives -1 and goes straight to the error view.
        if (issueId != DEFAULT_VALUE) {
            presenter.getTocList(issueId)
        } else {
            onUnexpectedError()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Re-reads the column count resource under the new configuration, so a resource variant
        // for another orientation or size takes effect in place.
        staggeredGridLayoutManager?.spanCount = resources.getInteger(TheWeekR.integer.articles_column_count)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tocListActivity = ActivityTocListBinding.inflate(layoutInflater)

        // The content must be set before setupToolbar, which finds the toolbar with findViewById,
        // and the ids must be read before loadIssues and trackScreen use them.
        setContentView(tocListActivity.root)
        getIntentParams()
        setupToolbar()
        setupRecyclerView()
        setupSwipeToRefresh()
        loadIssues()
        presenter.trackScreen(issueId, publicationId)
    }

    override fun onNetworkError() {
        onError()
    }

    private fun onError() {
        hideTocList()
        // Retry reruns loadIssues, which hides this error view before requesting again.
        showNetworkErrorView(tocListActivity.tocEmptyView.container) { loadIssues() }
    }

    override fun onTocIssueClicked(view: View, tocStory: TocStory, position: Int) {
        presenter.openStory(
            publicationId,
            issueId,
            tocStory.id,
            tocStory.uniqueStoryId,
            getString(TheWeekR.string.an_list_recent_issues),
            position,
            getString(TheWeekR.string.an_screen_issue_stories_list),
        )
    }

    override fun onUnexpectedError() {
        onError()
    }

    override fun showForbiddenDownloadError(
        publicationStatus: Int,
        subscriptionStatus: Int,
    ) {
        ForbiddenDownloadDialogFragment
            .newInstance(
                publicationStatus,
                subscriptionStatus,
            ).show(supportFragmentManager, ForbiddenDownloadDialogFragment.TAG)
    }

    override fun showLoading(show: Boolean) {
        tocListActivity.shimmerView.setContentWithCalnovoTheme { ArticleListShimmer() }
        hide(tocListActivity.recyclerView)
        // Stops the swipe spinner, since the shimmer now shows that loading is in progress.
        tocListActivity.swipeRefreshLayout.isRefreshing = false
    }

    override fun showProgressLoading() {
        showProgressDialog()
    }

    override fun showTocList(tocList: TocStoryList) {
        dataSet.clear()
        dataSet.addAll(tocList.items as List<TocStory>)
        adapter.notifyDataSetChanged()
    }

    private fun setupRecyclerView() {
        with(tocListActivity.recyclerView) {
            staggeredGridLayoutManager =
                StaggeredGridLayoutManager(
                    resources.getInteger(TheWeekR.integer.articles_column_count),
                    StaggeredGridLayoutManager.VERTICAL,
                )
            layoutManager = staggeredGridLayoutManager
            addItemDecoration(GridSpacingItemDecoration(this@TocListActivity, R.dimen.grid_item_margin))
            adapter = this@TocListActivity.adapter
        }
    }

    private fun setupSwipeToRefresh() {
        tocListActivity.swipeRefreshLayout.setColorSchemeResources(R.color.primaryColor)
        tocListActivity.swipeRefreshLayout.setOnRefreshListener { loadIssues() }
    }

    private fun setupToolbar() {
        // The double-bang throws if the inflated layout has no view with this id.
        toolbar = findViewById<CalnovoToolbar>(TheWeekR.id.toolbar)!!
        toolbar
            .withActivity(this)
            .withBackButton(true)
            .withTitleVisible(true)
            .withTitle(getString(TheWeekR.string.in_this_issue_title))
    }

    companion object {
        const val REQUEST_CODE_TOC_LIST = 1021
        private const val DEFAULT_VALUE = -1
        private const val EXTRA_PUBLICATION_ID = "PUBLICATION_ID"
        private const val EXTRA_ISSUE_ID = "ISSUE_ID"

        /**
         * The extra keys written here must match those read back by getIssueId and
         * getPublicationId.
         */
        fun getCallingIntent(
            context: Context,
            issueId: Int,
            publicationId: Int,
        ) = Intent(context, TocListActivity::class.java).apply {
            putExtra(EXTRA_ISSUE_ID, issueId)
            putExtra(EXTRA_PUBLICATION_ID, publicationId)
        }

        private fun getIssueId(bundle: Bundle): Int = bundle.getInt(EXTRA_ISSUE_ID, DEFAULT_VALUE)

        private fun getPublicationId(bundle: Bundle): Int = bundle.getInt(EXTRA_PUBLICATION_ID, DEFAULT_VALUE)
    }
}
