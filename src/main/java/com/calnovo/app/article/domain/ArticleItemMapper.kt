package com.calnovo.app.article.domain

import com.calnovo.services.model.response.ArticleItemDto
import story.StoryView

/** An Explore article as its card shows it, with the issue that opens it in the reader. */
fun ArticleItemDto.toStoryView(): StoryView = StoryView(
    id = id,
    title = title,
    excerpt = excerpt,
    image = image.orEmpty(),
    relatedIssue = relatedIssue?.let {
        StoryView.RelatedIssue(it.issueId, it.publicationId, it.issueName, it.publicationName)
    },
)
