/*
 * Two singleton states for the sync item: idle by default, or syncing.
 */
package com.calnovo.app.profile.preferences.libraryandstorage.synclibrary.presentation

internal sealed class SyncLibraryState

internal object SyncLibraryDefaultState : SyncLibraryState()

internal object SyncLibrarySyncState : SyncLibraryState()
