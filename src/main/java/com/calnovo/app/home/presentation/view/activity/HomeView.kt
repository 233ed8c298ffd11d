/*
 * Contract that HomePresenter fulfils for the home screen. It covers opening magazines, articles,
 * issues and deep links; mapping menu items to tabs and tracking tab clicks and app start;
 * notification permission and session checks; and registering services. Coroutine cancellation and
 * the connectivity callbacks also belong to it, inherited from BasePresenter2 and
 * ConnectivityListener.
 */
package com.calnovo.app.home.presentation.view.activity

import android.view.MenuItem
import com.calnovo.app.article.presentation.model.ArticlesTab
import com.calnovo.core.presentation.coroutine.CoroutineTask
import com.calnovo.core.presentation.presenter.BasePresenter2
import com.calnovo.sdk.article.domain.model.ArticleInformation
import connectivity.ConnectivityListener
import home.HomeNavigator.HomeTab

interface HomeView : BasePresenter2,
    ConnectivityListener {

    /**
     * Table of contents, page and filter are nullable and may be omitted.
     */
    fun openMagazineProfileOrReader(marketingPubId: Int, contentId: Int, tocId: Int?, pageNumber: Int?, filterName: String?)
    fun openFeaturedArticlesList(tab: ArticlesTab)
    fun openFeaturedArticle(articleId: Int, contentId: Int, filterName: String)
    fun getFragmentKeyForMenuItem(menuItemId: Int): HomeTab
    fun trackOnTabClicked(menuItem: MenuItem)
    fun onFragmentShown(tab: HomeTab)
    fun hasDarkToolbarLogo(): Boolean
    fun cancelScope()
    fun openDeepLink(deepLinkUrl: String)
    fun cancelTask(task: CoroutineTask)
    fun shouldRequestNotificationPermission(isLatestNewsTab : Boolean): Boolean
    fun isLatestNewsIncluded(): Boolean
    fun trackAppStart(isLatestNewsTab : Boolean)
    fun isUserLogged() : Boolean
    fun openIssueDetail(issue: ArticleInformation.Full, filterName: String)
    override fun onConnectionAvailable()
    override fun onConnectionLost()
    override fun onDestroy()
    fun registerSessionStart()
    fun setRequestedNotificationPermission()
    fun registerServices()
    fun unregisterServices()
}
