package com.calnovo.app.profile.preferences.libraryandstorage.synclibrary.presentation

/**
 * The sync service as its presenter sees it: how the sync ended.
 */
interface LibrarySyncServiceView {
    fun onLibrarySynced()

    fun onLibrarySyncError()
}
