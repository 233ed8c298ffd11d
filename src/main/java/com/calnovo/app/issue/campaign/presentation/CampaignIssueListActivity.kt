package com.calnovo.app.issue.campaign.presentation

import android.content.Context
import android.content.Intent
import com.dennis.theweek.us.R
import com.calnovo.app.base.presentation.activity.BaseActivityOld
import javax.inject.Inject

/**
 * A storefront list opened for a campaign (from a deep link); when it should go back to the
 * issues, back leads to the storefront rather than out of the app.
 */
class CampaignIssueListActivity : CampaignIssueListActivityBase() {

    @Inject override lateinit var presenter: CampaignIssueListPresenter

    override fun getSourceScreen() = getString(R.string.an_value_open_issue_profile_source_screen_compact_list)

    override fun initializePresenter() {
        super.initializePresenter()
        presenter.campaignCode = intent.getStringExtra(EXTRA_CAMPAIGN_CODE)
    }

    companion object {
        private const val EXTRA_CAMPAIGN_CODE = "CAMPAIGN_CODE"

        fun getCallingIntent(
            context: Context,
            listId: String,
            title: String,
            campaignCode: String?,
            shouldGoBackToIssues: Boolean
        ): Intent = Intent(context, CampaignIssueListActivity::class.java).apply {
            putExtra("LIST_TITLE", title)
            putExtra("ISSUE_LIST_IDENTIFIER", listId)
            putExtra(BaseActivityOld.EXTRA_IS_DEEPLINK, shouldGoBackToIssues)
            campaignCode?.let { putExtra(EXTRA_CAMPAIGN_CODE, it) }
        }
    }
}
