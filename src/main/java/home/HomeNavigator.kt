package home

import android.content.Context
import android.content.Intent
import com.calnovo.app.base.navigator.BaseNavigator
import com.calnovo.app.home.presentation.view.activity.HomeActivity
import com.calnovo.core.navigation.NavigationDispatcher
import com.dennis.theweek.us.R
import javax.inject.Inject

/**
 * Opens the home screen on one of its tabs. HomeActivity is single-top, and the intents clear
 * what is above it, so an open home screen gets the tab through onNewIntent.
 */
class HomeNavigator @Inject constructor(
    private val context: Context,
    private val dispatcher: NavigationDispatcher,
) : BaseNavigator(dispatcher) {

    /**
     * The tabs of the home screen. A tab is also the key of its fragment in the home pager, so
     * tabs built with the same values are equal.
     */
    sealed class HomeTab {
        /** [requestCode] is handed to the tab's fragments as a result once home is shown. */
        data class StorefrontTab(val requestCode: Int? = null) : HomeTab()

        data class LibraryTab(val requestCode: Int? = null) : HomeTab()

        /** A non-empty [query] is searched for as soon as the search tab is shown. */
        data class SearchTab(val query: String? = null) : HomeTab()

        /**
         * The explore tab, with the latest-news page when [isLatestNewsIncluded]; [exploreTab]
         * selects one of its pages, and [issueId] with [articleId] opens a featured article.
         */
        data class FeaturedTab(
            val isLatestNewsIncluded: Boolean = false,
            val exploreTab: String? = null,
            val articleId: Int? = null,
            val issueId: Int? = null,
        ) : HomeTab() {
            fun isLatestNews(): Boolean = isLatestNewsIncluded
        }

        object ProfileTab : HomeTab()
    }

    fun navigateToTab(tab: HomeTab) {
        dispatcher.navigate(getTabIntent(tab).addHomeFlags())
    }

    /**
     * Opens the storefront tab, which offers the subscriptions of [publicationId].
     */
    fun navigateToHomeAndOpenSubscriptionDialog(publicationId: Int) {
        val intent = HomeActivity.getCallingIntent(context, R.id.menu_shop, publicationId = publicationId)
        dispatcher.navigate(intent.addHomeFlags())
    }

    fun navigateToHomeAndRequestNotificationPermission() {
        val intent = HomeActivity.getCallingIntent(
            context,
            R.id.menu_shop,
            requestCode = HomeActivity.REQUEST_CODE_PUSH_NOTIFICATIONS,
        )
        dispatcher.navigate(intent.addHomeFlags())
    }

    private fun getTabIntent(tab: HomeTab): Intent = when (tab) {
        is HomeTab.StorefrontTab -> HomeActivity.getCallingIntent(context, R.id.menu_shop, tab.requestCode)
        is HomeTab.LibraryTab -> HomeActivity.getCallingIntent(context, R.id.menu_read, tab.requestCode)
        is HomeTab.SearchTab ->
            if (tab.query.isNullOrEmpty()) {
                HomeActivity.getCallingIntent(context, R.id.menu_search)
            } else {
                HomeActivity.getCallingIntentSearch(context, Intent.ACTION_SEARCH, tab.query)
            }
        is HomeTab.FeaturedTab -> HomeActivity.getCallingIntentExplore(
            context,
            issueId = tab.issueId,
            featuredArticleId = tab.articleId,
            exploreTab = tab.exploreTab,
            latestNews = tab.isLatestNewsIncluded,
        )
        HomeTab.ProfileTab -> HomeActivity.getCallingIntent(context, R.id.menu_account)
    }

    private fun Intent.addHomeFlags(): Intent =
        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
}
