package com.calnovo.sdk.article.presentation

/** What a page of the article reader asks of the article reader itself. */
interface ArticleReaderInterface {

    /**
     * The conversion box's button was tapped: the host app goes to the article's issue.
     *
     * @param isViewed the user may read the issue, so the host opens it in the reader
     */
    fun clickOnNavigateToIssueProfile(isViewed: Boolean)
}
