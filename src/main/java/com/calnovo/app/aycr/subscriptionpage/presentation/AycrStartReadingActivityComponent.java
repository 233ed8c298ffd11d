package com.calnovo.app.aycr.subscriptionpage.presentation;

/**
 * The generated component must implement this, or the cast in inject() fails.
 */
public interface AycrStartReadingActivityComponent {
    void injectAycrStartReadingActivity(AycrStartReadingActivity aycrStartReadingActivity);
}
