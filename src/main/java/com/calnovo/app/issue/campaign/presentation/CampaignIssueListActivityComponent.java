package com.calnovo.app.issue.campaign.presentation;

/**
 * The generated component must implement this, or the cast in inject() fails.
 */
public interface CampaignIssueListActivityComponent {
    void injectCampaignIssueListActivity(CampaignIssueListActivity activity);
}
