/*
 * Builds and posts download status notifications (starting, progress, completed, error, paused) on
 * a single channel. The channel is created once in init on Android O and later, before anything is
 * posted. Each status has a fixed notification id, so posting again replaces the earlier
 * notification, and the dismiss methods cancel by those ids. Progress works in two steps:
 * showProgressNotification creates and stores a builder with a custom RemoteViews layout and loads
 * the cover asynchronously through Glide. updateProgressNotification then relies on that stored
 * builder to change only the bar and the percentage.
 */
package com.calnovo.sdk.notification

import android.annotation.SuppressLint
import android.app.Application
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.NotificationTarget
import com.calnovo.sdk.R
import com.calnovo.sdk.CalnovoPro
import com.calnovo.sdk.base.presentation.utils.IntentUtils

internal class NotificationRepositoryImpl(private val application: Application) : NotificationRepository {
    /**
     * Replaced on each showProgressNotification call and reused by updateProgressNotification to
     * rebuild with a new progress value.
     */
    private var progressNotificationBuilder: NotificationCompat.Builder? = null
    /**
     * Set in showProgressNotification and handed to Glide's NotificationTarget, so the loaded
     * cover is applied to this same notification.
     */
    private lateinit var progressNotification: Notification

    /**
     * Fetched lazily on first use, which is the channel setup in init on API 26 and later.
     */
    private val notificationManager: NotificationManager by lazy {
        application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }
    companion object {
        const val NOTIFICATION_CHANNEL_ID = "calnovo_channel"
        const val NOTIFICATION_CHANNEL_NAME = "calnovo"
        /**
         * The two paused notifications share id 4, so a no-connection pause and a no-data pause
         * replace each other.
         */
        const val PROGRESS_NOTIFICATION_ID = 1
        private const val DOWNLOAD_COMPLETED_NOTIFICATION_ID = 2
        private const val ERROR_NOTIFICATION_ID = 3
        private const val PAUSED_NOTIFICATION_ID = 4
        /**
         * Examples: TITLE_PATTERN gives "Publication: Issue"; PERCENT_PATTERN turns 42 into "42%",
         * since %% is a literal percent sign; ISSUES_PATTERN turns 2 and 5 into "2/5".
         */
        private const val TITLE_PATTERN = "%s: %s"
        private const val PERCENT_PATTERN = "%d%%"
        private const val ISSUES_PATTERN = "%d/%d"
    }

    init {
        // Channels exist only from API 26; on older versions NotificationCompat ignores the
        // channel id passed to the builders.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                NOTIFICATION_CHANNEL_ID,
                NOTIFICATION_CHANNEL_NAME,
                NotificationManager.IMPORTANCE_DEFAULT
            ).apply {
                // Vibration and sound are turned off so repeated posts on this channel stay
                // silent. Public lockscreen visibility shows the full content on the lock screen.
                enableVibration(false)
                setSound(null, null)
                lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            }
            notificationManager.createNotificationChannel(channel)
        }
    }

    override fun dismissErrorNotification() {
        notificationManager.cancel(ERROR_NOTIFICATION_ID)
    }

    /**
     * Cancels all four status ids; cancelling an id with nothing posted has no effect.
     */
    override fun dismissNotifications() {
        notificationManager.cancel(PROGRESS_NOTIFICATION_ID)
        notificationManager.cancel(DOWNLOAD_COMPLETED_NOTIFICATION_ID)
        notificationManager.cancel(ERROR_NOTIFICATION_ID)
        notificationManager.cancel(PAUSED_NOTIFICATION_ID)
    }

    override fun dismissPausedNotification() {
        notificationManager.cancel(PAUSED_NOTIFICATION_ID)
    }

    override fun dismissProgressNotification() {
        notificationManager.cancel(PROGRESS_NOTIFICATION_ID)
    }

    /**
     * Only built and returned, not posted; the caller decides how it is shown.
     */
    override fun getStartingNotification(): Notification =
        NotificationCompat.Builder(application, NOTIFICATION_CHANNEL_ID)
            .setSmallIcon(R.drawable.zsdk_ic_stat_zno_icon_5)
            .setContentTitle(application.getString(R.string.zsdk_download_starting))
            .setAutoCancel(true)
            .build()

    override fun showDownloadCompletedNotification(issueCount: Int) {
        val builder = NotificationCompat.Builder(application, NOTIFICATION_CHANNEL_ID)
            .setSmallIcon(R.drawable.zsdk_ic_notification)
            .setContentTitle(application.getString(R.string.zsdk_download_complete))
            .setContentText(application.getString(R.string.zsdk_issues_completed, issueCount))
            .setAutoCancel(true)

        // A tap target is attached only when the engine supplies an intent. Otherwise the
        // notification has no content intent, and auto-cancel removes it when tapped.
        val downloadCompletedIntent = CalnovoPro.sdk()
            .engine.downloadCompletedPendingIntent
        downloadCompletedIntent?.let { intent ->
            builder.setContentIntent(
                PendingIntent.getActivity(
                    application, 0, intent, IntentUtils.flagUpdateCurrent
                )
            )
        }

        val notification = builder.build()
        notificationManager.notify(DOWNLOAD_COMPLETED_NOTIFICATION_ID, notification)
    }

    /**
     * No auto-cancel here, so the error stays until dismissErrorNotification or
     * dismissNotifications runs.
     */
    override fun showErrorNotification() {
        val builder = NotificationCompat.Builder(application, NOTIFICATION_CHANNEL_ID)
            .setSmallIcon(R.drawable.zsdk_ic_cancel)
            .setContentTitle(application.getString(R.string.zsdk_download_failed))
            .setContentText(application.getString(R.string.zsdk_download_error_msg))
        val downloadErrorIntent = CalnovoPro.sdk()
            .engine.downloadErrorPendingIntent
        downloadErrorIntent?.let { intent ->
            builder.setContentIntent(
                PendingIntent.getActivity(application, 0, intent, IntentUtils.flagUpdateCurrent)
            )
        }

        val notification = builder.build()
        notificationManager.notify(ERROR_NOTIFICATION_ID, notification)
    }

    override fun showPausedNoConnectionNotification() {
        val builder = NotificationCompat.Builder(application, NOTIFICATION_CHANNEL_ID)
            .setSmallIcon(R.drawable.zsdk_ic_pause)
            .setContentTitle(application.getString(R.string.zsdk_download_paused))
            .setContentText(application.getString(R.string.zsdk_connection_error_message))
        val downloadPausedIntent = CalnovoPro.sdk()
            .engine.downloadPausedNoInternetPendingIntent
        downloadPausedIntent?.let { intent ->
            builder.setContentIntent(
                PendingIntent.getActivity(application, 0, intent, IntentUtils.flagUpdateCurrent)
            )
        }
        val notification = builder.build()
        notificationManager.notify(PAUSED_NOTIFICATION_ID, notification)
    }

    /**
     * Same title and id as the no-connection pause; only the message and the tap intent differ.
     */
    override fun showPausedNoDataNotification() {
        val builder = NotificationCompat.Builder(application, NOTIFICATION_CHANNEL_ID)
            .setSmallIcon(R.drawable.zsdk_ic_pause)
            .setContentTitle(application.getString(R.string.zsdk_download_paused))
            .setContentText(application.getString(R.string.zsdk_download_using_data_not_allowed))
        val downloadPausedIntent = CalnovoPro.sdk()
            .engine.downloadPausedMobileDataPendingIntent
        downloadPausedIntent?.let { intent ->
            builder.setContentIntent(
                PendingIntent.getActivity(application, 0, intent, IntentUtils.flagUpdateCurrent)
            )
        }
        val notification = builder.build()
        notificationManager.notify(PAUSED_NOTIFICATION_ID, notification)
    }

    @SuppressLint("RestrictedApi")
    override fun showProgressNotification(
        issueName: String,
        publicationName: String,
        coverImage: String,
        downloaded: Int,
        total: Int
    ) {
        // Each call starts a fresh builder and replaces the stored one, dropping state from any
        // earlier download.
        progressNotificationBuilder = NotificationCompat.Builder(
            application,
            NOTIFICATION_CHANNEL_ID
        )
        val builder = progressNotificationBuilder?.apply {
            setContentTitle(publicationName)
        }

        val remoteViews = RemoteViews(application.packageName, R.layout.zsdk_custom_notification)

        val downloadProgressIntent = CalnovoPro.sdk()
            .engine.downloadProgressPendingIntent
        downloadProgressIntent?.let { intent ->
            builder?.setContentIntent(
                PendingIntent.getActivity(application, 0, intent, IntentUtils.flagUpdateCurrent)
            )
        }
        builder?.apply {
            setSmallIcon(R.drawable.zsdk_sys_download)
            setStyle(NotificationCompat.DecoratedCustomViewStyle())
            // After setCustomContentView, the builder's contentView is remoteViews, so the text
            // and bar calls below write into the custom layout.
            setCustomContentView(remoteViews)
            contentView.setTextViewText(R.id.tv_title, String.format(TITLE_PATTERN, publicationName, issueName))
            contentView.setTextViewText(R.id.tv_text, application.getString(R.string.zsdk_download_in_progress))
            contentView.setTextViewText(R.id.tv_progress, String.format(PERCENT_PATTERN, 0))
            // The bar starts at 0 of a fixed maximum of 100; updateProgressNotification later
            // moves it.
            contentView.setProgressBar(R.id.progress_bar, 100, 0, false)
            // The issue count is shown only for a batch, e.g. downloaded 2 and total 5 gives
            // "2/5"; a single issue leaves tv_total untouched.
            if (total > 1) {
                contentView.setTextViewText(
                    R.id.tv_total, String.format(
                        ISSUES_PATTERN,
                        downloaded,
                        total
                    )
                )
            }
        }
        progressNotification = builder?.build()!!

        // Posted before the cover loads. The NotificationTarget later sets the bitmap into
        // iv_cover_image and reposts under the same id.
        notificationManager.notify(PROGRESS_NOTIFICATION_ID, progressNotification)

        val notificationTarget = NotificationTarget(
            application,
            R.id.iv_cover_image,
            remoteViews,
            progressNotification,
            PROGRESS_NOTIFICATION_ID
        )
        Glide.with(application)
            .asBitmap()
            .load(coverImage)
            .into(notificationTarget)
    }

    @SuppressLint("RestrictedApi")
    override fun updateProgressNotification(progress: Int, total: Int, detail: Int) {
        // progress is read against the bar maximum of 100, e.g. 37 gives "37%" and the bar at 37
        // of 100.
        val progressString = String.format(PERCENT_PATTERN, progress)
        // Reuses the stored builder, so the title, layout, icon and tap intent from the show call
        // carry over and only the bar and the percentage change.
        val builder = progressNotificationBuilder?.apply {
            contentView?.setProgressBar(R.id.progress_bar, 100, progress, false)
            contentView?.setTextViewText(R.id.tv_progress, progressString)
        }
        // Posting under the same id replaces the current progress notification rather than adding
        // another one.
        notificationManager.notify(
            PROGRESS_NOTIFICATION_ID,
            builder?.build()
        )
    }
}
