/*
 * Contract for a library sync service that exposes its current SyncState, a synced flag read and
 * written through isLibrarySynced and saveSyncLibrary, and a flow that drives a sync.
 */
package app.librarysync

import sync.SyncState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface LibrarySyncService2 {

    fun getState(): StateFlow<SyncState>

    fun isLibrarySynced(): Boolean

    fun saveSyncLibrary(synced: Boolean)

    fun clearState()

    fun initializeSyncLibraryService()

    fun syncLibrary(): Flow<SyncState>
}
