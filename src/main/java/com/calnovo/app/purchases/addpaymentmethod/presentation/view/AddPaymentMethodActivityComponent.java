package com.calnovo.app.purchases.addpaymentmethod.presentation.view;

/**
 * Entry point through which the activity component injects AddPaymentMethodActivity.
 */
public interface AddPaymentMethodActivityComponent {
    void injectAddPaymentMethodActivity(AddPaymentMethodActivity activity);
}
