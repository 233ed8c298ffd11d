/*
 * Suspends while it forwards every sync state from the library sync flow into the given collector.
 */
package com.calnovo.app.library.presentation.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import sync.SyncState

internal suspend fun LibraryMagazinesViewModel.emitSyncLibrary(action: FlowCollector<SyncState>) =
    action.emitAll(syncLibraryInteractor.syncLibrary())
