package com.calnovo.app.search.main.domain.mapper

import com.calnovo.services.model.response.SearchStoryDto
import story.StoryView

/** Stories found by a search, as their cards show them, each with the issue that holds it. */
fun List<SearchStoryDto>.mapSearchStories(): List<StoryView> = map { story ->
    StoryView(
        id = story.id,
        title = story.title,
        excerpt = story.excerpt,
        image = story.image.orEmpty(),
        readingTime = story.readingTime,
        uniqueStoryId = story.uniqueStoryId,
        relatedIssue = StoryView.RelatedIssue(story.issueId, story.publicationId, story.issueName, story.publicationName),
    )
}
