package com.calnovo.app.issue.recommendation.presentation;

/**
 * The generated component must implement this, or the cast in inject() fails.
 */
public interface RecommendedIssuesListActivityComponent {
    void injectRecommendedIssuesListActivity(RecommendedIssuesListActivity activity);
}
