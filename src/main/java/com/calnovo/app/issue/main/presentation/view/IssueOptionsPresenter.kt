package com.calnovo.app.issue.main.presentation.view

/**
 * Presenter of a library issue's options sheet.
 */
interface IssueOptionsPresenter {
    /** Loads the library issue and shows it, or closes the sheet when the library lacks it. */
    fun loadIssueItem(publicationId: Int, issueId: Int)
}
