package com.calnovo.app.issue.moreinfo.presentation;

/**
 * The generated component must implement this, or the cast in inject() fails.
 */
public interface IssueMoreInfoActivityComponent {
    void injectIssueMoreInfoActivity(IssueMoreInfoActivity activity);
}
