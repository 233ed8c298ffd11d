package app.resources4

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.dennis.theweek.us.R

/**
 * Posts the push notifications and recognises the launches that come from them. A notification
 * opens the app's launcher screen with [EXTRA_FROM_PUSH_NOTIFICATION] set, and the splash screen
 * then goes to the library tab instead of the storefront.
 */
object PushNotificationHelper {

    const val CHANNEL_ID = "calnovo_push"
    const val EXTRA_FROM_PUSH_NOTIFICATION = "FROM_PUSH_NOTIFICATION"
    const val EXTRA_NOTIFICATION_ID = "PUSH_NOTIFICATION_ID"

    fun isFromPushNotification(intent: Intent?): Boolean =
        intent?.getBooleanExtra(EXTRA_FROM_PUSH_NOTIFICATION, false) == true

    /**
     * A launch from a notification that reaches a running screen dismisses that notification.
     */
    fun handleNewIntent(context: Context, intent: Intent) {
        if (isFromPushNotification(intent)) {
            val notificationId = intent.getIntExtra(EXTRA_NOTIFICATION_ID, -1)
            if (notificationId != -1) NotificationManagerCompat.from(context).cancel(notificationId)
        }
    }

    /**
     * Posts a notification with [title] and [body] under [notificationId]; a later one with the
     * same id replaces it. Returns false when the user has turned the app's notifications off.
     */
    fun showNotification(context: Context, notificationId: Int, title: String?, body: String?): Boolean {
        val notificationManager = NotificationManagerCompat.from(context)
        if (!notificationManager.areNotificationsEnabled()) return false
        createChannel(context)
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.zsdk_ic_notification)
            .setContentTitle(title)
            .setContentText(body)
            .setStyle(NotificationCompat.BigTextStyle().bigText(body))
            .setAutoCancel(true)
            .setContentIntent(createContentIntent(context, notificationId))
            .build()
        try {
            notificationManager.notify(notificationId, notification)
        } catch (e: SecurityException) {
            // POST_NOTIFICATIONS was refused on API 33 and later.
            return false
        }
        return true
    }

    private fun createContentIntent(context: Context, notificationId: Int): PendingIntent? {
        val launchIntent = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return null
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        launchIntent.putExtra(EXTRA_FROM_PUSH_NOTIFICATION, true)
        launchIntent.putExtra(EXTRA_NOTIFICATION_ID, notificationId)
        return PendingIntent.getActivity(
            context,
            notificationId,
            launchIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
        )
    }

    private fun createChannel(context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                CHANNEL_ID,
                context.getString(R.string.profile_preferences_notifications),
                NotificationManager.IMPORTANCE_DEFAULT,
            )
            (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
                .createNotificationChannel(channel)
        }
    }
}
