/*
 * Sets up app-wide services at startup: analytics, the reader SDK, sharing and library sync. Each
 * public method starts one service through its injected collaborator. Analytics gets downloadIssue
 * as a callback, and the reader gets a thank-you callback that sends a one-item archive update for
 * the issue id it receives.
 */
package com.calnovo.app.initialization.domain.interactor

import com.calnovo.app.base.domain.analytics.AnalyticsTrackerManager
import com.calnovo.app.issue.main.domain.interactor.SharingRepositoryInteractor
import com.calnovo.app.library.domain.ArchiveInteractor
import com.calnovo.app.library.domain.mapper.mapIssueIdentifierToArchiveDto
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import com.calnovo.core.presentation.coroutine.launchTask
import com.calnovo.sdk.CalnovoPro
import dagger.Lazy as Provider2
import javax.inject.Inject
import javax.inject.Singleton
import app.librarysync.LibrarySyncService2
import reader.ZinioReaderInitializationRepository
import user.session.UserSession

@Singleton
class CalnovoApplicationInteractor @Inject constructor(
    private val calnovoReaderInitializationRepository: ZinioReaderInitializationRepository,
    private val userManagerRepository: UserSession,
    private val archiveInteractor: Provider2<ArchiveInteractor>,
    private val syncLibraryServiceRepository: LibrarySyncService2,
    private val analyticsTrackerManager: AnalyticsTrackerManager,
    private val branchIoRepository: SharingRepositoryInteractor,
    private val coroutineDispatchers: CoroutineDispatchers,
) {
    // Runs on default dispatchers rather than the injected ones
    private fun downloadIssue(issueId: Int) {
        launchTask(
            { CalnovoPro.sdk().content.downloadIssue(issueId) },
            dispatchers = CoroutineDispatchers(),
        )
    }

    fun initializeAnalytics() {
        // Passes downloadIssue by reference, so the tracker manager can start an SDK issue
        // download itself.
        analyticsTrackerManager.initialize(::downloadIssue)
        // The user id is sent to analytics only when the session reports a logged-in user.
        if (userManagerRepository.isUserLogged()) {
            analyticsTrackerManager.login(
                userId = userManagerRepository.getUserId(),
            )
        }
        // Every tracker the manager returns is also registered with the reader repository as an
        // analytic handler.
        analyticsTrackerManager.getTrackers().forEach {
            calnovoReaderInitializationRepository.addAnalyticTracker(
                analyticHandler = it,
            )
        }
    }

    fun initializeReaderSDK() {
        calnovoReaderInitializationRepository.initializeReader()

        calnovoReaderInitializationRepository.setThankYouCallbackAction { id ->
            launchTask(
                {
                    // archiveInteractor is a dagger Lazy, so ArchiveInteractor is created on the
                    // first callback and the same instance is reused afterwards; this update runs
                    // on the injected dispatchers.
                    archiveInteractor.get().updateArchiveState(
                        listOf(
                            mapIssueIdentifierToArchiveDto(
                                id,
                                true,
                            ),
                        ),
                    )
                },
                dispatchers = coroutineDispatchers,
            )
        }
    }

    fun initializeSharingRepository() {
        branchIoRepository.initialize()
    }

    /**
     * The class holds no state beyond its injected dependencies, so each initializer only
     * delegates.
     */
    fun initializeSyncLibraryService() {
        syncLibraryServiceRepository.initializeSyncLibraryService()
    }
}
