/*
 * Runs one library sync through the base presenter's runTask with the injected dispatchers. The
 * work block first clears the stored sync flag, then loads library issues, then syncs saved
 * articles. runTask is also handed a success callback and an error callback. On success the flag
 * is stored as true, the view is told and analytics record the finish. On error the throwable is
 * logged and the view shows its error state.
 */
package com.calnovo.app.profile.preferences.libraryandstorage.synclibrary.presentation

import app.librarysync.LibrarySyncAnalytics
import app.librarysync.LibrarySyncService2 as SyncLibraryServiceRepository
import com.calnovo.app.library.domain.LibraryIssuesLoaderInteractor
import com.calnovo.app.library.domain.SavedArticlesInteractor2 as LibrarySavedArticlesInteractor
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import com.calnovo.core.presentation.presenter.BasePresenter
import javax.inject.Inject
import timber.log.Timber

class LibrarySyncServicePresenter @Inject constructor(
    private val view: LibrarySyncServiceView,
    private val syncLibraryServiceRepository: SyncLibraryServiceRepository,
    private val libraryIssuesLoaderInteractor: LibraryIssuesLoaderInteractor,
    private val librarySavedArticlesInteractor: LibrarySavedArticlesInteractor,
    private val librarySyncAnalytics: LibrarySyncAnalytics,
    private val calnovoCoroutineDispatchers: CoroutineDispatchers
) : BasePresenter(), LibrarySyncPresenter {

    override fun syncLibrary() {
        runTask(
            {
                // The flag is set to false first, so within this presenter it only becomes true
                // again in onLibrarySync.
                syncLibraryServiceRepository.saveSyncLibrary(false)
                // Unlike the saved-articles step below, a failure here is not caught inside the
                // block.
                libraryIssuesLoaderInteractor.loadLibraryIssues()
                // A failed saved-articles sync is only logged; the library sync still succeeds.
                runCatching {
                    librarySavedArticlesInteractor.syncSavedArticles(true)
                }.onFailure {
                    Timber.e("Saved articles failed to sync")
                }
            },
            doOnSuccess = { onLibrarySync() },
            doOnError = ::onLibrarySyncError,
            dispatchers = calnovoCoroutineDispatchers
        )
    }

    /**
     * Success path: the flag is written as true before the view and analytics are notified.
     */
    private fun onLibrarySync() {
        syncLibraryServiceRepository.saveSyncLibrary(true)
        view.onLibrarySynced()
        librarySyncAnalytics.trackLibrarySyncFinished()
    }

    /**
     * The throwable is logged as a warning with its stack attached before the view switches to its
     * error state.
     */
    private fun onLibrarySyncError(error: Throwable) {
        Timber.w(error, "library sync error")
        view.onLibrarySyncError()
    }
}
