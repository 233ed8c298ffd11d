/*
 * Runs a WorkManager job that downloads the assets for one identifier and reports progress to the
 * edition library and analytics. startWork marks the download as started, then asynchronously asks
 * the library for the asset set and a change flag. It either finishes at once or starts downloads
 * whose per-URL callbacks count down until the result future is set. Counters and progress updates
 * change only inside main-looper posts, so the callbacks are handled one at a time. Cancelling the
 * future cancels the library's downloads and resets progress, and a separate callback reports any
 * failure of the chained future.
 */
package com.altero.pugpigbolt.work

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.google.common.util.concurrent.FutureCallback
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import com.altero.pugpigbolt.App
import com.altero.pugpigbolt.domain.EditionLibrary
import com.altero.pugpigbolt.net.DownloadMethod
import com.altero.pugpigbolt.util.IRunnableWith2
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import okhttp3.HttpUrl

class FeedAssetsDownload(val context: Context, workerParams: WorkerParameters) : ListenableWorker(context, workerParams) {

    companion object {
        private const val ID = "com.altero.pugpigbolt.work.FeedAssetsDownload.ID"
        private const val DOWNLOAD_METHOD = "com.altero.pugpigbolt.work.FeedAssetsDownload.DOWNLOAD_METHOD"
        private const val ANALYTICS_CATEGORY = "com.altero.pugpigbolt.work.FeedAssetsDownload.ANALYTICS_CATEGORY"

        /**
         * Builds the input that the constructor's fields read back; the ID must be present,
         * because the identifier field reads it with !! and throws otherwise.
         */
        fun inputData(identifier: String, downloadMethod: DownloadMethod): Data = Data.Builder().apply {
            putString(ID, identifier)
            putString(DOWNLOAD_METHOD, downloadMethod.name)
            // Background downloads are tracked under an internal category, others under the current screen's
            putString(ANALYTICS_CATEGORY, if (setOf(DownloadMethod.Heuristic, DownloadMethod.Push).contains(downloadMethod)) "/Internal" else App.analytics.screenCategory())
        }.build()
    }

    /**
     * startWork expects download to call the delegate once per URL, because it counts completions
     * against the size of the asset set.
     */
    interface Delegate {
        fun download(urls: Set<HttpUrl>, identifier: String, downloadMethod: DownloadMethod?, delegate: IRunnableWith2<HttpUrl, Throwable>)
        fun cancel(urls: Set<HttpUrl>, identifier: String)
        val delegateExecutor: Executor
    }

    private val LOG_TAG = "BoltWorker " + javaClass.simpleName

    private val identifier = workerParams.inputData.getString(ID)!!
    /**
     * An absent or unknown name makes valueOf throw, which leaves null; a null method skips the
     * analytics calls in the onDownload helpers, and failResult treats it as non-Heuristic.
     */
    private val downloadMethod = try { DownloadMethod.valueOf(workerParams.inputData.getString(DOWNLOAD_METHOD) ?: "") } catch (e: Exception) { null }
    private val analyticsCategory = workerParams.inputData.getString(ANALYTICS_CATEGORY) ?: ""

    override fun startWork(): ListenableFuture<Result> {
        App.editionLibrary.updateProgress(identifier, EditionLibrary.DownloadProgress(true))
        onDownloadStarted()

        // Future of a pair: the assets to fetch, and whether the feed's custom 304 check reported
        // a change.
        val assetsAnd304 = App.editionLibrary.assetsAnd304For(identifier)
        return Futures.transformAsync(assetsAnd304, { asyncIt ->
            val it = asyncIt!!
            val assets = it.first
            val custom304didChange = it.second

            // Nothing to fetch: no assets, or the feed changed but every asset is already cached
            if (assets.isEmpty() || (custom304didChange && assets.all { asset -> App.editionLibrary.downloader.cache.isInCache(asset) })) {

                Handler(Looper.getMainLooper()).post {
                    // No total is passed; the completed count is 1 if the feed changed and 0 if
                    // there was nothing to fetch.
                    App.editionLibrary.updateProgress(identifier, EditionLibrary.DownloadProgress(false, if (custom304didChange) 1 else 0))
                    onDownloadCompleted()
                }
                return@transformAsync Futures.immediateFuture(Result.success())

            } else
                return@transformAsync CallbackToFutureAdapter.getFuture {
                    // total counts the callbacks still to arrive; errors and lastError are shared
                    // by every callback and are only touched on the main thread.
                    var total = assets.count()
                    var errors = 0
                    var lastError : Throwable? = null
                    App.editionLibrary.download(assets, identifier, downloadMethod) { _, error ->
                        Handler(Looper.getMainLooper()).post {
                            total -= 1
                            // Only the first error is kept for the message; later errors only
                            // raise the count.
                            if (error != null) { lastError = lastError ?: error; errors += 1 }
                            // Example: 5 assets after 3 callbacks with one error gives total 2 and
                            // done 5-2-1=2, still running unless stopped. A cancellation error
                            // counts as a failure but shows no message.
                            App.editionLibrary.updateProgress(identifier, EditionLibrary.DownloadProgress(!isStopped && total > 0, assets.count() - total - errors, assets.count(), if (lastError !is CancellationException) lastError?.localizedMessage else null))
                            // The result is set once, on the last callback; any error fails the
                            // whole job.
                            if (total == 0) {
                                if (errors == 0) {
                                    onDownloadCompleted()
                                    it.set(Result.success())
                                } else {
                                    onDownloadFailed(lastError?.localizedMessage)
                                    it.set(failResult())
                                }
                            }
                        }
                    }

                    // Runs when the future is cancelled, e.g. when WorkManager stops the worker,
                    // and tells the library to drop these downloads before clearing progress.
                    it.addCancellationListener(Runnable {
                        App.editionLibrary.cancel(assets, identifier)
                        Handler(Looper.getMainLooper()).post {
                            App.editionLibrary.updateProgress(identifier, EditionLibrary.DownloadProgress())
                        }
                    }, App.editionLibrary.delegateExecutor)
                }
        }, App.editionLibrary.delegateExecutor).apply {
            Futures.addCallback(this, object : FutureCallback<Result> {
                override fun onSuccess(result: Result) = Unit
                // Catches failures from assetsAnd304For or the transform itself, including
                // cancellation, and reports 0 of 1 done; it runs on the delegate executor, not the
                // main thread.
                override fun onFailure(t: Throwable) {
                    App.editionLibrary.updateProgress(identifier, EditionLibrary.DownloadProgress(false, 0, 1, if (t !is CancellationException) t.localizedMessage else null))
                    onDownloadFailed(t.localizedMessage)
                }
            }, App.editionLibrary.delegateExecutor)
        }
    }

    /**
     * Heuristic downloads report success even when assets failed, so WorkManager records no
     * failure for them.
     */
    private fun failResult() =
            if (downloadMethod == DownloadMethod.Heuristic)
                Result.success()
            else
                Result.failure()

    private fun onDownloadStarted() {
        App.log.v("${LOG_TAG} started for '${identifier}' from ${downloadMethod?.name ?: "unknown method"}.")
        // The log line is written for every method; analytics needs a parsed method.
        downloadMethod ?: return
        App.analytics.trackDownloadStarted(identifier, downloadMethod, analyticsCategory)
    }

    private fun onDownloadCompleted() {
        App.log.v("${LOG_TAG} completed for '${identifier}' from ${downloadMethod?.name ?: "unknown method"}.")
        downloadMethod ?: return
        App.analytics.trackDownloadCompleted(identifier , downloadMethod, analyticsCategory)
    }

    private fun onDownloadFailed(message: String? = null) {
        App.log.w("${LOG_TAG} failed for '${identifier} from ${downloadMethod?.name ?: "unknown method"}': ${message}.")
        downloadMethod ?: return
        App.analytics.trackDownloadFailed(identifier , downloadMethod, analyticsCategory, message)
    }
}
