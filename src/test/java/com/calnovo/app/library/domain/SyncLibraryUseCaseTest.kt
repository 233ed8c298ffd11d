/*
 * Checks when SyncLibraryUseCase syncs. A signed-out user gets a single Unlogged failure and no
 * sync, even when the sync is forced. A library already marked synced only reports a refresh,
 * without syncing, unless forceSync is set. The session proxy answers only isUserLogged, and
 * SyncService counts its syncLibrary calls.
 */
package com.calnovo.app.library.domain

import app.librarysync.LibrarySyncService2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import sync.SyncState
import user.session.UserSession
import java.lang.reflect.Proxy

class SyncLibraryUseCaseTest {

    /**
     * Any method other than isUserLogged throws, so the use case may ask the session nothing else.
     */
    private fun session(loggedIn: Boolean) = Proxy.newProxyInstance(
        UserSession::class.java.classLoader, arrayOf(UserSession::class.java)
    ) { _, method, _ ->
        if (method.name == "isUserLogged") loggedIn else error("not used: ${method.name}")
    } as UserSession

    private class SyncService(private val synced: Boolean) : LibrarySyncService2 {
        var syncs = 0
        override fun getState(): StateFlow<SyncState> = MutableStateFlow(SyncState.Idle)
        /**
         * Reports the constructor's flag, which decides whether an unforced call syncs.
         */
        override fun isLibrarySynced() = synced
        override fun saveSyncLibrary(synced: Boolean) = Unit
        override fun clearState() = Unit
        override fun initializeSyncLibraryService() = Unit
        /**
         * Counted when the call is made, before the flow is collected; the flow emits Syncing and
         * then a refresh with true.
         */
        override fun syncLibrary() = flowOf(SyncState.Syncing, SyncState.SyncStateRefreshed(true)).also { syncs++ }
    }

    @Test
    fun aSignedOutUserIsAskedToSignInEvenWhenForced() = runBlocking {
        val service = SyncService(synced = false)

        val states = SyncLibraryUseCase(session(loggedIn = false), service).syncLibrary(forceSync = true).toList()

        // syncLibrary on the service is never called for a signed-out user.
        assertEquals(listOf(SyncState.SyncFailed.Unlogged), states)
        assertEquals(0, service.syncs)
    }

    @Test
    fun aSyncedLibraryIsOnlySyncedAgainWhenForced() = runBlocking {
        val service = SyncService(synced = true)
        val useCase = SyncLibraryUseCase(session(loggedIn = true), service)

        // Without force, a synced library yields SyncStateRefreshed(false) and no sync; with
        // force, the service's own states pass through unchanged.
        assertEquals(listOf(SyncState.SyncStateRefreshed(false)), useCase.syncLibrary().toList())
        assertEquals(0, service.syncs)
        assertEquals(listOf(SyncState.Syncing, SyncState.SyncStateRefreshed(true)), useCase.syncLibrary(forceSync = true).toList())
        assertEquals(1, service.syncs)
    }
}
