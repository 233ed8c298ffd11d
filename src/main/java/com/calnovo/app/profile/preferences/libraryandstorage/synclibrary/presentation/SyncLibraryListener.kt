package com.calnovo.app.profile.preferences.libraryandstorage.synclibrary.presentation

/**
 * Told when the user taps the sync button while no sync runs.
 */
interface SyncLibraryListener {
    fun onStartSync()
}
