package com.calnovo.app.library.presentation.model

/**
 * A grid entry of the issue tabs; issueItem is the issue that a tap, a selection or the options
 * sheet acts on.
 */
interface IssueSelection : LibraryViewItem {
    val issueItem: IssueItem

    override val issueId: Int
        get() = issueItem.issueId

    override val publicationId: Int
        get() = issueItem.publicationId
}
