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
 * Gives [DownloaderService] its orders. Start, resume and stop go as intents. New downloads and
 * listeners go through a binding to the service, in this process, so an issue's content is never
 * copied into an intent (whose size Android limits); the binding is made on first need and kept,
 * and what comes before the service answers is handed over once it does.
 */
internal class DownloaderLauncherImpl(private val application: Application) : DownloaderLauncher {

    private var binder: DownloaderService.LocalBinder? = null
    private var binding = false
    private val pending = mutableListOf<(DownloaderService.LocalBinder) -> Unit>()

    private val connection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            val localBinder = service as? DownloaderService.LocalBinder ?: return
            val waiting = synchronized(pending) {
                binder = localBinder
                pending.toList().also { pending.clear() }
            }
            waiting.forEach { it(localBinder) }
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            synchronized(pending) {
                binder = null
                binding = false
            }
        }
    }

    override fun start() = send(DownloaderService.ACTION_START)

    override fun addDownload(request: DownloadIssueRequest) {
        start()
        withService { it.addDownload(request) }
    }

    override fun resume() = send(DownloaderService.ACTION_RESUME)

    override fun stop() = send(DownloaderService.ACTION_STOP)

    override fun registerListener(listener: DownloaderListener) = withService { it.registerListener(listener) }

    override fun unregisterListener(listener: DownloaderListener) {
        val current = synchronized(pending) {
            binder ?: null.also { if (pending.isNotEmpty()) pending.add { it.unregisterListener(listener) } }
        }
        current?.unregisterListener(listener)
    }

    private fun withService(order: (DownloaderService.LocalBinder) -> Unit) {
        val current = synchronized(pending) {
            binder ?: null.also {
                pending.add(order)
                if (!binding) {
                    binding = application.bindService(serviceIntent(), connection, Context.BIND_AUTO_CREATE)
                }
            }
        }
        current?.let(order)
    }

    private fun serviceIntent() = Intent(application, DownloaderService::class.java)

    private fun send(action: String) {
        try {
            application.startService(serviceIntent().setAction(action))
        } catch (e: IllegalStateException) {
            // The app is in the background, where Android refuses to start services; the next
            // start from the foreground or a network change picks the downloads up again.
            Timber.w(e, "Download service not started: $action")
        }
    }
}
