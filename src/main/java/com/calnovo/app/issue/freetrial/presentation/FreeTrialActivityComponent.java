package com.calnovo.app.issue.freetrial.presentation;

/**
 * The generated component must implement this, or the cast in inject() fails.
 */
public interface FreeTrialActivityComponent {
    void injectFreeTrialActivity(FreeTrialActivity activity);
}
