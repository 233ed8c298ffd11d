/*
 * signIn writes the user id to the user repository and the analytics, hands the bookmark sync to
 * launchTask with only logging on error, and then starts the downloader. signOut reverses this: it
 * stops the downloader and then resets the id to the missing-owner value.
 */
package com.calnovo.sdk

import analytics.AnalyticsTracker
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import com.calnovo.core.presentation.coroutine.launchTask
import com.calnovo.sdk.bookmarks.domain.BookmarkInteractor
import com.calnovo.sdk.configuration.data.UserRepositoryImpl
import com.calnovo.sdk.configuration.domain.UserRepository
import com.calnovo.sdk.downloader.DownloadServiceInteractor
import timber.log.Timber

/**
 * Signs the reader in and out. A new user's bookmarks are fetched in the background and the
 * downloads resume; signing out stops them.
 */
internal class AuthManager(
    private val userRepository: UserRepository,
    private val downloadServiceInteractor: DownloadServiceInteractor,
    private val calnovoAnalyticsRepository: AnalyticsTracker,
    private val bookmarkInteractor: BookmarkInteractor,
    private val coroutineDispatchers: CoroutineDispatchers
) : CalnovoProAuth {

    override fun signIn(userId: Long) {
        // The id is stored before the sync and the downloader start, so both work for the new
        // user.
        userRepository.setUserId(userId)
        calnovoAnalyticsRepository.setUserId(userId)
        launchTask(
            task = { bookmarkInteractor.syncBookmarks() },
            onError = { Timber.e(it, "Bookmarks not synced after sign in") },
            dispatchers = coroutineDispatchers
        )
        downloadServiceInteractor.startDownloader()
    }

    override fun signOut() {
        // The downloader is stopped before the id is cleared, so it is no longer running when the
        // owner becomes MISSING_OWNER_ID.
        downloadServiceInteractor.stopDownloader()
        userRepository.setUserId(UserRepositoryImpl.MISSING_OWNER_ID)
    }
}
