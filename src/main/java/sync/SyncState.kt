package sync

/**
 * Where a library sync stands, as the sync repository reports it and the library screen shows it.
 */
sealed class SyncState {

    object Idle : SyncState()

    object Syncing : SyncState()

    /**
     * The sync finished. wasRefreshed is false when the library was already synced and nothing was
     * fetched.
     */
    data class SyncStateRefreshed(val wasRefreshed: Boolean) : SyncState()

    sealed class SyncFailed : SyncState() {
        /** No user is signed in; the screen asks the user to sign in. */
        object Unlogged : SyncFailed()

        object SyncFailedUnknown : SyncFailed()
    }
}
