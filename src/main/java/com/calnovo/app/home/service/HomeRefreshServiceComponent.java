package com.calnovo.app.home.service;

/**
 * The generated component must implement this, or the cast in inject() fails.
 */
public interface HomeRefreshServiceComponent {
    void injectHomeRefreshService(HomeRefreshService homeRefreshService);
}
