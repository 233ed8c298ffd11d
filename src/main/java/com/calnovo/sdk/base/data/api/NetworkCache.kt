/*
 * Holds one OkHttp disk cache for the SDK client in a subdirectory of the app cache dir, capped at
 * 40 × 1024 × 1024 = 41,943,040 bytes. It is created on the first get or clear.
 */
package com.calnovo.sdk.base.data.api

import android.app.Application
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.Cache

@Singleton
internal class NetworkCache @Inject constructor(application: Application) {
    companion object {
        private const val CACHE_DIRECTORY = "ziniosdk_network_cache"
        private const val CACHE_MEMORY: Long = 40 * 1024 * 1024
    }

    private val cache: Cache by lazy {
        Cache(File(application.cacheDir, CACHE_DIRECTORY), CACHE_MEMORY)
    }

    fun get() = cache

    fun clear() {
        cache.evictAll()
    }
}
