/*
 * Hosts the app's home screen: a view pager of tab fragments kept in step with a bottom navigation
 * bar, with the presenter handling tracking and navigation to other screens. The companion
 * factories build intents whose extras name a tab, a request code, or ids for an issue,
 * publication, page or featured article. onCreate sets the starting tab, restores saved state and
 * builds the pager; each time the adapter reports a fragment ready, checkDeepLinkNavigation
 * compares it with the current intent's tab. onResume consumes the intent's id extras and removes
 * them so a later resume does not act on them again, while onNewIntent handles search and deep
 * links and then replaces the intent. The selectedTab field is shared state read by back handling,
 * refreshFragment and bar selection.
 */
package com.calnovo.app.home.presentation.view.activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.database.DataSetObserver
import android.os.Bundle
import android.os.Parcelable
import android.provider.SearchRecentSuggestions
import android.view.MenuItem
import android.widget.Toast
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import app.binding.HomeBinding
import app.ui.util.dismissProgressDialog
import app.ui.util.showProgressDialog
import com.dennis.theweek.us.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.calnovo.app.article.presentation.model.FeaturedArticlesTab
import com.calnovo.app.article.presentation.view.fragment.ArticlesFragment
import com.calnovo.app.library.presentation.view.fragment.LibraryFragment
import com.calnovo.app.profile.main.presentation.view.ProfileFragment
import com.calnovo.app.search.main.domain.RecentSearchRepository
import com.calnovo.app.search.main.presentation.view.fragment.SearchFragment
import com.calnovo.app.storefront.presentation.view.fragment.StorefrontFragment
import com.calnovo.sdk.article.domain.model.ArticleInformation
import connection.ConnectionAwarePageSource
import listener.MainCoordinatorLayoutListener
import javax.inject.Inject
import home.HomeNavigator
import home.HomeNavigator.HomeTab.FeaturedTab
import home.HomeNavigator.HomeTab.LibraryTab
import home.HomeNavigator.HomeTab.ProfileTab
import home.HomeNavigator.HomeTab.SearchTab
import home.HomeNavigator.HomeTab.StorefrontTab
import listener.SearchFragmentListener

/**
 * Serves as the bottom bar's item listener and as the view the presenter drives; presenter and
 * recentSearchRepository are lateinit, so reading them before injection throws.
 */
@Suppress("TooManyFunctions")
class HomeActivity :
    BaseHomeActivity(),
    BottomNavigationView.OnNavigationItemSelectedListener,
    HomeActivityView,
    MainCoordinatorLayoutListener,
    SearchFragmentListener {
    @Inject
    lateinit var presenter: HomeView

    @Inject
    lateinit var recentSearchRepository: RecentSearchRepository

    /**
     * Maps each bottom bar tab id to the presenter's tab key, in the bar's order. It is lazy
     * because it reads the binding, so first access must come after getViews assigns homeActivity.
     * The list becomes the adapter's tabs, and its size sets the offscreen limit and is the page
     * count the data-set observer waits for.
     */
    private val fragmentKeys by lazy {
        homeActivity.bottomBar.getTabIds().map { presenter.getFragmentKeyForMenuItem(it) }
    }

    /**
     * Set to null in onDestroy; every use goes through a safe call, so later calls through this
     * field do nothing.
     */
    private var adapter: HomePagerAdapter? = null
    /**
     * Mirrors the last position passed to setCurrentItem.
     */
    private var currentItem: Int = 0

    /**
     * Menu id of the tab the activity treats as selected. initDefaults overwrites it, then saved
     * state, then deep-link extras; setBottomBar replaces it with menu_shop when the bar does not
     * show it.
     */
    private var selectedTab: Int = R.id.menu_shop
    /**
     * Only round-tripped through saved state under EXTRA_ACTION_MENU.
     */
    private var enableOptionsMenu: Boolean = false

    /**
     * At most one observer is registered at a time; a new wait unregisters the previous one first.
     */
    private var adapterDataSetObserver: DataSetObserver? = null

    private lateinit var homeActivity: HomeBinding

    /**
     * Called with tab == null from onNewIntent, which handles whatever tab the intent names. It is
     * also called with a tab from the adapter's ready callback, and then acts only when the ready
     * tab matches the intent's tab. Example: the intent selects menu_read and LibraryTab becomes
     * ready, so refreshFragment runs; if StorefrontTab becomes ready instead, nothing happens.
     * Without a selected-tab extra nothing changes.
     */
    private fun checkDeepLinkNavigation(
        intent: Intent,
        tab: HomeNavigator.HomeTab? = null,
    ) {
        intent.extras?.getSelectedTab()?.let {
            // Assigned before the match, so even a non-matching ready callback changes the tab
            // that back presses and later refreshes return to.
            selectedTab = it

            when {
                tab == null -> {
                    // Explore goes through the latest-news comparison; every other tab is
                    // refreshed directly.
                    if (selectedTab == R.id.menu_explore) {
                        refreshFragmentOrNavigateToFeaturedArticle(intent)
                    } else {
                        refreshFragment(intent)
                    }
                }

                it == R.id.menu_shop && tab is StorefrontTab -> refreshFragment(intent)

                it == R.id.menu_read && tab is LibraryTab -> refreshFragment(intent)

                it == R.id.menu_search && tab is SearchTab -> refreshFragment(intent)

                it == R.id.menu_explore && tab is FeaturedTab -> refreshFragmentOrNavigateToFeaturedArticle(intent)

                it == R.id.menu_account && tab is ProfileTab -> refreshFragment(intent)
            }
        }
    }

    /**
     * A request code equal to REQUEST_CODE_PUSH_NOTIFICATIONS marks an explicit request, and the
     * presenter decides whether to ask either way. After asking, an explicit request has its code
     * overwritten with INVALID_REQUEST_CODE in the intent, so a later pass over the same intent,
     * as onResume makes, no longer counts as explicit. A non-explicit ask is instead recorded with
     * the presenter.
     */
    private fun checkPushNotificationsPermission(intent: Intent) {
        val requestCode = intent.extras?.getRequestCode() ?: INVALID_REQUEST_CODE
        val isPushNotificationRequest = requestCode == REQUEST_CODE_PUSH_NOTIFICATIONS
        if (presenter.shouldRequestNotificationPermission(isPushNotificationRequest)) {
            requestPermissions(
                arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                REQUEST_CODE_PUSH_NOTIFICATIONS,
            )
            if (isPushNotificationRequest) {
                intent.putExtra(EXTRA_REQUEST_CODE, INVALID_REQUEST_CODE)
            } else {
                presenter.setRequestedNotificationPermission()
            }
        }
    }

    /**
     * Does nothing on a fresh start. The tab is taken only when the key is present and not -1;
     * onSaveInstanceState stores the bar's current tab, not selectedTab.
     */
    private fun checkRestoringState(savedInstanceState: Bundle?) {
        savedInstanceState?.let {
            enableOptionsMenu = it.getActionMenu()
            it.getSelectedTab()?.let { selectedTab = it }
        }
    }

    /**
     * Acts only when both the issue id and the featured article id are present; the explore tab is
     * passed as "" when it is absent. onResume runs this first, and because it removes ISSUE_ID,
     * an intent that also holds a publication id has no issue id left when
     * checkToOpenMagazineProfileOrReader runs.
     */
    private fun checkToOpenFeaturedArticle(intent: Intent?) {
        intent?.let { intentValue ->
            intentValue.extras?.let { extraValue ->
                val issueId = extraValue.getIssueId()
                val featuredArticleId = extraValue.getFeaturedArticleId()
                if (issueId != null && featuredArticleId != null) {
                    presenter.openFeaturedArticle(
                        issueId,
                        featuredArticleId,
                        extraValue.getExploreTab(),
                    )
                    intentValue.removeExtra(EXTRA_ISSUE_ID)
                    intentValue.removeExtra(EXTRA_FEATURED_ARTICLE_ID)
                }
            }
        }
    }

    /**
     * Needs both an issue id and a publication id. Page index, featured article id and source
     * screen are passed as null when absent. Four extras are then removed, while SOURCE_SCREEN
     * stays in the intent.
     */
    private fun checkToOpenMagazineProfileOrReader(intent: Intent?) {
        intent?.let { intentValue ->
            intentValue.extras?.let { extraValue ->
                val issueId = extraValue.getIssueId()
                val publicationId = extraValue.getPublicationId()
                if (issueId != null && publicationId != null) {
                    presenter.openMagazineProfileOrReader(
                        publicationId,
                        issueId,
                        extraValue.getPageIndex(),
                        extraValue.getFeaturedArticleId(),
                        extraValue.getSourceScreen(),
                    )
                    intentValue.removeExtra(EXTRA_ISSUE_ID)
                    intentValue.removeExtra(EXTRA_PUBLICATION_ID)
                    intentValue.removeExtra(EXTRA_PAGE_INDEX)
                    intentValue.removeExtra(EXTRA_FEATURED_ARTICLE_ID)
                }
            }
        }
    }

    /**
     * Fires only for a publication id with no issue id, page index or featured article id. The
     * extra is removed whether or not a storefront fragment existed to receive the call.
     */
    private fun checkToOpenSubscriptionDialog(intent: Intent?) {
        intent?.let { intentValue ->
            intentValue.extras?.let { extraValue ->
                val publicationId = extraValue.getPublicationId()
                val issueId = extraValue.getIssueId()
                val pageIndex = extraValue.getPageIndex()
                val featuredArticleId = extraValue.getFeaturedArticleId()
                if (
                    publicationId != null &&
                    issueId == null &&
                    pageIndex == null &&
                    featuredArticleId == null
                ) {
                    (getFragment(StorefrontTab()) as? StorefrontFragment)
                        ?.onSubscriptionDeeplinkOpened(publicationId)
                    intentValue.removeExtra(EXTRA_PUBLICATION_ID)
                }
            }
        }
    }

    /**
     * Replays the intent's request code to every fragment as RESULT_OK with null data, unless the
     * intent carries a publication id. Example: getCallingIntent(ctx, tab, requestCode = 5) makes
     * each fragment get onActivityResult(5, RESULT_OK, null); adding a publicationId skips the
     * replay.
     */
    private fun checkToRefreshFragments(intent: Intent) {
        intent.extras?.let { extras ->
            val requestCode = extras.getRequestCode()
            val shouldCheckStatusOfLibrary =
                requestCode != INVALID_REQUEST_CODE && !extras.getHasPublicationId()

            if (shouldCheckStatusOfLibrary) {
                fragments.forEach { fragment ->
                    fragment?.onActivityResult(requestCode, RESULT_OK, null)
                }
            }
        }
    }

    /**
     * Runs onCompleted at once when the adapter reports completion. Otherwise it registers an
     * observer that runs onCompleted on a data change once the adapter count equals the number of
     * tab keys. Registering a new wait drops the earlier pending callback, so only the latest tab
     * click is shown. With no adapter, nothing runs.
     */
    private fun doOnAdapterCompletedRenderingFragments(onCompleted: () -> Unit) {
        adapter?.let { homePagerAdapter ->
            if (!homePagerAdapter.isCompleted()) {
                adapterDataSetObserver?.let {
                    homePagerAdapter.unregisterDataSetObserver(it)
                }
                adapterDataSetObserver =
                    object : DataSetObserver() {
                        override fun onChanged() {
                            super.onChanged()
                            if (adapter?.count == fragmentKeys.size) {
                                onCompleted()
                            }
                        }
                    }.also {
                        homePagerAdapter.registerDataSetObserver(it)
                    }
            } else {
                onCompleted()
            }
        }
    }

    /**
     * Looks up the fragment at the pager's current position; null when the pager has no
     * HomePagerAdapter.
     */
    private val currentFragment: Fragment?
        get() {
            val currentItem = homeActivity.viewPager.currentItem
            return (
                homeActivity.viewPager.adapter as? HomePagerAdapter
            )?.getFragment(currentItem)
        }

    private fun getFragment(tabKey: HomeNavigator.HomeTab): Fragment? =
        (homeActivity.viewPager.adapter as? HomePagerAdapter)?.getFragment(tabKey)

    /**
     * Uses the adapter field, so it returns null after onDestroy.
     */
    private fun getPosition(tabKey: HomeNavigator.HomeTab): Int? = adapter?.getPosition(tabKey)

    /**
     * The binding must exist before setBottomBar and setViewPager read it. setBottomBar runs first
     * so selectedTab is corrected to a shown tab before the pager's ready callbacks compare
     * against intents.
     */
    private fun getViews() {
        homeActivity = HomeBinding.inflate(layoutInflater)
        setContentView(homeActivity.root)

        setBottomBar()
        setViewPager()
    }

    /**
     * Resolves the tab id at runtime from the resource name held in the defaultHomeTab string.
     * getIdentifier returns 0 when no id has that name, and setBottomBar then replaces any id the
     * bar does not show.
     */
    private fun initDefaults() {
        selectedTab =
            resources.getIdentifier(
                getString(R.string.defaultHomeTab),
                "id",
                applicationContext.packageName,
            )
    }

    /**
     * True from CREATED onward, so STARTED and RESUMED also count.
     */
    private fun isActivityInForeground() = lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)

    /**
     * Keeps only the night-mode bits of uiMode; an undefined night mode counts as not dark.
     */
    private fun isDarkMode(): Boolean {
        return when (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
            Configuration.UI_MODE_NIGHT_YES -> true
            Configuration.UI_MODE_NIGHT_NO -> false
            else -> false
        }
    }

    /**
     * One entry per tab key in key order, null where getFragment finds no fragment.
     */
    private val fragments: List<Fragment?>
        get() = fragmentKeys.map { getFragment(it) }

    private val libraryFragment: LibraryFragment?
        get() = getFragment(LibraryTab()) as? LibraryFragment

    /**
     * Tracking happens even without an adapter; moving the pager waits until the adapter has
     * rendered every tab.
     */
    private fun onTabClicked(item: MenuItem) {
        presenter.trackOnTabClicked(item)
        adapter?.let {
            val fragmentKey = presenter.getFragmentKeyForMenuItem(item.itemId)
            doOnAdapterCompletedRenderingFragments {
                showFragment(fragmentKey)
            }
        }
    }

    /**
     * Back callbacks registered with the dispatcher take priority. Otherwise, a bar showing a
     * different tab than selectedTab is switched back to it instead of leaving. Example:
     * selectedTab is menu_shop and the bar shows menu_read, so back selects shop; a second back
     * then runs the default behaviour.
     */
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        val isBackPressCallbackEnabled = onBackPressedDispatcher.hasEnabledCallbacks()
        if (isBackPressCallbackEnabled) {
            super.onBackPressed()
        } else {
            val currentTabMenuId = homeActivity.bottomBar.currentTabMenuId
            if (currentTabMenuId != selectedTab) {
                selectActionOnBottomBar(selectedTab)
            } else {
                super.onBackPressed()
            }
        }
    }

    /**
     * Only the storefront and explore tabs get a refresh action; any other selectedTab just has
     * its bar item selected at the end. Explore selects the intent's explore tab code when it is
     * non-blank and falls back to "free" otherwise, including when there is no intent.
     */
    private fun refreshFragment(intent: Intent? = null) {
        val fragment =
            when (selectedTab) {
                R.id.menu_shop -> getFragment(StorefrontTab())
                R.id.menu_explore -> getFragment(
                    FeaturedTab(
                        isLatestNewsIncluded = presenter.isLatestNewsIncluded(),
                    ),
                )
                else -> null
            }

        if (fragment != null) {
            when (selectedTab) {
                R.id.menu_shop -> {
                    (fragment as? StorefrontFragment)?.refresh()
                }

                R.id.menu_explore -> {
                    val extras = intent?.extras
                    val board = extras?.getExploreTab()
                    (fragment as? ArticlesFragment)?.let {
                        if (extras != null && !board.isNullOrBlank()) {
                            it.selectTabFromDeeplink(extras.getExploreTab())
                        } else {
                            it.selectTabFromDeeplink("free")
                        }
                    }
                }
            }
        }
        selectActionOnBottomBar(selectedTab)
    }

    /**
     * When the intent's latest-news flag equals the presenter's setting, the existing explore tab
     * is refreshed. Otherwise a non-blank explore tab opens a separate list screen titled with
     * tab_title_explore. Example: the extras carry latestNews=false while the presenter returns
     * true, and the tab code is non-blank, so openFeaturedArticlesList runs. A mismatch with a
     * blank tab does nothing.
     */
    private fun refreshFragmentOrNavigateToFeaturedArticle(intent: Intent) {
        intent.extras?.let { bundle ->
            if (bundle.getLatestNews() == presenter.isLatestNewsIncluded()) {
                refreshFragment(intent)
            } else if (!bundle.getExploreTab().isBlank()) {
                val articlesTabId = bundle.getExploreTab()
                val articlesTabName = getString(com.calnovo.sdk.R.string.tab_title_explore)
                val tab = FeaturedArticlesTab(title = articlesTabName, listCode = articlesTabId)
                presenter.openFeaturedArticlesList(tab)
            }
        }
    }

    /**
     * The parameter shadows the field; an id the bar does not show falls back to menu_shop.
     */
    private fun selectActionOnBottomBar(selectedTab: Int) {
        if (homeActivity.bottomBar.actionIsShownInBottomBar(selectedTab)) {
            homeActivity.bottomBar.selectTabByMenuId(selectedTab)
        } else {
            homeActivity.bottomBar.selectTabByMenuId(R.id.menu_shop)
        }
    }

    /**
     * Registers this activity for item selection and makes selectedTab an id the bar actually
     * shows.
     */
    private fun setBottomBar() {
        homeActivity.bottomBar.setOnNavigationItemSelectedListener(this)
        if (!homeActivity.bottomBar.actionIsShownInBottomBar(selectedTab)) {
            selectedTab = R.id.menu_shop
        }
    }

    private fun setCurrentItem(position: Int) {
        // Jumps without smooth scrolling.
        homeActivity.viewPager.setCurrentItem(position, false)
        currentItem = position
    }

    /**
     * The ready listener reads the activity's intent at callback time, so it sees whatever
     * setIntent last stored. The offscreen limit equals the tab count, so the pager keeps every
     * tab's page alive.
     */
    private fun setViewPager() {
        adapter =
            HomePagerAdapter(
                fragmentManager = supportFragmentManager,
                tabs = fragmentKeys,
                listener =
                    object : FragmentReadyListener {
                        override fun onFragmentReady(tab: HomeNavigator.HomeTab) {
                            checkDeepLinkNavigation(intent, tab)
                        }
                    },
            )

        homeActivity.viewPager.offscreenPageLimit = fragmentKeys.size
        homeActivity.viewPager.adapter = adapter
    }

    private fun showFeaturedArticle(intent: Intent?) {
        intent?.let {
            // Reads the result's parcelable extra as a full article and opens its issue detail
            // with the conversion-box source screen.
            val article = it.getParcelableExtra<Parcelable>(EXTRA_FEATURED_ARTICLE_BUNDLE_KEY) as ArticleInformation.Full
            val conversionBoxSourceScreen = getString(R.string.an_value_open_issue_profile_source_screen_conversion_box)
            presenter.openIssueDetail(article, conversionBoxSourceScreen)
        }
    }

    private fun showFragment(tabKey: HomeNavigator.HomeTab) {
        // The presenter is notified before the pager moves; a tab with no position is not shown.
        presenter.onFragmentShown(tabKey)
        getPosition(tabKey)?.let { position -> setCurrentItem(position) }
    }

    override fun getCoordinatorLayout(): CoordinatorLayout = homeActivity.coordinatorLayout

    /**
     * Skipped while the library is already current. With menu_read, refreshFragment has no refresh
     * case, so it only selects the bar item.
     */
    override fun goToLibrary() {
        if (currentFragment !is LibraryFragment) {
            selectedTab = R.id.menu_read
            refreshFragment()
        }
    }

    override fun hideBlockingProgress() {
        dismissProgressDialog()
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)

        // Every fragment sees each result first, whatever the result code.
        fragments.forEach { fragment ->
            fragment?.onActivityResult(requestCode, resultCode, data)
        }

        if (resultCode == RESULT_OK) {
            // The data may override the request code, so a result for code 42 whose data holds
            // EXTRA_SPECIFIC_LOGIN_REQUEST_CODE = 1005 runs onLoginDone.
            var specificRequestCode = requestCode
            data?.let {
                if (it.hasExtra("EXTRA_SPECIFIC_LOGIN_REQUEST_CODE")) {
                    specificRequestCode =
                        it.getIntExtra(
                            "EXTRA_SPECIFIC_LOGIN_REQUEST_CODE",
                            INVALID_REQUEST_CODE,
                        )
                }
                if (it.hasExtra("EXTRA_ACTION_DELETE_ISSUE")) {
                    val issueId = it.getIntExtra("EXTRA_ACTION_DELETE_ISSUE", -1)
                    // -1 is the missing-extra default, so only ids of 0 or more are deleted.
                    if (issueId > -1) {
                        libraryFragment?.deleteIssue(issueId)
                    }
                }
            }
            when (specificRequestCode) {
                1001,
                1005,
                1006,
                -> onLoginDone()

                1002 ->
                    showFeaturedArticle(data)

                1004 -> {
                    data?.let {
                        // Reselects selectedTab only when the data flags discovering new
                        // magazines.
                        if (it.getBooleanExtra(EXTRA_IS_DISCOVER_NEW_MAGAZINES, false)) {
                            selectActionOnBottomBar(selectedTab)
                        }
                    }
                }
            }
        }
    }

    /**
     * The order matters: defaults first, then saved state overrides them, and getViews may still
     * reset the tab to menu_shop before the bar selection. With extras present but no animation
     * flag, the fade transition is used, because the flag defaults to true; with no extras there
     * is no override.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initDefaults()
        checkRestoringState(savedInstanceState)
        getViews()
        presenter.trackAppStart(isDarkMode())
        selectActionOnBottomBar(selectedTab)
        presenter.registerSessionStart()
        intent?.extras?.let { bundle ->
            val animateTransition = bundle.getAnimateTransition()
            if (animateTransition) {
                overridePendingTransition(com.calnovo.sdk.R.anim.fade_in, com.calnovo.sdk.R.anim.fade_out)
            }
        }
    }

    override fun onDestroy() {
        // Cleared before super so callbacks arriving through the adapter field during teardown do
        // nothing; the presenter scope is cancelled last.
        adapter = null
        super.onDestroy()
        presenter.cancelScope()
    }

    /**
     * Replays code 1001 as RESULT_OK to the library and storefront fragments, moves to the
     * library, then refreshes the profile.
     */
    fun onLoginDone() {
        val libraryFragment = getFragment(LibraryTab())
        libraryFragment?.onActivityResult(1001, RESULT_OK, null)
        val storeFragment = getFragment(StorefrontTab())
        storeFragment?.onActivityResult(1001, RESULT_OK, null)
        goToLibrary()
        (getFragment(ProfileTab) as? ProfileFragment)?.refresh()
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        onTabClicked(item)
        // Returning true lets the bar show the item as selected.
        return true
    }

    /**
     * A search intent saves its query to recent suggestions and runs it on the search fragment
     * when one exists. Deep-link, refresh and permission checks then run on the new intent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (intent?.action == Intent.ACTION_SEARCH) {
            val query = intent.getStringExtra(SearchManager.QUERY)
            SearchRecentSuggestions(
                this,
                recentSearchRepository.getRecentSearchAuthority(),
                recentSearchRepository.getRecentSearchMode(),
            ).saveRecentQuery(query, null)

            (getFragment(SearchTab()) as? SearchFragment)?.performSearch(query)
        }

        intent?.let {
            checkDeepLinkNavigation(it)
            checkToRefreshFragments(it)
            checkPushNotificationsPermission(it)
        }

        // Stored last so the onResume that follows, and later ready callbacks, read the new
        // intent's extras.
        setIntent(intent)
    }

    override fun onPause() {
        super.onPause()
        // Pairs with registerServices in onResume.
        presenter.unregisterServices()
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Also called on every onResume.
        adapter?.restore()
    }

    override fun onResume() {
        super.onResume()
        adapter?.restore()
        checkToOpenFeaturedArticle(intent)
        checkToOpenSubscriptionDialog(intent)
        checkToOpenMagazineProfileOrReader(intent)
        checkPushNotificationsPermission(intent)
        presenter.registerServices()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(EXTRA_SELECTED_TAB, homeActivity.bottomBar.currentTabMenuId)
        outState.setActionMenu(enableOptionsMenu)
    }

    /**
     * Replays a search intent for a search fragment that did not exist when the intent arrived,
     * with the same save-and-search steps as onNewIntent.
     */
    override fun onSearchFragmentLoaded() {
        if (intent?.action == Intent.ACTION_SEARCH) {
            val query = intent.getStringExtra(SearchManager.QUERY)
            SearchRecentSuggestions(
                applicationContext,
                recentSearchRepository.getRecentSearchAuthority(),
                recentSearchRepository.getRecentSearchMode(),
            ).saveRecentQuery(query, null)

            (getFragment(SearchTab()) as? SearchFragment)?.performSearch(query)
        }
    }

    override fun openReader(
        publicationId: Int,
        issueId: Int,
        pageIndex: Int?,
        featuredArticleId: Int?,
    ) {
        // Does nothing when no library fragment exists.
        libraryFragment?.openReader(publicationId, issueId, pageIndex, featuredArticleId)
    }

    override fun openStorefront() {
        // Skipped while the storefront is already current; otherwise selects shop and refreshes
        // it.
        if (currentFragment !is StorefrontFragment) {
            selectedTab = R.id.menu_shop
            refreshFragment()
        }
    }

    /**
     * Tells each pager page that implements ConnectionAwarePageSource about the connection, as
     * long as the lifecycle is at least CREATED.
     */
    override fun reloadAllTabs() {
        val pagerAdapter = homeActivity.viewPager.adapter as? HomePagerAdapter
        pagerAdapter?.let {
            val count = it.count
            repeat(count) { position ->
                val fragment = it.getFragment(position)
                if (fragment is ConnectionAwarePageSource && isActivityInForeground()) {
                    fragment.onConnectionAvailable()
                }
            }
        }
    }

    override fun showBlockingProgress() {
        showProgressDialog(false)
    }

    override fun showUnexpectedError() {
        Toast.makeText(this, R.string.unexpected_error, Toast.LENGTH_LONG).show()
    }

    companion object {
        const val REQUEST_CODE_PUSH_NOTIFICATIONS = 749974
        /**
         * Also used as the absent marker for every Int extra read below, so a stored value of -1
         * reads as missing.
         */
        private const val INVALID_REQUEST_CODE = -1

        private const val EXTRA_EXPLORE_TAB = "EXPLORE_TAB"
        private const val EXTRA_SELECTED_TAB = "SELECTED_TAB"
        private const val EXTRA_ACTION_MENU = "ACTION_MENU"
        private const val EXTRA_REQUEST_CODE = "REQUEST_CODE"
        private const val EXTRA_ANIMATE_TRANSITION = "ANIMATE_TRANSITION"

        // Code for magazine profile with issueId and publicationId
        private const val EXTRA_ISSUE_ID = "ISSUE_ID"
        private const val EXTRA_PUBLICATION_ID = "PUBLICATION_ID"
        private const val EXTRA_PAGE_INDEX = "PAGE_INDEX"
        private const val EXTRA_FEATURED_ARTICLE_ID = "FEATURED_ARTICLE_ID"
        private const val EXTRA_SOURCE_SCREEN = "SOURCE_SCREEN"
        private const val EXTRA_LATEST_NEWS = "LATEST_NEWS"
        private const val EXTRA_FEATURED_ARTICLE_BUNDLE_KEY = "FEATURED_ARTICLE_BUNDLE_KEY"
        private const val EXTRA_IS_DISCOVER_NEW_MAGAZINES = "EXTRA_IS_DISCOVER_NEW_MAGAZINES"

        /**
         * The selected tab is always written; a request code drives the fragment replay in
         * checkToRefreshFragments, and a publication id alone drives the subscription check.
         */
        fun getCallingIntent(
            context: Context,
            selectedTab: Int,
            requestCode: Int? = null,
            publicationId: Int? = null,
        ): Intent {
            return Intent(context, HomeActivity::class.java).apply {
                putExtra(EXTRA_SELECTED_TAB, selectedTab)
                requestCode?.let { putExtra(EXTRA_REQUEST_CODE, it) }
                publicationId?.let { putExtra(EXTRA_PUBLICATION_ID, it) }
            }
        }

        /**
         * Always targets the explore tab and always writes the latest-news flag, which
         * refreshFragmentOrNavigateToFeaturedArticle compares with the presenter's setting.
         */
        fun getCallingIntentExplore(
            context: Context,
            issueId: Int? = null,
            featuredArticleId: Int? = null,
            exploreTab: String? = null,
            latestNews: Boolean = false,
        ): Intent {
            return Intent(context, HomeActivity::class.java).apply {
                putExtra(EXTRA_SELECTED_TAB, R.id.menu_explore)
                issueId?.let { putExtra(EXTRA_ISSUE_ID, it) }
                exploreTab?.let { putExtra(EXTRA_EXPLORE_TAB, it) }
                featuredArticleId?.let { putExtra(EXTRA_FEATURED_ARTICLE_ID, it) }
                putExtra(EXTRA_LATEST_NEWS, latestNews)
            }
        }

        /**
         * Carries no selected tab, so deep-link navigation ignores it and only the onResume
         * featured-article check acts on it.
         */
        fun getCallingIntentFeaturedArticle(
            context: Context,
            issueId: Int,
            featuredArticleId: Int,
        ): Intent {
            return Intent(context, HomeActivity::class.java).apply {
                putExtra(EXTRA_ISSUE_ID, issueId)
                putExtra(EXTRA_FEATURED_ARTICLE_ID, featuredArticleId)
            }
        }

        /**
         * Source screen is required here, while page index and featured article id are optional.
         */
        fun getCallingIntentMagazineProfile(
            context: Context,
            issueId: Int,
            publicationId: Int,
            pageIndex: Int? = null,
            featuredArticleId: Int? = null,
            sourceScreen: String,
        ): Intent {
            return Intent(context, HomeActivity::class.java).apply {
                putExtra(EXTRA_ISSUE_ID, issueId)
                putExtra(EXTRA_PUBLICATION_ID, publicationId)
                putExtra(EXTRA_SOURCE_SCREEN, sourceScreen)
                pageIndex?.let { putExtra(EXTRA_PAGE_INDEX, it) }
                featuredArticleId?.let { putExtra(EXTRA_FEATURED_ARTICLE_ID, it) }
            }
        }

        /**
         * Selects the search tab; only ACTION_SEARCH triggers a search in onNewIntent and
         * onSearchFragmentLoaded.
         */
        fun getCallingIntentSearch(
            context: Context,
            action: String,
            query: String?,
        ) = Intent(context, HomeActivity::class.java).apply {
            putExtra(EXTRA_SELECTED_TAB, R.id.menu_search)
            setAction(action)
            query?.let { putExtra(SearchManager.QUERY, it) }
        }

        private fun Bundle.getSelectedTab(): Int? = getInt(EXTRA_SELECTED_TAB, INVALID_REQUEST_CODE).takeIf { it != INVALID_REQUEST_CODE }

        private fun Bundle.getActionMenu(): Boolean = getBoolean(EXTRA_ACTION_MENU, false)

        private fun Bundle.getExploreTab(): String = getString(EXTRA_EXPLORE_TAB, "")

        private fun Bundle.getRequestCode(): Int = getInt(EXTRA_REQUEST_CODE, INVALID_REQUEST_CODE)

        private fun Bundle.getAnimateTransition(): Boolean = getBoolean(EXTRA_ANIMATE_TRANSITION, true)

        /**
         * Checks only for the key, so a stored -1 still counts as having a publication id.
         */
        private fun Bundle.getHasPublicationId(): Boolean = containsKey(EXTRA_PUBLICATION_ID)

        private fun Bundle.getIssueId(): Int? = getInt(EXTRA_ISSUE_ID, INVALID_REQUEST_CODE).takeIf { it != INVALID_REQUEST_CODE }

        private fun Bundle.getPublicationId(): Int? = getInt(EXTRA_PUBLICATION_ID, INVALID_REQUEST_CODE).takeIf { it != INVALID_REQUEST_CODE }

        private fun Bundle.getSourceScreen(): String? = getString(EXTRA_SOURCE_SCREEN)

        private fun Bundle.getFeaturedArticleId(): Int? = getInt(EXTRA_FEATURED_ARTICLE_ID, INVALID_REQUEST_CODE).takeIf { it != INVALID_REQUEST_CODE }

        private fun Bundle.getLatestNews(): Boolean = getBoolean(EXTRA_LATEST_NEWS, false)

        private fun Bundle.getPageIndex(): Int? = getInt(EXTRA_PAGE_INDEX, INVALID_REQUEST_CODE).takeIf { it != INVALID_REQUEST_CODE }

        private fun Bundle.setActionMenu(value: Boolean) = putBoolean(EXTRA_ACTION_MENU, value)
    }
}
