/*
 * Opens the reader for a chosen issue and turns the outcome into dialog updates. A read request
 * shows loading and runs openReader through runTask on the injected dispatchers. On success it
 * hides loading and closes the dialog. On failure it hides loading, then reports a forbidden
 * error, a network error or an unexpected error, each through its own view method.
 */
package com.calnovo.app.issue.latestissues.presentation

import com.calnovo.app.reader.domain.interactor.CalnovoSdkInteractor
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import com.calnovo.core.presentation.coroutine.isForbiddenError
import com.calnovo.core.presentation.coroutine.isNetworkError
import com.calnovo.core.presentation.presenter.BasePresenter
import javax.inject.Inject
import issue.IssueDetail
import home.HomeNavigator

class ReadLatestIssueDialogPresenter @Inject constructor(
    private val view: ReadLatestIssueDialogView,
    private val homeNavigator: HomeNavigator,
    private val calnovoSdkInteractor: CalnovoSdkInteractor,
    private val coroutineDispatchers: CoroutineDispatchers
) : BasePresenter(), ReadLatestIssuePresenter {

    override fun navigateToBackHome() {
        // Always returns to the storefront tab, whatever tab was open before.
        homeNavigator.navigateToTab(HomeNavigator.HomeTab.StorefrontTab())
    }

    override fun navigateToReadLatestIssue(issueDetail: IssueDetail) {
        view.showLoading()
        runTask(
            task = { calnovoSdkInteractor.openReader(issueDetail.publicationId, issueDetail.issueId) },
            doOnSuccess = {
                view.hideLoading()
                view.hide()
            },
            doOnError = {
                view.hideLoading()
                if (it.isForbiddenError()) {
                    view.showForbiddenDownloadError(issueDetail.publicationId, issueDetail.issueId)
                } else {
                    handleReaderException(it)
                }
            },
            dispatchers = coroutineDispatchers
        )
    }

    private fun handleReaderException(e: Throwable) {
        // Every non-forbidden error becomes either a network error or an unexpected error; the
        // view closes the dialog in both cases.
        if (e.isNetworkError()) view.onNetworkError() else view.onUnexpectedError()
    }
}
