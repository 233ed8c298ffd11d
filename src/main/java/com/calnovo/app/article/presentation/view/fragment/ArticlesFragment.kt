/*
 * Shows explore or latest-news articles as ViewPager2 pages with a TabLayout. onCreate picks a
 * pending tab id. initializePager then builds an empty adapter, links the tabs to the pager and
 * asks the presenter to load tabs. The presenter answers through render, which fills or clears
 * pages, shows or hides the tabs and applies the pending tab. currentTabPosition follows the
 * visible page and is saved across recreation. A regained connection or certain activity results
 * rebuild the pager and reload the tabs.
 */
package com.calnovo.app.article.presentation.view.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.calnovo.app.article.presentation.model.ArticlesTab
import com.calnovo.app.article.presentation.view.ArticlesListView
import com.calnovo.app.article.presentation.view.ArticlesPresenter
import com.calnovo.core.presentation.presenter.BasePresenter2
import com.calnovo.sdk.R
import connection.ConnectionAwarePageSource
import app.binding.FeaturedArticlesFragmentBinding
import javax.inject.Inject
import app.articles.ui.ArticlesPagerAdapter
import app.ui.util.hide
import app.ui.util.show

class ArticlesFragment :
    ArticlesFragmentBase<FeaturedArticlesFragmentBinding>(),
    ArticlesListView,
    ArticlesPageListener,
    ConnectionAwarePageSource {

    @Inject
    lateinit var articlesPresenter: ArticlesPresenter

    private lateinit var adapter: ArticlesPagerAdapter

    private var tabMediator: TabLayoutMediator? = null
    /**
     * Keeps currentTabPosition and the presenter's selection in step with the page the user
     * actually sees.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            currentTabPosition = position

            articlesPresenter.onTabSelected(position)
        }
    }
    /**
     * Pending tab id to select once the tabs are loaded; set back to null after it is applied.
     */
    private var tabName: String? = null
    private var currentTabPosition: Int = 0
    private val isLatestNews: Boolean by lazy {
        arguments?.getBoolean(EXTRA_LATEST_NEWS, false) ?: false
    }

    override fun attachBinding(
        list: MutableList<FeaturedArticlesFragmentBinding>,
        layoutInflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean,
    ) {
        list += FeaturedArticlesFragmentBinding.inflate(layoutInflater, container, attachToRoot)
    }

    override val presenter: BasePresenter2
        get() = articlesPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The default id, or "free" for latest news, is only a fallback. An "EXPLORE_TAB" argument
        // wins when present: newInstance(true) gives "free", and newInstance(false, "x") gives
        // "x".
        if (tabName == null && !isLatestNews) {
            tabName = articlesPresenter.defaultTabId
        } else if (isLatestNews) {
            tabName = "free"
        }
        tabName = arguments?.getString("EXPLORE_TAB") ?: tabName
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setTitle(
            if (isLatestNews) R.string.tab_title_latest_news else R.string.tab_title_explore,
        )

        initializePager()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        savedInstanceState?.let {
            currentTabPosition = it.getInt("EXTRA_TAB_POSITION")
            tabName = it.getString("EXTRA_TAB_NAME") ?: tabName
            // Jumps back to the saved page, with smooth scrolling.
            binding.pager.setCurrentItem(currentTabPosition, true)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putInt("EXTRA_TAB_POSITION", currentTabPosition)
    }

    private fun initializePager() {
        // Starts with no pages; they arrive through render after loadTabs.
        adapter = ArticlesPagerAdapter(this, emptyList(), this)
        binding.pager.adapter = adapter
        binding.pager.offscreenPageLimit = 5
        // Unregistering first stops repeated calls to initializePager from registering the
        // callback twice.
        binding.pager.unregisterOnPageChangeCallback(pageChangeCallback)
        binding.pager.registerOnPageChangeCallback(pageChangeCallback)

        // The old mediator is detached so only one links tabs and pager. The new one is not
        // attached here: toggleTabsIfRequired attaches it when tabs should show.
        if (tabMediator?.isAttached == true) {
            tabMediator?.detach()
        }
        tabMediator = TabLayoutMediator(binding.exploreTabs, binding.pager) {
            tab, position ->
            if (articlesPresenter.articlesTabList.isNotEmpty()) {
                tab.text = articlesPresenter.articlesTabList[position].tabName
            }
        }

        toggleTabsIfRequired()

        articlesPresenter.loadTabs(isLatestNews)
    }

    private fun selectExploreTab() {
        tabName?.let { exploreTabId ->
            val tab = articlesPresenter.getExploreTabFromId(exploreTabId)
            // indexOf gives -1 when the tab is not in the list, which leaves the id pending.
            val tabIdPosition = articlesPresenter.articlesTabList.indexOf(tab)
            // Kept pending until the tab is in the list.
            if (tabIdPosition < 0) return
            currentTabPosition = tabIdPosition
            unsafeBinding?.pager?.setCurrentItem(currentTabPosition)
            // Cleared so later tab loads do not jump back to this tab.
            tabName = null
        }
    }

    override fun selectTabFromDeeplink(tab: String) {
        tabName = tab
        // A deeplink can arrive before injection. The id then stays in tabName and is applied on
        // the next loaded state.
        if (::articlesPresenter.isInitialized) {
            selectExploreTab()
        }
    }

    /**
     * The pending tab is applied only after refreshPages, so setCurrentItem has a page to move to.
     */
    override fun render(status: ArticlesTabsState) {
        when (status) {
            is ArticlesTabsState.IdleTabsState -> {
                adapter.clearPages()
                toggleTabsIfRequired()
            }
            is ArticlesTabsState.LoadedTabsState -> {
                adapter.refreshPages(status.tabs)
                toggleTabsIfRequired()

                selectExploreTab()
            }
        }
    }

    private fun toggleTabsIfRequired() {
        val tabLayout = binding.exploreTabs
        tabMediator?.run {
            // Does nothing until the presenter is injected, because shouldShowTabs needs it.
            if (this@ArticlesFragment::articlesPresenter.isInitialized) {
                if (articlesPresenter.shouldShowTabs) {
                    if (!isAttached) {
                        attach()
                        // Tablets get fixed tabs; other devices get scrollable tabs centred in the
                        // bar.
                        if (resources.getBoolean(com.dennis.theweek.us.R.bool.isTablet)) {
                            tabLayout.setTabMode(TabLayout.MODE_FIXED)
                        } else {
                            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE)
                            tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER)
                        }
                    }
                    tabLayout.show()
                } else {
                    if (isAttached) {
                        detach()
                    }
                    tabLayout.hide()
                }
            }
        }
    }

    /**
     * Rebuilds the pager and reloads the tabs before telling the adapter the connection is back.
     */
    override fun onConnectionAvailable() {
        initializePager()

        adapter.onConnectionAvailable()
    }

    override fun onConnectionLost() {
        adapter.onConnectionLost()
    }

    override fun onSuccess(tab: ArticlesTab) {
        // no-op
    }

    override fun onFailure(tab: ArticlesTab) {
        // A tab whose content failed to load is removed from the presenter's list.
        articlesPresenter.removeTab(tab)
    }

    override val isContentLoaded: Boolean
        get() = isAdded && adapter.itemCount > 0

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // On RESULT_OK or either of the two other listed codes, the pager is rebuilt and the tabs
        // reloaded.
        if (resultCode == Activity.RESULT_OK || resultCode == 1000 ||
            resultCode == 1001
        ) {
            initializePager()
        }
    }

    companion object {
        const val EXTRA_LATEST_NEWS = "LATEST_NEWS"

        /**
         * exploreTabId may be null; onCreate then keeps the default or "free" tab.
         */
        fun newInstance(isLatestNews: Boolean, exploreTabId: String? = null) = ArticlesFragment().apply {
            arguments = Bundle().apply {
                putBoolean(EXTRA_LATEST_NEWS, isLatestNews)
                putString("EXPLORE_TAB", exploreTabId)
            }
        }
    }
}
