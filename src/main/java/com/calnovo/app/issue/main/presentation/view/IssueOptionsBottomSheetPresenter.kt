/*
 * Fetches one issue item through the library interactor inside runTask, with the injected
 * dispatchers, and passes the result to the view. The bottom sheet then either shows that item or
 * is dismissed.
 */
package com.calnovo.app.issue.main.presentation.view

import com.calnovo.app.library.domain.LibraryIssuesInteractor
import com.calnovo.app.library.presentation.model.IssueItem
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import com.calnovo.core.presentation.presenter.BasePresenter
import javax.inject.Inject

class IssueOptionsBottomSheetPresenter @Inject constructor(
    private val view: IssueOptionsView,
    private val issuesInteractor: LibraryIssuesInteractor,
    private val coroutineDispatchers: CoroutineDispatchers
) : BasePresenter(), IssueOptionsPresenter {

    override fun loadIssueItem(publicationId: Int, issueId: Int) {
        runTask(
            task = { issuesInteractor.getIssueItem(publicationId = publicationId, issueId = issueId) },
            doOnSuccess = { issueItem: IssueItem? ->
                if (issueItem != null) {
                    view.updateIssueItem(issueItem)
                } else {
                    // A null item is handled like a failed load: there is nothing to show, so the
                    // sheet closes instead of staying open and empty.
                    view.dismissBottomSheet()
                }
            },
            doOnError = { view.dismissBottomSheet() },
            dispatchers = coroutineDispatchers
        )
    }
}
