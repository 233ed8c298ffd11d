package com.calnovo.app.profile.newsstandselector.presentation;

/**
 * The generated component must implement this, or the cast in inject() fails.
 */
public interface NewsstandSelectorActivityComponent {
    void injectNewsstandSelectorActivity(NewsstandSelectorActivity newsstandSelectorActivity);
}
