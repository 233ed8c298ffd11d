/*
 * Builds and posts the library notifications. Each public method pairs a fixed per-kind id with a
 * localized title and message. One shared routine then registers the channel, builds an
 * auto-cancelling notification whose tap opens the app's launch activity, and posts it only when
 * the app may notify.
 */
package notification

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.res.Resources
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.dennis.theweek.us.R

/**
 * Tells the user, with a system notification, that issues left the library: hidden by their
 * publisher or revoked. Tapping a notification opens the app.
 */
class PushNotificationManager(
    private val application: Application,
    private val resources: Resources,
    private val notificationManager: NotificationManagerCompat,
) {

    fun showHiddenIssueNotification(issueName: String) = show(
        HIDDEN_NOTIFICATION_ID,
        resources.getString(R.string.my_library_hidden_issue_title),
        resources.getString(R.string.my_library_hidden_issue_message, issueName),
    )

    /**
     * The count is passed twice, once to choose the plural form and once as the format argument,
     * so a count of 3 picks the "other" form and fills in 3.
     */
    fun showHiddenIssuesNotification(count: Int) = show(
        HIDDEN_NOTIFICATION_ID,
        resources.getString(R.string.my_library_hidden_issue_title),
        resources.getQuantityString(R.plurals.my_library_hidden_issues_message, count, count),
    )

    fun showRevokedIssueNotification(issueName: String) = show(
        REVOKED_NOTIFICATION_ID,
        resources.getString(R.string.my_library_revoked_issue_title),
        resources.getString(R.string.my_library_revoked_issue_message, issueName),
    )

    fun showRevokedIssuesNotification(count: Int) = show(
        REVOKED_NOTIFICATION_ID,
        resources.getString(R.string.my_library_revoked_issue_title),
        resources.getQuantityString(R.plurals.my_library_revoked_issues_message, count, count),
    )

    /** A later notification of the same kind replaces the one showing. */
    private fun show(id: Int, title: String, message: String) {
        // Channels exist only from Android 8; creating a channel whose id already exists changes
        // nothing but its name, so this can run on each show.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT)
            )
        }
        val builder = NotificationCompat.Builder(application, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_sync)
            .setContentTitle(title)
            .setContentText(message)
            .setStyle(NotificationCompat.BigTextStyle().bigText(message))
            .setAutoCancel(true)
        // The notification id doubles as the PendingIntent request code, so hidden and revoked
        // intents stay distinct and FLAG_UPDATE_CURRENT refreshes only the one of the same kind;
        // with no launch intent the notification has no tap action.
        application.packageManager.getLaunchIntentForPackage(application.packageName)?.let { intent ->
            builder.setContentIntent(
                PendingIntent.getActivity(application, id, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
            )
        }
        // With notifications turned off for the app nothing is shown.
        if (notificationManager.areNotificationsEnabled()) {
            notificationManager.notify(id, builder.build())
        }
    }

    private companion object {
        const val CHANNEL_ID = "calnovo_channel"
        const val CHANNEL_NAME = "calnovo"
        /**
         * Distinct ids let a hidden-issue notice and a revoked-issue notice stay on screen
         * together.
         */
        const val HIDDEN_NOTIFICATION_ID = 1101
        const val REVOKED_NOTIFICATION_ID = 1102
    }
}
