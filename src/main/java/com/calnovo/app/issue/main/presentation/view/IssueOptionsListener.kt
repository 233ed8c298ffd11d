package com.calnovo.app.issue.main.presentation.view

import com.calnovo.app.library.presentation.model.IssueItem

/**
 * What the user chose in an issue's options sheet.
 */
interface IssueOptionsListener {
    fun onItemArchived(issueItem: IssueItem, isArchived: Boolean)

    fun onItemDeleted(issueItem: IssueItem)

    fun onItemDownloaded(issueItem: IssueItem)

    /** Return a checked-out issue. */
    fun onItemRemoved(issueItem: IssueItem)
}
