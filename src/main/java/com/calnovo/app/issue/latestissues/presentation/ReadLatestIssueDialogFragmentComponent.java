package com.calnovo.app.issue.latestissues.presentation;

/**
 * The generated component must implement this, or the cast in inject() fails.
 */
public interface ReadLatestIssueDialogFragmentComponent {
    void injectReadLatestIssueDialogFragment(ReadLatestIssueDialogFragment fragment);
}
