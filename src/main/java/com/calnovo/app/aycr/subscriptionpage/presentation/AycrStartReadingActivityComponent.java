package com.calnovo.app.aycr.subscriptionpage.presentation;

/**
 * Entry point through which the activity component injects AycrStartReadingActivity.
 */
public interface AycrStartReadingActivityComponent {
    void injectAycrStartReadingActivity(AycrStartReadingActivity activity);
}
