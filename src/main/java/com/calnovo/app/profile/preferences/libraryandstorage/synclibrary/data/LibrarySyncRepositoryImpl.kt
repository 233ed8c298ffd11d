/*
 * Runs a library sync by binding to LibrarySyncService and reports progress through a SyncState
 * flow and a saved "synced" flag in SharedPreferences. On connect, the state becomes Syncing and
 * the flag is cleared. The service's success callback sets the flag and emits
 * SyncStateRefreshed(true), and its error callback emits SyncFailedUnknown. Its stop callback
 * unbinds the service.
 */
package com.calnovo.app.profile.preferences.libraryandstorage.synclibrary.data

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.SharedPreferences
import android.os.IBinder
import app.librarysync.LibrarySyncService2
import app.ui.util.putBoolean as saveBoolean
import sync.SyncState
import com.calnovo.app.profile.preferences.libraryandstorage.synclibrary.presentation.LibrarySyncService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class LibrarySyncRepositoryImpl(
    private val application: Application,
    private val sharedPreferences: SharedPreferences,
) :
    LibrarySyncService2 {
    /**
     * Set by initializeSyncLibraryService; calling syncLibrary before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var serviceConnection: ServiceConnection
    private var currentLibrarySyncService: LibrarySyncService? = null
    private val state = MutableStateFlow<SyncState>(SyncState.Idle)

    /**
     * Returns the mutable flow itself, so callers can also write to it.
     */
    override fun getState(): MutableStateFlow<SyncState> {
        return state
    }

    override fun clearState() {
        state.update {
            SyncState.Idle
        }
    }

    override fun isLibrarySynced(): Boolean = sharedPreferences.getBoolean("KEY_IS_LIBRARY_SYNCED", false)

    override fun saveSyncLibrary(isSynced: Boolean) {
        sharedPreferences.saveBoolean("KEY_IS_LIBRARY_SYNCED", isSynced)
    }

    override fun initializeSyncLibraryService() {
        serviceConnection = object : ServiceConnection {
            override fun onServiceConnected(className: ComponentName, service: IBinder) {
                // A binder of any other type is ignored, and the state stays as it was.
                val binder = service as? LibrarySyncService.LocalBinder ?: return

                val librarySyncService = binder.getService()
                // Captured so the stop listener unbinds this exact connection.
                val sc = serviceConnection
                state.update { SyncState.Syncing }
                sharedPreferences.saveBoolean("KEY_IS_LIBRARY_SYNCED", false)

                librarySyncService.setOnStoppedListener {
                    application.unbindService(sc)
                }

                librarySyncService.setOnSyncSuccessListener {
                    sharedPreferences.saveBoolean("KEY_IS_LIBRARY_SYNCED", true)
                    state.update { SyncState.SyncStateRefreshed(true) }
                }

                librarySyncService.setOnSyncErrorListener {
                    state.update { SyncState.SyncFailed.SyncFailedUnknown }
                }

                currentLibrarySyncService = librarySyncService
            }

            override fun onServiceDisconnected(componentName: ComponentName) {
                currentLibrarySyncService = null
            }
        }
    }

    /**
     * Each call binds again with BIND_AUTO_CREATE. The returned flow is shared, so a collector may
     * first get a value left from an earlier run until onServiceConnected sets Syncing.
     */
    override fun syncLibrary(): Flow<SyncState> {
        val intent = Intent(application, LibrarySyncService::class.java)
        application.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)

        return getState()
    }
}
