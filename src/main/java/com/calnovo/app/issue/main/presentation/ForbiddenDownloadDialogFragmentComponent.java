package com.calnovo.app.issue.main.presentation;

/**
 * The generated component must implement this, or the cast in inject() fails.
 */
public interface ForbiddenDownloadDialogFragmentComponent {
    void injectForbiddenDownloadDialogFragment(ForbiddenDownloadDialogFragment fragment);
}
