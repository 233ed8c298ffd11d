package com.calnovo.app.library.domain

import app.librarysync.LibrarySyncService2 as LibrarySyncService
import user.session.UserSession
import sync.SyncState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import javax.inject.Inject

class SyncLibraryUseCase @Inject constructor(private val userManagerRepository: UserSession,
    private val syncLibraryServiceRepository: LibrarySyncService) {

  /**
   * A logged-out user always gets Unlogged, even with forceSync. Otherwise an already-synced
   * library emits SyncStateRefreshed(false) without calling syncLibrary().
   */
  fun syncLibrary(forceSync: Boolean = false): Flow<SyncState> {

    return when {
      userManagerRepository.isUserLogged().not() -> flowOf(SyncState.SyncFailed.Unlogged)
      !forceSync && syncLibraryServiceRepository.isLibrarySynced() -> flowOf(
          SyncState.SyncStateRefreshed(false))
      else -> syncLibraryServiceRepository.syncLibrary()
    }
  }
}
