package com.calnovo.sdk.downloader.presentation

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import com.calnovo.sdk.downloader.presentation.model.DownloadIssueRequest
import timber.log.Timber

/**
 * Sends the orders to [DownloaderService] as intents. Listeners reach the service's presenter
 * through a binding, which is made on the first registration and kept; listeners registered before
 * the service answers are handed over once it does.
 */
internal class DownloaderLauncherImpl(private val application: Application) : DownloaderLauncher {

    private var binder: DownloaderService.LocalBinder? = null
    private var binding = false
    private val pending = mutableListOf<DownloaderListener>()

    private val connection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            val localBinder = service as? DownloaderService.LocalBinder ?: return
            synchronized(pending) {
                binder = localBinder
                pending.forEach { localBinder.registerListener(it) }
                pending.clear()
            }
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            synchronized(pending) {
                binder = null
                binding = false
            }
        }
    }

    override fun start() = send(DownloaderService.ACTION_START)

    override fun addDownload(request: DownloadIssueRequest) =
        send(DownloaderService.ACTION_ADD_DOWNLOAD) { putExtra(DownloaderService.EXTRA_REQUEST, request) }

    override fun resume() = send(DownloaderService.ACTION_RESUME)

    override fun stop() = send(DownloaderService.ACTION_STOP)

    override fun registerListener(listener: DownloaderListener) {
        synchronized(pending) {
            val current = binder
            if (current != null) {
                current.registerListener(listener)
                return
            }
            pending.add(listener)
            if (!binding) {
                binding = application.bindService(serviceIntent(), connection, Context.BIND_AUTO_CREATE)
            }
        }
    }

    override fun unregisterListener(listener: DownloaderListener) {
        synchronized(pending) {
            pending.remove(listener)
            binder?.unregisterListener(listener)
        }
    }

    private fun serviceIntent() = Intent(application, DownloaderService::class.java)

    private fun send(action: String, extras: Intent.() -> Unit = {}) {
        try {
            application.startService(serviceIntent().setAction(action).apply(extras))
        } catch (e: IllegalStateException) {
            // The app is in the background, where Android refuses to start services; the next
            // start from the foreground or a network change picks the downloads up again.
            Timber.w(e, "Download service not started: $action")
        }
    }
}
