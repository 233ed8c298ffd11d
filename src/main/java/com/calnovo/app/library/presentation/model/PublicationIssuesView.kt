/*
 * Groups a publication's issues into one library entry that acts as a selection of its first
 * issue, exposing distinct covers, issue count and the publication's name and id.
 */
package com.calnovo.app.library.presentation.model

data class PublicationIssuesView(
    val issues: List<IssueItem>
) : IssueSelection, LibraryPublicationItem {

    override val coverImages = issues.map { it.coverImage }.distinct()

    override val size: Int = issues.size

    /**
     * Evaluated once at construction, so an empty issues list throws here; publicationName and
     * publicationId below read this value and must stay declared after it.
     */
    override val issueItem: IssueItem = issues.first()

    override val publicationName = issueItem.publicationName

    override val publicationId = issueItem.publicationId

    override fun toString(): String {
        val size = issues.size
        val publicationId = issueItem.publicationId
        val issueId = issueItem.issueId
        val downloadStatus = issueItem.downloadStatus
        val progress = issueItem.progress
        val filesize = issueItem.size
        val entitledAt = issueItem.entitledAt
        val archived = issueItem.isArchived

        return "PublicationIssuesView:$size/$publicationId/$issueId/$downloadStatus/$progress/$filesize/$entitledAt/$archived"
    }
}
