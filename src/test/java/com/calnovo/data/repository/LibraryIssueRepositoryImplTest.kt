/*
 * Checks LibraryIssueRepositoryImpl over an in-memory AppDatabase built and closed for each test.
 * Issues saved as domain LibraryIssue objects are sorted by their entitlement status into the
 * library, archive and revoke lists. An archive change carries a synced flag that stays false
 * until it is explicitly marked synced.
 */
package com.calnovo.data.repository

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.calnovo.data.db.AppDatabase
import com.calnovo.domain.model.EntitlementStatus
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sh.LibraryIssue
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class LibraryIssueRepositoryImplTest {

    private val database = Room.inMemoryDatabaseBuilder(
        ApplicationProvider.getApplicationContext<Application>(), AppDatabase::class.java
    ).allowMainThreadQueries().build()
    private val repository = LibraryIssueRepositoryImpl(database)

    @After
    fun close() {
        database.close()
    }

    /**
     * Builds a LibraryIssue for publication 3 with the value 10 + id, added at the given time as a
     * java.util.Date. The status is passed as its ordinal, the form the repository's status calls
     * take.
     */
    private fun issue(id: Int, status: EntitlementStatus, addedAt: Long) = LibraryIssue(
        id, null, 10 + id, 0, 3, "Pub", "Issue $id", true, null, Date(1), Date(addedAt), Date(2),
        true, false, true, false, false, false, 1, 1, status.ordinal, true,
    )

    @Test
    fun hiddenAndRevokedIssuesLeaveTheLibraryAndAreReportedOnce() = runBlocking {
        repository.saveLibraryIssue(issue(1, EntitlementStatus.VALID, 100))
        repository.saveLibraryIssue(issue(2, EntitlementStatus.VALID, 300))
        repository.saveLibraryIssue(issue(3, EntitlementStatus.VALID, 200))
        // Each update matches on both the publication id and the issue id. After both calls, issue
        // 2 is ARCHIVED, issue 3 is REVOKED, and only issue 1 is still VALID.
        repository.updateEntitlementStatus(publicationId = 3, issueId = 2, status = EntitlementStatus.ARCHIVED.ordinal)
        repository.updateEntitlementStatus(publicationId = 3, issueId = 3, status = EntitlementStatus.REVOKED.ordinal)

        // getLibraryIssues keeps only the VALID issue 1. getAllIssues returns all three, newest
        // first by addedAt: 300, 200, 100 gives 2, 3, 1.
        assertEquals(listOf(1), repository.getLibraryIssues().map { it.issueId })
        assertEquals(listOf(2, 3, 1), repository.getAllIssues().map { it.issueId })
        assertEquals(listOf(2), repository.getIssuesForArchive().map { it.issueId })
        assertEquals(listOf(3), repository.getIssuesForRevoke().map { it.issueId })

        // After this call the archive list is empty while the revoke list still holds issue 3, so
        // the call touches only issues with the given status.
        repository.updateIssuesStatus(EntitlementStatus.ARCHIVED.ordinal)

        assertEquals(emptyList<Int>(), repository.getIssuesForArchive().map { it.issueId })
        assertEquals(listOf(3), repository.getIssuesForRevoke().map { it.issueId })
    }

    @Test
    fun anArchiveChangeStaysUnsyncedUntilMarkedSynced() = runBlocking {
        repository.saveLibraryIssue(issue(1, EntitlementStatus.VALID, 100))

        // Returns the number of rows changed. It is 1 for publication 3 and 0 for publication 4,
        // which has no issue 1, so a wrong publication id changes nothing.
        assertEquals(1, repository.setArchived(publicationId = 3, issueId = 1, isArchived = true, isSynced = false))
        assertEquals(0, repository.setArchived(publicationId = 4, issueId = 1, isArchived = true, isSynced = false))
        repository.getIssue(issueId = 1, publicationId = 3)!!.let {
            assertTrue(it.isArchived)
            assertFalse(it.isSynced)
        }

        repository.setArchivedSynced(issueId = 1, publicationId = 3, isSynced = true)

        // setArchivedSynced flips only the synced flag and leaves the archived state set above.
        assertTrue(repository.getIssue(issueId = 1, publicationId = 3)!!.isSynced)
        assertTrue(repository.isIssueDownloaded(publicationId = 3, issueId = 1))
        // deleteAll returns true, and afterwards the issue no longer counts as downloaded.
        assertTrue(repository.deleteAll())
        assertFalse(repository.isIssueDownloaded(publicationId = 3, issueId = 1))
    }
}
