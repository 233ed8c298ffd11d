package com.calnovo.app.purchases.summary.presentation;

/**
 * The generated component must implement this, or the cast in inject() fails.
 */
public interface PaymentSummaryActivityComponent {
    void injectPaymentSummaryActivity(PaymentSummaryActivity paymentSummaryActivity);
}
