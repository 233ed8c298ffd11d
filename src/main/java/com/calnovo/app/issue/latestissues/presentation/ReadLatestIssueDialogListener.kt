package com.calnovo.app.issue.latestissues.presentation

/** The screen under the read-latest-issue dialog, told of the errors that closed it. */
interface ReadLatestIssueDialogListener {
    fun onNetworkError()
    fun onUnexpectedError()
}
