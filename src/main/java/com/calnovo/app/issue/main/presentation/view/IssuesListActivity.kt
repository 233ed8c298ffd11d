/*
 * Opens an issue list screen. getCallingIntent packs the list identifier, title, type, view type
 * and deep-link flag into intent extras. initializePresenter first runs the base setup, then
 * copies the optional sort order and user id from those extras onto the injected presenter.
 */
package com.calnovo.app.issue.main.presentation.view

import android.content.Context
import android.content.Intent
import com.dennis.theweek.us.R
import com.calnovo.app.issue.main.presentation.BaseIssueListPresenter
import com.calnovo.core.presentation.presenter.Presenter
import javax.inject.Inject

class IssuesListActivity : IssuesListActivityBase() {

    @Inject override lateinit var presenter: BaseIssueListPresenter

    companion object {
        private const val EXTRA_SORT_BY = "SORT_BY"
        private const val EXTRA_USER_ID = "EXTRA_USER_ID"

        fun getCallingIntent(context: Context, listId: String, title: String, type: String,
                             viewTypeId: Int, sortBy: String?, userId: Long?, isDeepLink: Boolean): Intent {
            return Intent(context, IssuesListActivity::class.java).apply {
                putExtra("LIST_TITLE", title)
                putExtra("LIST_TYPE", type)
                putExtra("LIST_VIEW_TYPE_ID", viewTypeId)
                putExtra("IS_DEEPLINK", isDeepLink)
                // Sort order and user id are written only when non-null, so initializePresenter
                // can use hasExtra to tell an absent value from a set one.
                sortBy?.let { putExtra(EXTRA_SORT_BY, it) }
                userId?.let { putExtra(EXTRA_USER_ID, it) }
                putExtra("ISSUE_LIST_IDENTIFIER", listId)
            }
        }
    }

    override fun getSourceScreen() = getString(R.string.an_screen_profile_favorites)

    override fun initializePresenter() {
        super.initializePresenter()
        if (intent.hasExtra(EXTRA_SORT_BY)) {
            presenter.sortBy = intent.getStringExtra(EXTRA_SORT_BY)
        }
        if (intent.hasExtra(EXTRA_USER_ID)) {
            // The -1L default applies only when the extra is missing, which hasExtra has already
            // ruled out. For example, userId 42L passed to getCallingIntent arrives here as 42.
            presenter.userId = intent.getLongExtra(EXTRA_USER_ID, -1L)
        }
    }

}
