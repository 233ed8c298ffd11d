/*
 * Declares the operations on stored issues, most keyed by a legacy issue id and some also by a
 * project or publication id.
 */
package com.calnovo.sdk.reader.domain

import com.calnovo.sdk.base.domain.model.IssueInformation

/**
 * The stored issues: what is known of them, their state, and their removal.
 */
interface SdkContentProvider {

    fun removeAllData()

    /**
     * deleteBookmarks lets the caller keep or remove bookmarks along with the issue.
     */
    fun deleteIssue(publicationId: Int, issueId: Int, deleteBookmarks: Boolean)

    fun deleteIssueAndMetadata(publicationId: Int, issueId: Int, deleteBookmarks: Boolean)

    fun updateLastTimeOpened(issueLegacyId: Int)

    fun existsIssue(projectId: Int, issueLegacyId: Int): Boolean

    fun getIssueStatus(projectId: Int, issueLegacyId: Int): Int

    /**
     * Returns Int? while getIssueStatus returns a plain Int.
     */
    fun getDownloadStatus(issueLegacyId: Int): Int?

    fun getIssueInformation(issueLegacyId: Int): IssueInformation?

    fun getIssuesInformation(): List<IssueInformation>
}
