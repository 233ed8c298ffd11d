package com.calnovo.app.issue.subscription.presentation;

/**
 * The generated component must implement this, or the cast in inject() fails.
 */
public interface SubscriptionModesDialogFragmentComponent {
    void injectSubscriptionModesDialogFragment(SubscriptionModesDialogFragment fragment);
}
