package com.calnovo.app.issue.toc.presentation.view;

/**
 * The generated component must implement this, or the cast in inject() fails.
 */
public interface TocListActivityComponent {
    void injectTocListActivity(TocListActivity activity);
}
