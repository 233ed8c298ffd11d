package com.calnovo.app.profile.preferences.libraryandstorage.synclibrary.presentation

/**
 * The library sync service as its presenter sees it: told once how the sync ended.
 */
interface LibrarySyncServiceView {
    fun onLibrarySynced()

    fun onLibrarySyncError()
}
