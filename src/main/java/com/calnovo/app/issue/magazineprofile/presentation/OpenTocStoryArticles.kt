/*
 * Presenter extension that opens an issue's table-of-contents story articles at a position through
 * the SDK, then tracks the card click.
 */
package com.calnovo.app.issue.magazineprofile.presentation

import com.calnovo.sdk.R
import com.calnovo.sdk.article.domain.model.IssueArticleId

suspend fun MagazineProfilePresenter.openTocStoryArticles(
    position: Int,
    publicationId: Int,
    issueId: Int,
    recommendationId: String?,
    listName: String,
    articleId: Int,
    uniqueStoryId: String
) =
    calnovoSdkInteractor.openArticles(
        tocStories.map { IssueArticleId(issueId, it.id) },
        position,
        resources.getString(R.string.an_param_article_counter_cta_source_explore_issue_toc)
    ).also {
        // Tracking click
        magazineProfileInteractor.trackClickIssueProfileCard(
            publicationId, issueId, recommendationId, position, listName,
            view.sourceScreen, articleId, uniqueStoryId
        )
    }
