package com.calnovo.sdk.downloader

import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Fetches one file over HTTP into its place on disk. The body goes to a temporary file beside the
 * target, which replaces the target only once complete, so a stopped or failed download leaves no
 * partial file behind.
 */
class Downloader(
    private val client: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .build()
) {

    /**
     * Returns false when [isStopped] turned true before the file was complete.
     *
     * @throws IOException when the server does not answer with the file or the connection breaks
     */
    @Throws(IOException::class)
    fun download(url: String, target: File, isStopped: () -> Boolean = { false }): Boolean {
        target.parentFile?.mkdirs()
        val partial = File(target.parentFile, target.name + PARTIAL_SUFFIX)
        client.newCall(Request.Builder().url(url).build()).execute().use { response ->
            if (!response.isSuccessful) {
                throw IOException("HTTP ${response.code} for $url")
            }
            val body = response.body ?: throw IOException("Empty body for $url")
            body.byteStream().use { input ->
                partial.outputStream().use { output ->
                    val buffer = ByteArray(BUFFER_SIZE)
                    while (true) {
                        if (isStopped()) {
                            output.close()
                            partial.delete()
                            return false
                        }
                        val read = input.read(buffer)
                        if (read < 0) break
                        output.write(buffer, 0, read)
                    }
                }
            }
        }
        if (target.exists()) target.delete()
        if (!partial.renameTo(target)) {
            partial.delete()
            throw IOException("Unable to write $target")
        }
        return true
    }

    companion object {
        private const val TIMEOUT_SECONDS = 30L
        private const val BUFFER_SIZE = 16 * 1024
        private const val PARTIAL_SUFFIX = ".part"
    }
}
