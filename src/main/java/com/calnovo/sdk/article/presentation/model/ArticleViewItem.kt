package com.calnovo.sdk.article.presentation.model

import com.calnovo.sdk.story.presentation.model.BaseStoryViewItem
import kotlinx.parcelize.Parcelize

/**
 * A whole article in the article reader, with what its conversion box shows: the issue's name
 * ([copy]) and cover ([image]), and the publication's name ([title]).
 *
 * @property description the article's name as the analytics events report it
 * @property isFeaturedArticle the article was opened on its own, not from its issue
 */
@Parcelize
data class ArticleViewItem(
    override val publicationId: Int,
    override val issueId: Int,
    val articleId: Int,
    val copy: String,
    val image: String,
    val title: String,
    val description: String,
    val isFeaturedArticle: Boolean,
    val uniqueStoryId: String?
) : BaseStoryViewItem(publicationId, issueId, articleId) {

    override val storyId: Int get() = articleId

    val issueName: String get() = copy

    val coverImage: String get() = image

    val publicationName: String get() = title

    val articleName: String get() = description
}
