/*
 * Loads a publication list's issues page by page from the interactor into one in-memory list and
 * pushes it to the IssueListContract view, replacing the list on page 1 and appending on later
 * pages. refresh() starts again from page 1, and it runs on an empty-state retry tap and when
 * connectivity returns. registerService binds HomeRefreshService and subscribes to network events.
 * unregisterService undoes both. publicationListIdentifier must be set before any loading or
 * empty-state call.
 */
package com.calnovo.app.issue.main.presentation

import android.app.Application
import android.content.Context
import android.content.Intent
import android.view.View
import issue.IssueView
import com.dennis.theweek.us.R
import com.calnovo.app.home.service.HomeRefreshService
import com.calnovo.app.issue.main.domain.interactor.BaseIssueListInteractor
import com.calnovo.app.issue.main.navigator.IssueNavigator
import com.calnovo.app.issue.main.presentation.view.ErrorViewContents
import com.calnovo.app.issue.main.presentation.view.IssueListViewActions
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import com.calnovo.core.presentation.coroutine.isNetworkError
import com.calnovo.core.presentation.presenter.BasePresenter
import connectivity.ConnectivityServiceConnection
import home.HomeNavigator
import javax.inject.Inject
import connectivity.ConnectivityListener

open class BaseIssueListPresenter @Inject constructor(
    private val issueListContract: IssueListContract,
    private val baseIssueListInteractor: BaseIssueListInteractor,
    private val issueNavigator: IssueNavigator,
    private val homeNavigator: HomeNavigator,
    private val application: Application,
    private val connectivityServiceConnection: ConnectivityServiceConnection,
    private val coroutineDispatchers: CoroutineDispatchers
) : BasePresenter(), ConnectivityListener, IssueListViewActions {

    /**
     * This is lateinit, so getNextPageIssueList, refresh or getEmptyViewContents throw
     * UninitializedPropertyAccessException if they run before it is assigned.
     */
    lateinit var publicationListIdentifier: String
    var sortBy: String? = null

    /**
     * The contract's showData and addData receive this same instance, so the view holds the list
     * that later pages are appended to.
     */
    protected var issueList: MutableList<IssueView> = mutableListOf()
    /**
     * This is the page to request next. It only advances after a successful load, so a failed page
     * is requested again with the same number.
     */
    var nextPageNum: Int = 1
    var pageLimit: Int = 40
    var maxIssuesCount: Int = -1
    var userId: Long = -1

    /**
     * A maxIssuesCount of -1 means the total is unknown, so paging never stops. With pageLimit 40
     * and maxIssuesCount 100, loading stops once nextPageNum reaches 4 (3 × 40 = 120 ≥ 100).
     */
    private val areMaximumIssuesReached: Boolean
        get() = if (maxIssuesCount != -1) (nextPageNum - 1) * pageLimit >= maxIssuesCount else false

    /**
     * This returns the live list, not a copy.
     */
    fun getDataSet(): List<IssueView> {
        return issueList
    }

    /**
     * The contents are replaced in place, so any view holding this instance sees the change.
     * Paging state is left untouched.
     */
    fun setDataList(issueList: List<IssueView>) {
        this.issueList.clear()
        this.issueList.addAll(issueList)
    }

    /**
     * This method will decide whether to show the first page of issues or to show the following pages
     */
    private fun showData(list: List<IssueView>) {
        if (nextPageNum == 1) {
            issueList.clear()
            issueList.addAll(list)
            issueListContract.showData(issueList)
        } else {
            // positionStart is the size before appending. With 40 issues shown and 40 more
            // arriving, the view is told the new items start at 40.
            val positionStart = issueList.size
            issueList.addAll(list)
            issueListContract.addData(issueList, positionStart)
        }
        hideProgress()
    }

    private fun showLoadingDependingOn(pageNumber: Int) {
        if (pageNumber <= 1) {
            issueListContract.showRefreshLoading()
        } else {
            issueListContract.showPaginationLoading()
        }
    }

    fun registerService() {
        // BIND_AUTO_CREATE starts the service if needed, and the listener makes
        // onConnectionAvailable reload the list.
        application.bindService(
            Intent(application, HomeRefreshService::class.java),
            connectivityServiceConnection,
            Context.BIND_AUTO_CREATE
        )
        connectivityServiceConnection.addNetworkListener(this)
    }

    fun unregisterService() {
        // Unbinding happens only while the bound flag is set, and the flag is cleared after
        // unbinding so a second call does not unbind again. The listener is removed either way.
        if (connectivityServiceConnection.bound) {
            application.unbindService(connectivityServiceConnection)
            connectivityServiceConnection.bound = false
        }
        connectivityServiceConnection.removeNetworkListener(this)
    }

    override fun getEmptyViewContents(): ErrorViewContents {
        // Only the "followed_publications" list gets the favorites empty state, whose action opens
        // the Search tab with an empty query. Every other list gets the generic error, whose
        // action retries through refresh().
        return if (publicationListIdentifier == "followed_publications") {
            buildFollowedPublicationsEmptyViewContents()
        } else {
            buildGenericEmptyViewContents()
        }
    }

    private fun buildFollowedPublicationsEmptyViewContents(): ErrorViewContents {
        return ErrorViewContents(
            R.string.favorites_list_empty_title,
            R.string.favorites_list_empty_message,
            R.string.favorites_list_empty_cta,
            R.drawable.empty_state_favorites
        ) { _ -> homeNavigator.navigateToTab(HomeNavigator.HomeTab.SearchTab("")) }
    }

    private fun buildGenericEmptyViewContents(): ErrorViewContents {
        return ErrorViewContents(
            R.string.generic_error_title,
            null,
            null,
            R.drawable.empty_state_generic_error
        ) { _ -> refresh() }
    }

    open fun getNextPageIssueList() {
        // Nothing is shown or requested once the known maximum is reached.
        if (!areMaximumIssuesReached) {
            showLoadingDependingOn(nextPageNum)
            runTask(
                {
                    baseIssueListInteractor.getIssues(
                        publicationListIdentifier,
                        nextPageNum,
                        pageLimit,
                        sortBy,
                        userId
                    )
                },
                doOnSuccess = {
                    showData(it)
                    nextPageNum++
                },
                doOnError = {
                    handleException(it)
                    hideProgress()
                },
                dispatchers = coroutineDispatchers
            )
        }
    }

    protected fun handleException(exception: Throwable) {
        // Network failures and all other failures go to separate view callbacks.
        if (exception.isNetworkError()) {
            issueListContract.onNetworkError()
        } else {
            issueListContract.onUnexpectedError()
        }
    }

    protected fun hideProgress() {
        issueListContract.hideLoading()
    }

    /**
     * This does nothing by default so subclasses can add tracking.
     */
    open fun trackClick(issue: IssueView, issueListId: String, position: Int) = Unit

    open fun navigateToIssueDetail(issue: IssueView, view: View, sourceScreen: String) {
        issueNavigator.navigateToIssueDetail(issue, view, sourceScreen)
    }

    override fun onConnectionAvailable() {
        refresh()
    }

    override fun onConnectionLost() {
        // Do nothing
    }

    fun refresh() {
        // Resetting to 1 makes the result replace the list. It also clears the maximum check
        // unless maxIssuesCount is 0, since (1 − 1) × 40 = 0 ≥ 0 still blocks loading.
        nextPageNum = 1
        getNextPageIssueList()
    }
}
