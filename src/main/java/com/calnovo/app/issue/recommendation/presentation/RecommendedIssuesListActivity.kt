package com.calnovo.app.issue.recommendation.presentation

import android.content.Context
import android.content.Intent
import com.dennis.theweek.us.R
import javax.inject.Inject

/** The issues the recommender suggests for a publication ("view all" of the profile's section). */
class RecommendedIssuesListActivity : RecommendedIssuesListActivityBase() {

    @Inject override lateinit var presenter: RecommendationsIssueListPresenter

    override fun getSourceScreen() = getString(R.string.an_value_open_issue_profile_source_screen_compact_list)

    companion object {
        /** The list's identifier is the publication the recommendations are for. */
        fun getCallingIntent(context: Context, title: String, publicationId: Int): Intent =
            Intent(context, RecommendedIssuesListActivity::class.java).apply {
                putExtra("LIST_TITLE", title)
                putExtra("ISSUE_LIST_IDENTIFIER", publicationId.toString())
            }
    }
}
