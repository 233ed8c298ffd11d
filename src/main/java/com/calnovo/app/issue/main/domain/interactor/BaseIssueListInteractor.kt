package com.calnovo.app.issue.main.domain.interactor

import issue.IssueView

/** A paged list of issues, named by [publicationListIdentifier] (a list code or publication id). */
interface BaseIssueListInteractor {
    suspend fun getIssues(
        publicationListIdentifier: String?,
        page: Int,
        pageSize: Int,
        sortBy: String?,
        userId: Long
    ): List<IssueView>
}
