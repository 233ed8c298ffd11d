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
}
