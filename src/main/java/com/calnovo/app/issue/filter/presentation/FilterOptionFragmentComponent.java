package com.calnovo.app.issue.filter.presentation;

/**
 * The generated component must implement this, or the cast in inject() fails.
 */
public interface FilterOptionFragmentComponent {
    void injectFilterOptionFragment(FilterOptionFragment fragment);
}
