package com.calnovo.app.home.presentation.view.activity

/**
 * What the home presenter asks of the home screen.
 */
interface HomeActivityView {
    fun openStorefront()
    fun goToLibrary()
    fun openReader(publicationId: Int, issueId: Int, pageIndex: Int?, featuredArticleId: Int?)
    fun showBlockingProgress()
    fun hideBlockingProgress()
    fun showUnexpectedError()

    /** Tells every tab that can reload that the connection is back. */
    fun reloadAllTabs()
}
