/*
 * Shows a publication's issue list for one classification, which is carried in the launching
 * intent. Before each page load it copies that classification into the presenter, and on resume it
 * asks the presenter to report the screen. The activity's own tracking overrides are left empty,
 * so analytics go through the presenter.
 */
package com.calnovo.app.issue.publication.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import javax.inject.Inject
import issue.IssueView

/**
 * Activity that shows a list of issues.
 */
class PublicationIssueListActivity : PublicationIssueListBaseActivity() {


    @Inject
    override lateinit var presenter: PublicationIssuePresenter

    /**
     * The extra is read again before every page, and a missing extra gives 0. It is set before the
     * base load so the interactor fetches the right list.
     */
    override fun getNextIssueList() {
        val issueClassification = intent.extras?.let(::getIssueClassification) ?: 0

        presenter.classification = issueClassification
        super.getNextIssueList()
    }

    override fun trackScreen(vararg params: String) {
        // no screen to track
    }

    /**
     * The value is left nullable here, so a missing extra means no screen event is sent.
     */
    override fun onResume() {
        super.onResume()
        val issueClassification = intent.extras?.let(::getIssueClassification)
        presenter.trackScreen(issueClassification)
    }

    override fun trackClick(
        issueView: IssueView,
        issueListIdentifier: String,
        clickedPosition: Int,
        objectIdentifier: String?
    ) {
        // no events to send here
    }

    companion object {
        /**
         * Only 0 picks the recent-issues title, and any other value picks the special-issues
         * title. The publisher id is stored as a string list identifier.
         */
        fun getCallingIntent(
            context: Context,
            recentIssuesLabel: String,
            specialIssuesLabel: String,
            issueClassification: Int,
            publisherId: Int
        ): Intent = Intent(context, PublicationIssueListActivity::class.java).apply {
            val issueListTitle = if (issueClassification == 0) recentIssuesLabel else specialIssuesLabel

            putExtra("LIST_TITLE", issueListTitle)
            putExtra("ISSUE_LIST_IDENTIFIER", publisherId.toString())
            putExtra(EXTRA_ISSUE_CLASSIFICATION, issueClassification)
        }

        /**
         * A missing key returns 0.
         */
        private fun getIssueClassification(extras: Bundle): Int = extras.getInt(EXTRA_ISSUE_CLASSIFICATION, 0)

        private const val EXTRA_ISSUE_CLASSIFICATION = "ISSUE_CLASSIFICATION"

    }
}
