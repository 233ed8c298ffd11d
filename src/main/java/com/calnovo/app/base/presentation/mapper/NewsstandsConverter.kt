package com.calnovo.app.base.presentation.mapper

import com.calnovo.services.model.response.CompactListItemDto
import com.calnovo.services.model.response.IssueItemDto
import issue.IssueView
import javax.inject.Inject
import javax.inject.Singleton

/** Turns the newsstand's issue lists into the issue cards the lists show. */
@Singleton
class NewsstandsConverter @Inject constructor() {

    /** A storefront (compact) list; a publication entry is its latest issue, other entries that are not issues are left out. */
    fun transformCompactIssueList(items: List<CompactListItemDto<Any>>?): List<IssueView> =
        items.orEmpty()
            .filter { it.type == null || it.type == TYPE_ISSUE || it.type == TYPE_PUBLICATION }
            .map { IssueView(it.issueId, it.publicationId, it.name, it.coverImage, it.publicationName, it.followId) }

    fun transformPublicationIssueList(issues: List<IssueItemDto>): List<IssueView> =
        issues.map { IssueView(it.id, it.publicationId, it.name, it.coverImage) }

    companion object {
        private const val TYPE_ISSUE = "issue"
        private const val TYPE_PUBLICATION = "publication"
    }
}
