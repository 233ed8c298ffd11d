package local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface LibraryIssueDao {
    /** Most recently added first. */
    @Query("SELECT * FROM LibraryIssueEntity ORDER BY addedAt DESC")
    suspend fun getLibraryIssues(): List<LibraryIssueEntity>

    /** Issues whose entitlement has the given status (an EntitlementStatus ordinal). */
    @Query("SELECT * FROM LibraryIssueEntity WHERE entitlementStatus = :status")
    suspend fun getIssuesByStatus(status: Int): List<LibraryIssueEntity>

    /** Returns the row id; a stored issue with the same id is replaced. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdateLibraryIssue(issue: LibraryIssueEntity): Long

    /** Returns the number of rows deleted. */
    @Query("DELETE FROM LibraryIssueEntity")
    suspend fun deleteLibraryIssues(): Int

    /** Returns the number of rows deleted. */
    @Query("DELETE FROM LibraryIssueEntity WHERE id IN (:ids)")
    suspend fun deleteLibraryIssuesByIds(ids: List<Int>): Int

    /** The issues whose entitlement status is neither of the two given, most recently added first. */
    @Query("SELECT * FROM LibraryIssueEntity WHERE entitlementStatus NOT IN (:firstStatus, :secondStatus) ORDER BY addedAt DESC")
    suspend fun getLibraryIssuesWithoutStatus(firstStatus: Int, secondStatus: Int): List<LibraryIssueEntity>

    @Query("SELECT * FROM LibraryIssueEntity WHERE id = :issueId AND publicationId = :publicationId LIMIT 1")
    suspend fun getLibraryIssue(issueId: Int, publicationId: Int): LibraryIssueEntity?

    /**
     * Issues whose entitlement has the given status that the app has not yet handled: handled ones
     * carry the same value in status (see updateIssuesStatus).
     */
    @Query("SELECT * FROM LibraryIssueEntity WHERE entitlementStatus = :status AND (status IS NULL OR status != :status)")
    suspend fun getUnhandledIssuesByStatus(status: Int): List<LibraryIssueEntity>

    /** Marks the issues whose entitlement has the given status as handled; returns the rows changed. */
    @Query("UPDATE LibraryIssueEntity SET status = :status WHERE entitlementStatus = :status")
    suspend fun updateIssuesStatus(status: Int): Int

    @Query("UPDATE LibraryIssueEntity SET entitlementStatus = :status WHERE id = :issueId AND publicationId = :publicationId")
    suspend fun updateEntitlementStatus(publicationId: Int, issueId: Int, status: Int): Int

    @Query("UPDATE LibraryIssueEntity SET archived = :isArchived, isSynced = :isSynced WHERE id = :issueId AND publicationId = :publicationId")
    suspend fun setArchived(publicationId: Int, issueId: Int, isArchived: Boolean, isSynced: Boolean): Int

    /** Runs on the calling thread. */
    @Query("UPDATE LibraryIssueEntity SET isSynced = :isSynced WHERE id = :issueId AND publicationId = :publicationId")
    fun setSynced(publicationId: Int, issueId: Int, isSynced: Boolean): Int

    @Query("SELECT COUNT(*) FROM LibraryIssueEntity WHERE id = :issueId AND publicationId = :publicationId")
    suspend fun countLibraryIssue(publicationId: Int, issueId: Int): Int
}
