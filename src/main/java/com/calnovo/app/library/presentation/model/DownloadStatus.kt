package com.calnovo.app.library.presentation.model

/**
 * Where the download of a library issue stands.
 */
enum class DownloadStatus {
    /** Nothing of the issue is on the device. */
    NotDownloaded,
    /** Asked for, waiting for the reader SDK to take it. */
    Pending,
    Queued,
    Downloading,
    Downloaded,
    Failed;

    companion object {
        /** A cancelled or deleted download leaves the issue not downloaded. */
        val Cancelled = NotDownloaded
        val DownloadStateCancelled = NotDownloaded
        val DownloadStateCompleted = Downloaded
    }
}
