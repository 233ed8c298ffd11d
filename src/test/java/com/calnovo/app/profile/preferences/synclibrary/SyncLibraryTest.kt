/*
 * Tests of SyncLibraryStateController. A recording view captures the states shown on the button,
 * and a listener counts how many syncs start. In the first test the listener puts the button into
 * the sync state when a sync starts. In the second test the listener does nothing, yet a second
 * tap still starts nothing, so the controller itself holds off further starts once a sync has
 * begun. setDefaultState brings the button back to "sync now".
 */
package com.calnovo.app.profile.preferences.synclibrary

import com.calnovo.app.profile.preferences.libraryandstorage.synclibrary.presentation.LibrarySyncItemView
import com.calnovo.app.profile.preferences.libraryandstorage.synclibrary.presentation.SyncLibraryListener
import com.calnovo.app.profile.preferences.libraryandstorage.synclibrary.presentation.SyncLibraryStateController
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The sync-library screen's button shows the sync's progress and starts one sync at a time.
 */
@RunWith(RobolectricTestRunner::class)
class SyncLibraryTest {

    @Test
    fun theButtonShowsTheSyncAndStartsItOnce() {
        val shown = mutableListOf<String>()
        val button = SyncLibraryStateController(object : LibrarySyncItemView {
            override fun showDefaultState() { shown += "sync now" }
            override fun showSyncState() { shown += "syncing" }
        })
        var starts = 0
        button.listener = object : SyncLibraryListener {
            override fun onStartSync() {
                starts++
                button.setSyncState()
            }
        }

        button.onClickSyncButton()
        button.onClickSyncButton()
        button.setDefaultState()

        // Two taps start one sync; the shown list holds two "syncing" entries before the final
        // "sync now".
        assertEquals(1, starts)
        assertEquals(listOf("syncing", "syncing", "sync now"), shown)
    }

    @Test
    fun aSecondTapWhileTheSyncRunsStartsNoOther() {
        val button = SyncLibraryStateController(object : LibrarySyncItemView {
            override fun showDefaultState() {}
            override fun showSyncState() {}
        })
        var starts = 0
        button.listener = object : SyncLibraryListener {
            override fun onStartSync() { starts++ }
        }

        button.onClickSyncButton()
        button.onClickSyncButton()

        assertEquals(1, starts)
    }
}
