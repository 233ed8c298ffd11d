package com.calnovo.app.issue.latestissues.presentation

import com.calnovo.app.base.presentation.view.BaseView

/** The read-latest-issue dialog as its presenter drives it. */
interface ReadLatestIssueDialogView : BaseView {
    /** The issue may not be downloaded over the current connection. */
    fun showForbiddenDownloadError(publicationId: Int, issueId: Int)
    fun onNetworkError()
    fun onUnexpectedError()
    fun hide()
}
