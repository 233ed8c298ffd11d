package com.calnovo.sdk.article.presentation.model

import com.calnovo.sdk.story.presentation.model.BaseStoryViewItem
import kotlinx.parcelize.Parcelize

/** The beginning of an article the user may not read whole, shown above the paywall. */
@Parcelize
data class PreviewArticleViewItem(
    override val publicationId: Int,
    override val issueId: Int,
    override val storyId: Int
) : BaseStoryViewItem(publicationId, issueId, storyId)
