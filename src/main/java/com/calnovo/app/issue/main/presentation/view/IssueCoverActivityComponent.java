package com.calnovo.app.issue.main.presentation.view;

/**
 * The generated component must implement this, or the cast in inject() fails.
 */
public interface IssueCoverActivityComponent {
    void injectIssueCoverActivity(IssueCoverActivity activity);
}
