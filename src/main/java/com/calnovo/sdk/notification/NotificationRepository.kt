package com.calnovo.sdk.notification

import android.app.Notification

/**
 * The download notifications: the one the service starts with, progress, completed, paused and
 * error. Tapping one opens the intent the host set on the SDK's engine for that state.
 */
interface NotificationRepository {

    fun getStartingNotification(): Notification

    fun showProgressNotification(
        issueName: String,
        publicationName: String,
        coverImage: String,
        downloaded: Int,
        total: Int
    )

    /** [progress] is a percentage. */
    fun updateProgressNotification(progress: Int, total: Int, detail: Int)

    fun showDownloadCompletedNotification(issueCount: Int)

    fun showErrorNotification()

    fun showPausedNoConnectionNotification()

    fun showPausedNoDataNotification()

    fun dismissProgressNotification()

    fun dismissErrorNotification()

    fun dismissPausedNotification()

    fun dismissNotifications()
}
