package com.calnovo.app.issue.main.presentation.view

/** What an issue list shows when it has nothing to show. */
interface IssueListViewActions {
    fun getEmptyViewContents(): ErrorViewContents
}
