package com.calnovo.app.purchases.thankyou.presentation;

/**
 * Entry point through which the activity component injects ThankYouActivity.
 */
public interface ThankYouActivityComponent {
    void injectThankYouActivity(ThankYouActivity activity);
}
