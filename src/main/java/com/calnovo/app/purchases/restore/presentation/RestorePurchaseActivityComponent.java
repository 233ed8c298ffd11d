package com.calnovo.app.purchases.restore.presentation;

/**
 * Entry point through which the activity component injects RestorePurchaseActivity.
 */
public interface RestorePurchaseActivityComponent {
    void injectRestorePurchaseActivity(RestorePurchaseActivity activity);
}
