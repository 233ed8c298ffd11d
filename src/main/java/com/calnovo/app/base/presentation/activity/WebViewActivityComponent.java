/*
 * Component contract through which a WebViewActivity receives its injected members.
 */
package com.calnovo.app.base.presentation.activity;

public interface WebViewActivityComponent {
    void injectWebViewActivity(WebViewActivity webViewActivity);
}
