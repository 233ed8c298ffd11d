/*
 * Names the states a download can report, including error and not allowed.
 */
package com.calnovo.sdk.downloader.domain;

public enum DownloadStatus {
    DOWNLOADING, PAUSED, ERROR, DOWNLOADED, NOT_DOWNLOADED, NOT_ALLOWED,
}
