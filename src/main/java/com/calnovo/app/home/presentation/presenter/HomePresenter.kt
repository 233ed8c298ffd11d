/*
 * Drives the home screen: it maps bottom-menu items to tabs, forwards permission, session, config
 * and tracking calls to collaborators, and decides whether a magazine link opens the reader or the
 * issue detail page. Coroutine work runs in a MainScope created with the presenter, and the init
 * block uses it to watch login state and reload every tab when the user logs in. registerServices
 * binds the refresh service and adds this presenter as a network listener, so a returning
 * connection also reloads the tabs. unregisterServices undoes both steps, and cancelScope stops
 * the login watch. Blocking work goes through runTask, which shows progress first and hides it on
 * both success and error.
 */
package com.calnovo.app.home.presentation.presenter

import android.app.Application
import android.content.Context
import android.content.Intent
import android.view.MenuItem

import com.dennis.theweek.us.R
import com.calnovo.app.article.presentation.model.ArticlesTab
import com.calnovo.app.home.presentation.view.activity.HomeActivityView
import com.calnovo.app.home.presentation.view.activity.HomeView
import com.calnovo.app.home.service.HomeRefreshService
import com.calnovo.app.issue.entitlements.NewsstandInteractor
import com.calnovo.app.issue.entitlements.mapper.mapToSubscriptionType
import com.calnovo.app.issue.entitlements.validation.ValidationInteractor
import com.calnovo.app.issue.main.navigator.IssueNavigator
import com.calnovo.app.reader.domain.interactor.CalnovoSdkInteractor
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import com.calnovo.core.presentation.presenter.BasePresenter
import com.calnovo.sdk.R as SdkR
import com.calnovo.sdk.article.domain.model.ArticleInformation
import com.calnovo.services.model.response.PublicationDetailsDto

import issue.IssueView
import app.deeplink.DeepLinkNavigator
import app.tracking.NavigationTracker
import app.tracking.NotificationPermissionChecker
import config.AppConfig
import user.session.UserSession
import articles.ArticlesNavigator
import connectivity.ConnectivityServiceConnection
import home.HomeNavigator
import repository.LibraryIssueRepository
import review.ReviewInteractor
import resources.ResourceProvider

import javax.inject.Inject

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class HomePresenter @Inject constructor(

    internal val contractView: HomeActivityView,
    private val homeInteractor: NotificationPermissionChecker,
    private val connectivityServiceConnection: ConnectivityServiceConnection,
    private val calnovoSdkInteractor: CalnovoSdkInteractor,
    private val validationInteractor: ValidationInteractor,
    private val userManagerRepository: UserSession,
    private val libraryIssueRepository: LibraryIssueRepository,
    private val newsstandInteractor: NewsstandInteractor,
    private val configurationRepository: AppConfig,
    private val reviewInteractor: ReviewInteractor,
    private val coroutineDispatchers: CoroutineDispatchers,
    private val deeplinkNavigator: DeepLinkNavigator,
    private val issueNavigator: IssueNavigator,
    private val articlesNavigator: ArticlesNavigator,
    private val application: Application,
    private val resourcesRepository: ResourceProvider,
    private val homeAnalytics: NavigationTracker
) : BasePresenter(), HomeView {

    /**
     * Created once per presenter and never recreated in this class, so after cancelScope no
     * further coroutines launched here will run, including the login collection.
     */
    private var presenterScope = MainScope()

    init {
        presenterScope.launch {
            // collect suspends for as long as the scope lives, so it stays the only job this
            // coroutine does; each emitted value is handed to ReloadTabsCollector.
            userManagerRepository.observeLoginState().collect(ReloadTabsCollector(this@HomePresenter))
        }
    }

    /**
     * Fetches issue and publication details first, because the subscription check needs the type
     * derived from the publication. A single-issue purchase returns true without checking the
     * subscription.
     */
    private suspend fun hasAccessToMagazine(publicationId: Int, issueId: Int): Boolean {
        val (_, publicationDto: PublicationDetailsDto) = newsstandInteractor.getIssueAndPublicationDetails(publicationId, issueId, null)
        val subscriptionType = publicationDto.mapToSubscriptionType()

        if (validationInteractor.hasAccessToSingleIssue(issueId, publicationId)) {
            return true
        }
        return validationInteractor.hasAccessToSubscription(subscriptionType, publicationId, issueId)
    }

    /**
     * Loads the whole library and scans it; an empty library yields false, and duplicates of the
     * same issueId make no difference.
     */
    private suspend fun isIssueAlreadyInLibrary(issueId: Int): Boolean =
        libraryIssueRepository.getLibraryIssues().any { it.issueId == issueId }

    /**
     * Switches to the storefront before navigating, so the issue detail opens on top of that tab.
     */
    private fun openMagazineProfile(publicationId: Int, issueId: Int, sourceScreen: String) {
        contractView.openStorefront()
        val issueView = IssueView(issueId, publicationId)
        issueNavigator.navigateToIssueDetail(issueView, sourceScreen = sourceScreen)
    }

    /**
     * Selects the library tab before opening the reader; a null pageIndex or articleId is passed
     * through to the view unchanged.
     */
    private fun openReader(publicationId: Int, issueId: Int, pageIndex: Int?, articleId: Int?) {
        contractView.goToLibrary()
        contractView.openReader(publicationId, issueId, pageIndex, articleId)
    }

    override fun cancelScope() {
        presenterScope.cancel()
    }

    /**
     * Any id not listed falls back to the storefront tab. The featured tab reads the latest-news
     * flag from config on every call.
     */
    override fun getFragmentKeyForMenuItem(menuItemId: Int): HomeNavigator.HomeTab = when (menuItemId) {
        R.id.menu_shop -> HomeNavigator.HomeTab.StorefrontTab()
        R.id.menu_search -> HomeNavigator.HomeTab.SearchTab()
        R.id.menu_explore -> HomeNavigator.HomeTab.FeaturedTab(isLatestNewsIncluded = isLatestNewsIncluded())
        R.id.menu_account -> HomeNavigator.HomeTab.ProfileTab
        R.id.menu_read -> HomeNavigator.HomeTab.LibraryTab()
        else -> HomeNavigator.HomeTab.StorefrontTab()
    }

    override fun hasDarkToolbarLogo(): Boolean = configurationRepository.hasDarkToolbarLogo()

    override fun isLatestNewsIncluded(): Boolean = configurationRepository.hasLatestNewsTab()

    override fun isUserLogged(): Boolean = homeInteractor.isUserLogged()

    /**
     * Called through the network listener added in registerServices.
     */
    override fun onConnectionAvailable() {
        contractView.reloadAllTabs()
    }

    /**
     * Losing the connection intentionally changes nothing on screen.
     */
    override fun onConnectionLost() { }

    /**
     * An in-app review is requested only when the storefront tab is shown.
     */
    override fun onFragmentShown(key: HomeNavigator.HomeTab) {
        when (key) {
            is HomeNavigator.HomeTab.StorefrontTab -> reviewInteractor.requestReview()
            else -> {}
        }
    }

    override fun openDeepLink(deepLinkUrl: String) {
        deeplinkNavigator.openDeeplink(deepLinkUrl)
    }

    /**
     * The source label comes from SDK string resources and marks the open as a deep-link source.
     * Progress is hidden on both outcomes, and a failure only shows the generic error.
     */
    override fun openFeaturedArticle(issueId: Int, articleId: Int, tabItem: String) {
        contractView.showBlockingProgress()
        runTask(
            task = {
                val source = resourcesRepository.getString(SdkR.string.an_param_article_counter_cta_source_deeplink)
                calnovoSdkInteractor.openArticle(issueId, articleId, source)
            },
            doOnSuccess = { contractView.hideBlockingProgress() },
            doOnError = {
                contractView.hideBlockingProgress()
                contractView.showUnexpectedError()
            },
            dispatchers = coroutineDispatchers
        )
    }

    override fun openFeaturedArticlesList(exploreTab: ArticlesTab) {
        articlesNavigator.navigateToFeaturedArticlesList(exploreTab)
    }

    override fun openIssueDetail(articleInformation: ArticleInformation.Full, sourceScreen: String) {
        val issueView = IssueView(
            issueId = articleInformation.issueId,
            publicationId = articleInformation.publicationId,
            issueName = articleInformation.issueName,
            coverImage = articleInformation.issueCover,
            publicationName = articleInformation.publicationName
        )
        issueNavigator.navigateToIssueDetail(issueView, sourceScreen = sourceScreen)
    }

    /**
     * Worked cases: a logged-in user whose issue is in the library and accessible gets the reader.
     * A logged-in user whose issue is not in the library gets the profile, but only if
     * sourceScreen is non-null. The && short-circuits there, so no details fetch or access check
     * runs. A logged-out user skips the check entirely. With a null sourceScreen, the non-reader
     * paths just hide the progress indicator.
     */
    override fun openMagazineProfileOrReader(publicationId: Int, issueId: Int, pageIndex: Int?, articleId: Int?, sourceScreen: String?) {
        contractView.showBlockingProgress()
        if (userManagerRepository.isUserLogged()) {
            runTask(
                task = {
                    // The reader opens only for issues already in the library that the user can access
                    val hasAccessToMagazine = isIssueAlreadyInLibrary(issueId) && hasAccessToMagazine(publicationId, issueId)
                    hasAccessToMagazine
                },
                doOnSuccess = { hasAccessToMagazine ->
                    contractView.hideBlockingProgress()
                    if (hasAccessToMagazine) {
                        openReader(publicationId, issueId, pageIndex, articleId)
                    } else if (sourceScreen != null) {
                        openMagazineProfile(publicationId, issueId, sourceScreen)
                    }
                },
                doOnError = {
                    contractView.hideBlockingProgress()
                    contractView.showUnexpectedError()
                },
                dispatchers = coroutineDispatchers
            )
        } else {
            // Progress is shown before the login check, so it must be hidden on this synchronous
            // path too.
            contractView.hideBlockingProgress()
            sourceScreen?.let { openMagazineProfile(publicationId, issueId, sourceScreen) }
        }
    }

    /**
     * BIND_AUTO_CREATE starts the service if it is not already running.
     */
    override fun registerServices() {
        application.bindService(Intent(application, HomeRefreshService::class.java), connectivityServiceConnection, Context.BIND_AUTO_CREATE)
        // Registers this presenter so onConnectionAvailable and onConnectionLost get called.
        connectivityServiceConnection.addNetworkListener(this)
    }

    override fun registerSessionStart() {
        homeInteractor.registerSessionStart()
    }

    override fun setRequestedNotificationPermission() {
        homeInteractor.setRequestedNotificationPermission()
    }

    override fun shouldRequestNotificationPermission(isFirstRun: Boolean): Boolean =
        homeInteractor.shouldRequestNotificationPermission(isFirstRun)

    override fun trackAppStart(isFirstLaunch: Boolean) =
        homeAnalytics.trackAppStart(isFirstLaunch)

    /**
     * title is nullable, and a null title is passed as the text "null".
     */
    override fun trackOnTabClicked(item: MenuItem) =
        homeAnalytics.trackTabClick(item.itemId, item.title.toString())

    override fun unregisterServices() {
        // Unbinding a connection that is not bound makes Android throw IllegalArgumentException,
        // so the bound flag guards the call. Resetting it makes a repeated call skip the unbind.
        if (connectivityServiceConnection.bound) {
            application.unbindService(connectivityServiceConnection)
            connectivityServiceConnection.bound = false
        }
        // The listener is removed whether or not the service was bound.
        connectivityServiceConnection.removeNetworkListener(this)
    }
}
