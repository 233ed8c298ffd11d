package com.calnovo.app.profile.preferences.libraryandstorage.synclibrary.presentation

/**
 * The sync button: idle, or showing its progress while a sync runs.
 */
interface LibrarySyncItemView {
    fun showDefaultState()

    fun showSyncState()
}
