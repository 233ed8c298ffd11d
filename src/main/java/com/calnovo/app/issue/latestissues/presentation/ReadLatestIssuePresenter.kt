/*
 * The contract the dialog fragment drives: navigation back home, opening an issue in the reader,
 * plus task cancellation and onDestroy from Presenter.
 */
package com.calnovo.app.issue.latestissues.presentation

import com.calnovo.core.presentation.coroutine.CoroutineTask
import com.calnovo.core.presentation.presenter.Presenter
import issue.IssueDetail

interface ReadLatestIssuePresenter : Presenter {
    fun navigateToBackHome()
    fun navigateToReadLatestIssue(issueDetail: IssueDetail)
    fun cancelTask(task: CoroutineTask)

    override fun onDestroy()
}
