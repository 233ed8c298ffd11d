/*
 * Hosts the download engine as an Android service that hands every order to an injected presenter.
 * Intents carrying one of the three actions become presenter calls in onStartCommand. Clients
 * bound in this process get a LocalBinder that calls the presenter directly. onCreate registers
 * the network receiver and subscribes to priority-change events, and onDestroy tells the presenter
 * first, then undoes both. The presenter drives the foreground notification back through
 * startForeground and stopForeground.
 */
package com.calnovo.sdk.downloader.presentation

import android.app.Notification
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Binder
import android.os.IBinder
import com.calnovo.sdk.base.domain.connectivity.NetworkChangeReceiver
import com.calnovo.sdk.base.presentation.events.Event
import com.calnovo.sdk.base.presentation.events.EventManager
import com.calnovo.sdk.downloader.presentation.model.DownloadIssueRequest
import com.calnovo.sdk.notification.NotificationRepositoryImpl
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Runs the download engine. It takes start, resume and stop as intents, and new downloads and
 * listeners from clients bound in this process ([DownloaderLauncherImpl] does both); while it runs
 * it restarts the downloads when the network comes back and follows the reader's priority changes.
 */
@AndroidEntryPoint
internal class DownloaderService : Hilt_DownloaderService(), DownloaderServiceContract.ServiceActions {

    @Inject
    lateinit var presenter: DownloaderServiceContract.UserActionsListener

    @Inject
    lateinit var networkChangeReceiver: NetworkChangeReceiver

    @Inject
    lateinit var eventManager: EventManager

    /**
     * Uses a SupervisorJob so that a failing child does not cancel the scope, and the Main
     * dispatcher so that event handling runs on the main thread. onDestroy cancels the scope,
     * which ends the subscription launched in onCreate.
     */
    private val serviceScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /** What bound clients in this process hand to the presenter directly. */
    inner class LocalBinder : Binder() {
        fun addDownload(request: DownloadIssueRequest) = presenter.onAddNewDownload(request)
        fun registerListener(listener: DownloaderListener) = presenter.onRegisterListener(listener)
        fun unregisterListener(listener: DownloaderListener) = presenter.onUnregisterListener(listener)
    }

    override fun onCreate() {
        super.onCreate()
        @Suppress("DEPRECATION")
        registerReceiver(networkChangeReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        serviceScope.launch {
            eventManager.subscribe(Event.DownloadChangePriorityEvent::class.java) {
                presenter.onRepriorizeDownload(it)
            }
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent or an unknown action does nothing.
        when (intent?.action) {
            ACTION_START -> presenter.onStartService()
            ACTION_RESUME -> presenter.onResumeDownloads()
            ACTION_STOP -> presenter.onStopCurrentDownload()
        }
        // If the system kills the service, it is not recreated until the next start intent
        // arrives.
        return START_NOT_STICKY
    }

    override fun onBind(intent: Intent?): IBinder = LocalBinder()

    /**
     * The presenter is told first, while the receiver and the event subscription are still in
     * place.
     */
    override fun onDestroy() {
        presenter.onDestroy()
        unregisterReceiver(networkChangeReceiver)
        serviceScope.cancel()
        super.onDestroy()
    }

    override fun startForeground(notification: Notification) {
        // The notification ID is fixed, so each call replaces the same notification instead of
        // adding a new one.
        startForeground(NotificationRepositoryImpl.PROGRESS_NOTIFICATION_ID, notification)
    }

    override fun stopForeground() {
        @Suppress("DEPRECATION")
        stopForeground(false)
    }

    companion object {
        /**
         * These strings must match the actions that DownloaderLauncherImpl puts on its intents.
         */
        const val ACTION_START = "com.calnovo.sdk.downloader.START"
        const val ACTION_RESUME = "com.calnovo.sdk.downloader.RESUME"
        const val ACTION_STOP = "com.calnovo.sdk.downloader.STOP"
    }
}
