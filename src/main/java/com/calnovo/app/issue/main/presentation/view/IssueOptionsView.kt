package com.calnovo.app.issue.main.presentation.view

import com.calnovo.app.library.presentation.model.IssueItem

/**
 * The options sheet of a library issue as its presenter sees it.
 */
interface IssueOptionsView {
    fun updateIssueItem(issueItem: IssueItem)

    fun dismissBottomSheet()
}
