package com.calnovo.sdk.article.presentation.model

import com.calnovo.sdk.story.presentation.model.BaseStoryViewItem
import kotlinx.parcelize.Parcelize

/**
 * A page of the article reader whose article has not been fetched yet; its fragment swaps it for
 * the article once the article (matched by issue and article id) is available. The publication
 * is not known until then.
 */
@Parcelize
data class EmptyArticleViewItem(
    override val issueId: Int,
    val articleId: Int
) : BaseStoryViewItem(NO_PUBLICATION, issueId, articleId) {

    override val storyId: Int get() = articleId

    private companion object {
        const val NO_PUBLICATION = 0
    }
}
