package com.calnovo.app.purchases.confirmation.presentation.view;

/**
 * Entry point through which the activity component injects PurchaseConfirmationActivity.
 */
public interface PurchaseConfirmationActivityComponent {
    void injectPurchaseConfirmationActivity(PurchaseConfirmationActivity activity);
}
