package com.calnovo.app.profile.preferences.libraryandstorage.synclibrary.presentation

import android.content.Context

/**
 * The sync-library screen as its presenter sees it: each outcome of a sync the user asked for.
 */
interface SyncLibraryView {
    val viewContext: Context

    fun onNetworkError()

    fun onSyncError()

    fun onSyncSuccess()

    fun onUnexpectedError()
}
