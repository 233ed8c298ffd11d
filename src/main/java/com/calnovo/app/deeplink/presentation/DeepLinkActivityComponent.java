package com.calnovo.app.deeplink.presentation;

/**
 * The generated component must implement this, or the cast in inject() fails.
 */
public interface DeepLinkActivityComponent {
    void injectDeepLinkActivity(DeepLinkActivity deepLinkActivity);
}
