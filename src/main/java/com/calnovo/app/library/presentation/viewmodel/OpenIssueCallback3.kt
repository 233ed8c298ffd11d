/*
 * A callable wrapper whose invoke passes the stored issue item to the view model's openIssue.
 */
package com.calnovo.app.library.presentation.viewmodel

import com.calnovo.app.library.presentation.model.IssueItem

internal class OpenIssueCallback3(private val viewModel: LibraryMagazinesViewModel, private val issueItem: IssueItem) :
    Function0<Unit> {
    override fun invoke() {
        viewModel.openIssue(issueItem)
    }

}
