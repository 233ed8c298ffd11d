package com.calnovo.app.issue.publication.presentation;

/**
 * The generated component must implement this, or the cast in inject() fails.
 */
public interface PublicationIssueListActivityComponent {
    void injectPublicationIssueListActivity(PublicationIssueListActivity activity);
}
