/*
 * Turns an incoming deep-link URI into navigation calls. checkDeepLinkNavigation asks
 * DeepLinkInteractor to resolve the URI into a DeepLinkDestination. navigateToDeepLink then
 * switches on its type, casts its arguments to the matching class and calls one private opener.
 * Each opener drives one or more injected navigators for home tabs, issue screens, article lists,
 * profile and login. Several openers first switch the home tab and then open a screen over it, so
 * the order of calls inside them matters. Any exception thrown while resolving or navigating is
 * dropped.
 */
package com.calnovo.app.deeplink.presentation

import android.net.Uri
import androidx.lifecycle.ViewModel
import articles.ArticlesNavigator
import com.calnovo.app.article.presentation.model.FeaturedArticlesTab
import deeplink.DeepLinkInteractor
import com.calnovo.app.deeplink.domain.model.DeepLinkCampaignArguments
import com.calnovo.app.deeplink.domain.model.DeepLinkCategoryArguments
import com.calnovo.app.deeplink.domain.model.DeepLinkDestination
import com.calnovo.app.deeplink.domain.model.DeepLinkDestinationType
import com.calnovo.app.deeplink.domain.model.DeepLinkArticleListArguments
import com.calnovo.app.deeplink.domain.model.DeepLinkEmailArguments
import com.calnovo.app.deeplink.domain.model.DeepLinkExploreArguments
import com.calnovo.app.deeplink.domain.model.DeepLinkFreeTrialDisclaimerArguments
import com.calnovo.app.deeplink.domain.model.DeepLinkIssueListArguments
import com.calnovo.app.deeplink.domain.model.DeepLinkIssueProfileArguments
import com.calnovo.app.deeplink.domain.model.DeepLinkOpenIdArguments
import com.calnovo.app.deeplink.domain.model.DeepLinkReaderArguments
import com.calnovo.app.deeplink.domain.model.DeepLinkSearchArguments
import com.calnovo.app.deeplink.domain.model.DeepLinkSubscriptionArguments
import home.HomeNavigator
import issue.IssueView
import com.calnovo.app.issue.main.navigator.IssueListNavigator
import com.calnovo.app.issue.main.navigator.IssueNavigator
import com.calnovo.app.profile.main.navigator.ProfileNavigator
import com.calnovo.auth.domain.LoginListener
import javax.inject.Inject

/**
 * Holds only the injected navigators and interactor as read-only fields, with no other state
 * between calls.
 */
class DeepLinkViewModel @Inject constructor(
    private val homeNavigator: HomeNavigator,
    private val authNavigator: LoginListener,
    private val issueNavigator: IssueNavigator,
    private val profileNavigator: ProfileNavigator,
    private val articlesNavigator: ArticlesNavigator,
    private val issueListNavigator: IssueListNavigator,
    private val deepLinkInteractor: DeepLinkInteractor
) : ViewModel() {

    // Links that cannot be resolved are ignored.
    fun checkDeepLinkNavigation(uri: Uri) {
        // runCatching also covers navigation, not only resolution. A ClassCastException from a
        // mismatched argument class, or any navigator failure, is swallowed with no fallback
        // screen.
        runCatching {
            navigateToDeepLink(deepLinkInteractor.openScreenWith(uri))
        }
    }

    private fun navigateToDeepLink(destination: DeepLinkDestination) {
        // Each cast assumes the interactor pairs the type with exactly that argument class.
        // EXPLORE and EXPLORE_ARTICLE share DeepLinkExploreArguments, and READER_THROUGH_LIBRARY
        // and ARTICLES_IN_READER share DeepLinkReaderArguments. UNDEFINED deliberately does
        // nothing.
        when (destination.type) {
            DeepLinkDestinationType.HOME -> openHome()
            DeepLinkDestinationType.ISSUE_PROFILE -> openIssueProfile(destination.arguments as DeepLinkIssueProfileArguments)
            DeepLinkDestinationType.ISSUE_LIST -> openIssueList(destination.arguments as DeepLinkIssueListArguments)
            DeepLinkDestinationType.CATEGORY -> openCategory(destination.arguments as DeepLinkCategoryArguments)
            DeepLinkDestinationType.LIBRARY -> openLibrary()
            DeepLinkDestinationType.EXPLORE -> openExplore(destination.arguments as DeepLinkExploreArguments)
            DeepLinkDestinationType.EXPLORE_ARTICLE -> openExploreArticle(destination.arguments as DeepLinkExploreArguments)
            DeepLinkDestinationType.FH_PRODUCT_PAGE -> openProductPage(destination.arguments as DeepLinkFreeTrialDisclaimerArguments)
            DeepLinkDestinationType.SIGN_UP_EMAIL_PREFILLED -> openSignUpEmailPrefilled(destination.arguments as DeepLinkEmailArguments)
            DeepLinkDestinationType.READER_THROUGH_LIBRARY -> openReaderThroughLibrary(destination.arguments as DeepLinkReaderArguments)
            DeepLinkDestinationType.SIGN_UP -> openSignUp()
            DeepLinkDestinationType.FH_SIGN_UP -> openFhSignUp()
            DeepLinkDestinationType.CAMPAIGN_ISSUE_LIST -> openCampaignIssueList(destination.arguments as DeepLinkCampaignArguments)
            DeepLinkDestinationType.SUBSCRIPTION -> openSubscriptionPage(destination.arguments as DeepLinkSubscriptionArguments)
            DeepLinkDestinationType.SEARCH -> openSearch(destination.arguments as DeepLinkSearchArguments)
            DeepLinkDestinationType.FH_SIGN_IN -> openFhSignIn()
            DeepLinkDestinationType.PREFERENCES -> openPreferences()
            DeepLinkDestinationType.ARTICLES_IN_READER -> openArticleInReader(destination.arguments as DeepLinkReaderArguments)
            DeepLinkDestinationType.LATEST_NEWS -> openLatestNews()
            DeepLinkDestinationType.LOGIN_OPEN_ID -> openLoginOpenId(destination.arguments as DeepLinkOpenIdArguments)
            DeepLinkDestinationType.REQUEST_POST_NOTIFICATIONS -> requestNotificationPermission()
            DeepLinkDestinationType.ARTICLE_LIST -> openArticleList(destination.arguments as DeepLinkArticleListArguments)
            DeepLinkDestinationType.UNDEFINED -> {}
        }
    }

    /**
     * With no article ID nothing opens at all. The issue ID is passed through unchanged alongside
     * the converted article ID.
     */
    private fun openArticleInReader(arguments: DeepLinkReaderArguments) {
        arguments.articleId?.let {
            articlesNavigator.navigateToHomeAndOpenFeaturedArticle(arguments.issueId, it.toInt())
        }
    }

    /**
     * The storefront tab is opened first, so the featured list is pushed on top of home. The
     * argument's listd becomes the tab's listCode.
     */
    private fun openArticleList(arguments: DeepLinkArticleListArguments) {
        val featuredArticlesTab = FeaturedArticlesTab(
            title = arguments.listTitle,
            listCode = arguments.listd
        )
        openHome()
        articlesNavigator.navigateToFeaturedArticlesList(featuredArticlesTab)
    }

    /**
     * shouldGoBackToIssues is always true for campaign links opened this way.
     */
    private fun openCampaignIssueList(arguments: DeepLinkCampaignArguments) {
        issueListNavigator.navigateToCampaignIssueList(
            listId = arguments.listId,
            title = arguments.listTitle,
            campaignCode = arguments.campaignCode,
            shouldGoBackToIssues = true
        )
    }

    /**
     * shouldGoBackToCategories is always true for category links.
     */
    private fun openCategory(arguments: DeepLinkCategoryArguments) {
        issueListNavigator.navigateToCategoryIssueList(
            categoryId = arguments.categoryId,
            categoryName = arguments.categoryName,
            shouldGoBackToCategories = true
        )
    }

    /**
     * The null default gives every FeaturedTab field null. The only caller, the EXPLORE branch,
     * always supplies arguments, and any missing field inside them is forwarded as null.
     */
    private fun openExplore(arguments: DeepLinkExploreArguments? = null) {
        homeNavigator.navigateToTab(
            HomeNavigator.HomeTab.FeaturedTab(
                exploreTab = arguments?.exploreTab,
                articleId = arguments?.articleId,
                issueId = arguments?.issueId
            )
        )
    }

    /**
     * Missing IDs fall back to 0, so the navigator is called even for partial links. For example,
     * a link with only article ID 42 produces (0, 42).
     */
    private fun openExploreArticle(arguments: DeepLinkExploreArguments) {
        val issueId = arguments.issueId ?: 0
        val articleId = arguments.articleId ?: 0
        articlesNavigator.navigateToHomeAndOpenFeaturedArticle(issueId, articleId)
    }

    /**
     * Switches to the profile tab before showing the retry options. The first callback opens the
     * library tab via openSignUp, and the second returns to the storefront.
     */
    private fun openFhSignIn() {
        homeNavigator.navigateToTab(HomeNavigator.HomeTab.ProfileTab)
        authNavigator.showRetryOptions(::openSignUp, ::openHome)
    }

    /**
     * Same retry options as openFhSignIn, but shown over whatever tab is current.
     */
    private fun openFhSignUp() {
        authNavigator.showRetryOptions(::openSignUp, ::openHome)
    }

    private fun openHome() {
        homeNavigator.navigateToTab(HomeNavigator.HomeTab.StorefrontTab())
    }

    /**
     * A null listType becomes an empty string. libraryTypeFilter is fixed at 3 for every
     * deep-linked list, and userId is forwarded as listTitleUserName.
     */
    private fun openIssueList(arguments: DeepLinkIssueListArguments) {
        issueListNavigator.navigateToIssueList(
            listId = arguments.listd,
            title = arguments.listTitle,
            listType = arguments.listType ?: "",
            libraryTypeFilter = 3,
            sortBy = arguments.sortBy,
            listTitleUserName = arguments.userId
        )
    }

    /**
     * With an issue ID, it builds an IssueView from that ID converted to Int plus the publication
     * ID. Without one, it uses the overload that takes only the publication ID.
     */
    private fun openIssueProfile(arguments: DeepLinkIssueProfileArguments) {
        arguments.issueId?.let {
            issueNavigator.navigateToIssueDetail(
                issueView = IssueView(it.toInt(), arguments.publicationId),
                sourceScreen = arguments.sourceScreen,
                isDeepLink = true
            )
        } ?: issueNavigator.navigateToIssueDetail(arguments.publicationId, arguments.sourceScreen, true)
    }

    /**
     * Opens the featured tab with the latest-news flag set and every other FeaturedTab field left
     * at its default.
     */
    private fun openLatestNews() {
        homeNavigator.navigateToTab(HomeNavigator.HomeTab.FeaturedTab(isLatestNewsIncluded = true))
    }

    private fun openLibrary() {
        homeNavigator.navigateToTab(HomeNavigator.HomeTab.LibraryTab())
    }

    /**
     * Forwards the redirect URI from the link to the login handler untouched.
     */
    private fun openLoginOpenId(arguments: DeepLinkOpenIdArguments) {
        authNavigator.handleRedirect(arguments.uri)
    }

    /**
     * The profile tab must be selected first so that preferences open on top of it.
     */
    private fun openPreferences() {
        homeNavigator.navigateToTab(HomeNavigator.HomeTab.ProfileTab)
        profileNavigator.navigateToPreferences()
    }

    private fun openProductPage(arguments: DeepLinkFreeTrialDisclaimerArguments) {
        issueNavigator.navigateToFreeTrialDisclaimerPage(arguments.productId)
    }

    /**
     * Forwards every reader field unchanged, unlike ARTICLES_IN_READER, which needs an article ID.
     */
    private fun openReaderThroughLibrary(arguments: DeepLinkReaderArguments) {
        issueNavigator.navigateToMagazineProfileOrOpenIssue(
            publicationId = arguments.publicationId,
            issueId = arguments.issueId,
            pageIndex = arguments.pageIndex,
            articleId = arguments.articleId,
            sourceScreen = arguments.sourceScreen
        )
    }

    private fun openSearch(arguments: DeepLinkSearchArguments) {
        homeNavigator.navigateToTab(HomeNavigator.HomeTab.SearchTab(arguments.searchparam))
    }

    /**
     * Opens the same library tab as openLibrary. It also serves as the sign-up callback passed to
     * showRetryOptions.
     */
    private fun openSignUp() {
        homeNavigator.navigateToTab(HomeNavigator.HomeTab.LibraryTab())
    }

    /**
     * Hands the email from the link to the login handler for validation.
     */
    private fun openSignUpEmailPrefilled(arguments: DeepLinkEmailArguments) {
        authNavigator.validateEmail(arguments.email)
    }

    /**
     * If converting publicationId with toInt() throws, runCatching in checkDeepLinkNavigation
     * drops the link.
     */
    private fun openSubscriptionPage(arguments: DeepLinkSubscriptionArguments) {
        homeNavigator.navigateToHomeAndOpenSubscriptionDialog(arguments.publicationId.toInt())
    }

    /**
     * Delegates both the return to home and the permission request to HomeNavigator in one call.
     */
    private fun requestNotificationPermission() {
        homeNavigator.navigateToHomeAndRequestNotificationPermission()
    }
}
