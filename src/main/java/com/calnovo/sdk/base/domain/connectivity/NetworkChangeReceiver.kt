/*
 * Reacts to connectivity broadcasts. When one arrives and the device reports a connected active
 * network, it launches one background task that starts the downloader and then syncs bookmarks.
 * When offline it does nothing, and failures inside the task are only logged.
 */
package com.calnovo.sdk.base.domain.connectivity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import com.calnovo.core.presentation.coroutine.launchTask
import com.calnovo.sdk.bookmarks.domain.BookmarkInteractor
import com.calnovo.sdk.downloader.DownloadServiceInteractor
import javax.inject.Inject
import timber.log.Timber

internal class NetworkChangeReceiver @Inject constructor(
    private val downloadServiceInteractor: DownloadServiceInteractor,
    private val bookmarkInteractor: BookmarkInteractor,
    private val coroutineDispatchers: CoroutineDispatchers
) : BroadcastReceiver() {

    /**
     * Returns true only when the connectivity service exists, an active network is reported and
     * that network is connected; a missing service or no active network yields false.
     */
    private fun isOnline(context: Context): Boolean {
        var result = false
        val connectivityManager = context
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        connectivityManager?.let {
            it.activeNetworkInfo?.let {
                if (it.isConnected) {
                    result = true
                }
            }
        }
        return result
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (isOnline(context)) {
            // Both calls run in this order inside one task, so an exception from starting the
            // downloader skips the bookmark sync. The error is logged by its message, or an empty
            // string if it has none.
            launchTask(
                task = {
                    downloadServiceInteractor.startDownloader()
                    bookmarkInteractor.syncBookmarks()
                },
                onError = { exception: Throwable ->
                    Timber.e( exception.message.orEmpty())
                },
                dispatchers = coroutineDispatchers
            )
        }
    }
}
