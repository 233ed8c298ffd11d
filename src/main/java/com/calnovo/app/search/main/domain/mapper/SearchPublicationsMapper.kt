package com.calnovo.app.search.main.domain.mapper

import com.calnovo.services.model.response.SearchPublicationDto
import issue.IssueView

/**
 * Publications found by a search, each as the card of its latest issue; one without an issue
 * shows its own name.
 */
fun List<SearchPublicationDto>.mapSearchPublications(): List<IssueView> = map { publication ->
    IssueView(
        issueId = publication.latestIssue?.id ?: 0,
        publicationId = publication.id,
        issueName = publication.latestIssue?.name ?: publication.name,
        coverImage = publication.latestIssue?.coverImage,
        publicationName = publication.name,
    )
}
