package repository

import sh.LibraryIssue

/**
 * The issues of the user's library stored on the device.
 */
interface LibraryIssueRepository {
    /** The issues the library shows: all but the hidden (archived) and revoked entitlements. */
    suspend fun getLibraryIssues(): List<LibraryIssue>

    /** Every stored issue, hidden and revoked ones included. */
    suspend fun getAllIssues(): List<LibraryIssue>

    suspend fun getIssue(issueId: Int, publicationId: Int): LibraryIssue?

    /** Stores the issue, replacing a stored one with the same id; true when stored. */
    suspend fun saveLibraryIssue(libraryIssue: LibraryIssue): Boolean

    /** True if at least one of the issues was stored. */
    suspend fun deleteLibraryIssues(ids: List<Int>): Boolean

    /** Empties the library; true when something was deleted. */
    suspend fun deleteAll(): Boolean

    /** True when the library holds the issue on this device. */
    suspend fun isIssueDownloaded(publicationId: Int, issueId: Int): Boolean

    /** Hidden issues the user has not yet been told about. */
    suspend fun getIssuesForArchive(): List<LibraryIssue>

    /** Revoked issues the user has not yet been told about. */
    suspend fun getIssuesForRevoke(): List<LibraryIssue>

    /** Marks the issues whose entitlement has this status (an EntitlementStatus ordinal) as handled. */
    suspend fun updateIssuesStatus(status: Int)

    suspend fun updateEntitlementStatus(publicationId: Int, issueId: Int, status: Int)

    /** Returns the number of issues changed. */
    suspend fun setArchived(publicationId: Int, issueId: Int, isArchived: Boolean, isSynced: Boolean): Int

    /** Runs on the calling thread. */
    fun setArchivedSynced(issueId: Int, publicationId: Int, isSynced: Boolean)
}
