package app.librarysync

import sync.SyncState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface LibrarySyncService2 {

    val state: StateFlow<SyncState>

    fun isLibrarySynced(): Boolean

    fun saveSyncLibrary(synced: Boolean)

    fun clearState()

    fun initializeSyncLibraryService()

    /**
     * The returned flow may emit null in place of a SyncState.
     */
    fun syncLibrary(): Flow<SyncState?>
}
