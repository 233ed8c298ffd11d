/*
 * Tracks whether the sync item is idle or syncing and mirrors that state onto LibrarySyncItemView.
 * Every change goes through setState, which also redraws the view. A click starts a sync and
 * notifies the listener only when the item is not already syncing, so repeated taps do not start
 * duplicate syncs.
 */
package com.calnovo.app.profile.preferences.libraryandstorage.synclibrary.presentation

import javax.inject.Inject

class SyncLibraryStateController @Inject constructor(
    private val view: LibrarySyncItemView
) {
    /**
     * When no listener is set, a click still switches to the syncing state, but nothing is
     * notified.
     */
    var listener: SyncLibraryListener? = null
    private var state: SyncLibraryState = SyncLibraryDefaultState

    private fun setState(state: SyncLibraryState) {
        this.state = state
        updateView()
    }

    private fun updateView() {
        when (state) {
            SyncLibraryDefaultState -> view.showDefaultState()
            SyncLibrarySyncState -> view.showSyncState()
        }
    }

    fun onClickSyncButton() {
        if (state != SyncLibrarySyncState) {
            setState(SyncLibrarySyncState)
            listener?.onStartSync()
        }
    }

    fun setDefaultState() {
        setState(SyncLibraryDefaultState)
    }

    fun setSyncState() {
        setState(SyncLibrarySyncState)
    }

    fun showCurrentState() {
        updateView()
    }
}
