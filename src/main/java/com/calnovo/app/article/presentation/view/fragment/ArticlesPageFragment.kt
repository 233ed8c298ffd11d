/*
 * Shows one tab of articles in a staggered grid and renders whatever states the injected presenter
 * pushes back through render. The tab is read from the fragment arguments, or the presenter's
 * default, and handed to the presenter in onCreate. onActivityCreated then builds the adapter and
 * layout manager before the first load. Each full reload clears the adapter, resets the
 * presenter's page to 1 and requests content. DataState pages are appended to storyViewList, which
 * the adapter shares. Swipe, retry actions, an OK activity result and a regained connection all
 * trigger that same reload, and the listener hears onSuccess or onFailure for the tab.
 */
package com.calnovo.app.article.presentation.view.fragment

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.dennis.theweek.us.R
import com.calnovo.app.article.presentation.model.ArticlesTab
import com.calnovo.app.article.presentation.model.LatestNewsTab
import com.calnovo.app.article.presentation.view.components.ArticleListShimmer
import com.calnovo.app.article.presentation.view.ArticlesPageView
import com.calnovo.app.article.presentation.view.ExploreArticlesView
import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.core.domain.exception.CalnovoException
import com.calnovo.styles.setContentWithCalnovoTheme
import connection.ConnectionAwarePageSource
import app.binding.FeaturedArticlesPageBinding
import decoration.GridSpacingItemDecoration
import app.ui.util.dismissProgressDialog
import extensions.prepareForLoading
import app.ui.util.showProgressDialog
import javax.inject.Inject
import story.StoryView
import app.articles.ui.StoryListAdapter

class ArticlesPageFragment : ArticlesPageFragmentBase<FeaturedArticlesPageBinding>(), ArticlesPageView,
    StoryListAdapter.OnClickIssueItemListener, DialogInterface.OnCancelListener,
    ConnectionAwarePageSource {

    companion object {
        private const val EXTRA_IS_LATEST_NEWS = "EXTRA_IS_LATEST_NEWS"
        private const val EXTRA_LIST_INFO = "EXTRA_LIST_INFO"

        /**
         * A null tab stores false for the flag and a null parcelable, so currentTab later falls
         * back to the presenter's default tab.
         */
        fun newInstance(tab: ArticlesTab?): ArticlesPageFragment {
            val fragment = ArticlesPageFragment()
            fragment.arguments = Bundle().apply {
                putBoolean(EXTRA_IS_LATEST_NEWS, tab is LatestNewsTab)
                putParcelable(EXTRA_LIST_INFO, tab)
            }
            return fragment
        }
    }

    @Inject
    lateinit var articlesPagePresenter: ExploreArticlesView

    private val storyViewList: MutableList<StoryView> = mutableListOf()
    private lateinit var adapter: StoryListAdapter
    private lateinit var gridLayoutManager: StaggeredGridLayoutManager
    private var positionClicked = 0
    var isLoading: Boolean = false
    var listener: ArticlesPageListener? = null

    /**
     * Resolved lazily on first read, which is in onCreate; missing arguments or a missing parcel
     * fall back to presenter.exploreDefaultTab.
     */
    private val currentTab: ArticlesTab by lazy {
        arguments?.getParcelable(EXTRA_LIST_INFO) ?: presenter.exploreDefaultTab
    }

    override fun attachBinding(
        binding: MutableList<FeaturedArticlesPageBinding>,
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ) {
        // The base class supplies the list; this adds exactly one binding to it.
        binding.add(
            FeaturedArticlesPageBinding.inflate(
                inflater,
                container,
                attachToRoot
            )
        )
    }

    /**
     * Always the binding's stub; assigned values are ignored.
     */
    override var emptyView: View?
        get() = binding.emptyStub
        set(value) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must be set before loadFeaturedArticles runs, so the presenter knows which tab's
        // content to fetch.
        articlesPagePresenter.articlesTab = currentTab
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // getViews creates adapter and gridLayoutManager, which setViewsListeners and
        // loadFeaturedArticles both dereference, so swapping the order would touch uninitialized
        // lateinit fields.
        getViews()
        setViewsListeners()
        isLoading = false
        loadFeaturedArticles()
    }

    override fun onResume() {
        super.onResume()
        trackScreen()
    }

    override val presenter: ExploreArticlesView
        get() = articlesPagePresenter

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for request code 1012 reloads the list; every other result is ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 1012) {
            loadFeaturedArticles()
        }
    }

    private fun getViews() {
        withBinding {
            swipeRefresh.setColorSchemeResources(com.calnovo.sdk.R.color.primaryColor)
        }
        initRecyclerView()
    }

    private fun initRecyclerView() {
        // The adapter is given storyViewList itself, so showData mutates that list and then only
        // notifies the adapter.
        adapter = StoryListAdapter(context, storyViewList, this)
        // The column count comes from a resource that can vary by configuration;
        // onConfigurationChanged reapplies it to this same manager.
        gridLayoutManager = StaggeredGridLayoutManager(
            resources.getInteger(R.integer.articles_column_count),
            StaggeredGridLayoutManager.VERTICAL
        )
        withBinding {
            recyclerView.layoutManager = gridLayoutManager
            recyclerView.addItemDecoration(
                GridSpacingItemDecoration(
                    requireContext(),
                    com.calnovo.sdk.R.dimen.grid_item_margin
                )
            )
            recyclerView.itemAnimator = null
            recyclerView.adapter = adapter
        }
    }

    private fun setViewsListeners() {
        withBinding {
            swipeRefresh.setOnRefreshListener {
                loadFeaturedArticles()
            }
            recyclerView.addOnScrollListener(ArticlesPageScrollListener(this@ArticlesPageFragment, gridLayoutManager))
        }
    }

    private fun loadFeaturedArticles() {
        // showData appends at the list's current size, so the dataset is cleared and the page
        // counter reset to 1 before a fresh request.
        adapter.clearDataSet()
        articlesPagePresenter.nextPageNum = 1
        articlesPagePresenter.getExploreContent()
    }

    override fun onClickIssueItem(
        storyView: StoryView,
        positionClicked: Int
    ) {
        // Stored so that a retry from onGetStoryError repeats the click with the same position.
        this.positionClicked = positionClicked
        articlesPagePresenter.clickOnStoryItem(storyView, positionClicked)
    }

    private fun onGetStoryNetworkError(storyView: StoryView) {
        // getString needs an attached fragment, so errors arriving after detachment are dropped.
        if (isAdded) {
            onGetStoryError(
                storyView,
                getString(R.string.network_error),
                getString(R.string.retry)
            )
        }
    }

    private fun onGetStoryUnexpectedError(storyView: StoryView) {
        if (isAdded) {
            onGetStoryError(
                storyView,
                getString(R.string.unexpected_error),
                getString(R.string.retry)
            )
        }
    }

    private fun onGetStoryError(
        storyView: StoryView,
        message: String,
        retryText: String
    ) {
        // Dismisses the blocking dialog shown for the story click, then offers a retry that
        // re-sends the same click to the presenter.
        context?.let {
            hideBlockingProgress()
            showSnackbar(message, retryText, { articlesPagePresenter.clickOnStoryItem(storyView, positionClicked) })
        }
    }

    /**
     * Blocking loads use the activity's progress dialog, while non-blocking loads use the shimmer
     * and swipe indicator. Errors become a snackbar when content is already shown, and a full
     * error view otherwise.
     */
    override fun render(viewState: ArticlesPageState) {
        when (viewState) {
            is ArticlesPageState.DataState -> showData(viewState.articles)
            is ArticlesPageState.IdleState -> showEmptyData()
            is ArticlesPageState.LoadingState -> if (viewState.isBlocking) {
                showBlockingProgress()
            } else {
                showLoading()
            }
            is ArticlesPageState.LoadedState -> if (viewState.isBlocking) {
                hideBlockingProgress()
            } else {
                hideLoading()
            }
            is ArticlesPageState.ErrorState ->
                when (viewState.errorType) {
                    ErrorType.UnexpectedError -> if (viewState.isContentLoaded) {
                        showErrorInSnackbar()
                    } else {
                        showUnexpectedErrorView()
                    }
                    ErrorType.NetworkError -> if (viewState.isContentLoaded) {
                        // Passing NetworkError selects the network message; the unexpected branch
                        // passes nothing, so the default null selects the unexpected message.
                        showErrorInSnackbar(CalnovoErrorType.NetworkError())
                    } else {
                        showNetworkErrorView()
                    }
                }
            is ArticlesPageState.StoryErrorState ->
                when (viewState.errorType) {
                    ErrorType.NetworkError -> onGetStoryNetworkError(
                        viewState.storyView
                    )
                    ErrorType.UnexpectedError -> onGetStoryUnexpectedError(
                        viewState.storyView
                    )
                }
        }
    }

    private fun showData(
        articles: List<StoryView>
    ) {
        if (isAdded) {
            hideErrorView()
            hideEmptyView()
            showRecyclerView()
            // With 10 items shown and 5 arriving, positionStart is 10, the list grows to 15, and
            // the range call gets start 10 and count 16.
            val positionStart = storyViewList.size
            storyViewList.addAll(articles)
            // An empty list before this page means a first page, so the whole dataset is refreshed
            // and the layout animation replayed.
            if (positionStart == 0) {
                adapter.notifyDataSetChanged()
                withBinding {
                    recyclerView.scheduleLayoutAnimation()
                }
            } else {
                adapter.notifyItemRangeChanged(positionStart, storyViewList.size + 1)
            }
            // Fires on every appended page, not just the first.
            listener?.onSuccess(currentTab)
        }
    }

    private fun showEmptyData() {
        if (isAdded) {
            hideErrorView()
            showEmptyView()
            hideRecyclerView()
            hideLoading()
            // An empty result counts as a failure for the listener.
            listener?.onFailure(currentTab)
        }
    }

    private fun showLoading() {
        if (isAdded) {
            isLoading = true
            // The shimmer placeholder is composed into the binding's compose view while loading.
            binding.shimmerView.setContentWithCalnovoTheme {
                ArticleListShimmer()
            }
            withBinding {
                recyclerView.prepareForLoading()
            }
            adapter.setLoading(true)
            hideErrorView()
            hideEmptyView()
        }
    }

    private fun hideLoading() {
        if (isAdded) {
            withBinding {
                isLoading = false
                // Stops the pull-to-refresh spinner if a swipe started this load.
                if (swipeRefresh.isRefreshing) {
                    swipeRefresh.isRefreshing = false
                }
                // Replacing the content with an empty composable removes the shimmer.
                binding.shimmerView.setContent {
                    // Clears the shimmer
                }
                adapter.setLoading(false)
            }
        }
    }

    private fun showErrorInSnackbar(calnovoException: CalnovoException? = null) {
        // Only a CalnovoErrorType.NetworkError picks the network text; null or any other exception
        // shows the unexpected text. Both retries do a full reload.
        if (calnovoException is CalnovoErrorType.NetworkError) {
            showSnackbar(
                getString(R.string.network_error), getString(R.string.retry),
                { loadFeaturedArticles() })
        } else {
            showSnackbar(
                getString(R.string.unexpected_error), getString(R.string.retry),
                { loadFeaturedArticles() })
        }
        hideEmptyView()
        hideLoading()
    }

    private fun showUnexpectedErrorView() {
        if (isAdded) {
            withBinding {
                showUnexpectedErrorView({
                    loadFeaturedArticles()
                })
                hideRecyclerView()
                hideEmptyView()
                hideLoading()
                // Only this error view reports onFailure; the network error view below does not
                // notify the listener.
                listener?.onFailure(currentTab)
            }
        }
    }

    private fun showNetworkErrorView() {
        if (isAdded) {
            withBinding {
                showNetworkErrorView({
                    loadFeaturedArticles()
                })
                hideRecyclerView()
                hideEmptyView()
                hideLoading()
            }
        }
    }

    private fun showRecyclerView() {
        withBinding {
            recyclerView.visibility = View.VISIBLE
        }
    }

    private fun hideRecyclerView() {
        withBinding {
            recyclerView.visibility = View.GONE
        }
    }

    private fun showEmptyView() {
        withBinding {
            emptyStub.visibility = View.VISIBLE
        }
    }

    private fun hideEmptyView() {
        withBinding {
            emptyStub.visibility = View.GONE
        }
    }

    /**
     * The safe cast means no dialog appears when the host isn't an AppCompatActivity.
     */
    private fun showBlockingProgress() {
        (activity as? AppCompatActivity)?.let { activity ->
            activity.showProgressDialog(false)
        }
    }

    private fun hideBlockingProgress() {
        (activity as? AppCompatActivity)?.let { activity ->
            activity.dismissProgressDialog()
        }
    }

    /**
     * Cancelling the progress dialog is forwarded to the presenter only while the fragment is
     * attached.
     */
    override fun onCancel(dialogInterface: DialogInterface) {
        if (isAdded) {
            articlesPagePresenter.onLoadingCancelled()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The guard covers a configuration change arriving before initRecyclerView has created the
        // manager.
        if (this::gridLayoutManager.isInitialized) {
            gridLayoutManager.spanCount = resources.getInteger(R.integer.articles_column_count)
        }
    }

    override fun onPause() {
        // Dismissed before pausing so the activity-level dialog does not stay up over a fragment
        // that is no longer active.
        hideBlockingProgress()
        super.onPause()
    }

    /**
     * The vararg params are ignored; tracking is delegated entirely to the presenter.
     */
    override fun trackScreen(vararg params: String) {
        articlesPagePresenter.trackScreen()
    }

    /**
     * False when detached or when the adapter has no items; render uses this flag to choose
     * between a snackbar and a full error view.
     */
    override val isContentLoaded: Boolean
        get() = isAdded && adapter.itemCount > 0

    override fun onConnectionLost() {
    }

    /**
     * A regained connection reloads from page 1, discarding the current list; losing the
     * connection does nothing.
     */
    override fun onConnectionAvailable() {
        loadFeaturedArticles()
    }
}
