/*
 * Wraps one issue as a library selection entry and renders its publication id, issue id, download
 * state, progress, file size, entitlement time and archive flag as a slash-separated debug string.
 */
package com.calnovo.app.library.presentation.model

data class SingleIssueView(
    val issue: IssueItem
) : IssueSelection {

    override val issueItem: IssueItem
        get() = issue

    override fun toString(): String {
        val id = issue.publicationId
        val issueId = issue.issueId
        val downloadStatus = issue.downloadStatus
        val progress = issue.progress
        val filesize = issue.size
        val entitledAt = issue.entitledAt
        val archived = issue.isArchived

        return "SingleIssueView:$id/$issueId/$downloadStatus/$progress/$filesize/$entitledAt/$archived"
    }
}
