/*
 * Stores rows through a DatabaseHelper on the Robolectric application and reads them back through
 * its DAOs. One test checks that an issue read by id brings back its publication's fields. The
 * other checks that a page bookmark is found by the fingerprint setFingerprintByDefault gives it.
 * The helper is closed after each test.
 */
package com.calnovo.sdk.base.data.db

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.calnovo.sdk.base.presentation.utils.StringUtils
import com.calnovo.sdk.bookmarks.data.db.BookmarkPdfTable
import com.calnovo.sdk.downloader.data.db.IssuesTable
import com.calnovo.sdk.downloader.data.db.PublicationsTable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class DatabaseHelperTest {

    private val helper = DatabaseHelper(ApplicationProvider.getApplicationContext<Application>(), 7)

    @After
    fun close() {
        helper.close()
    }

    @Test
    fun anIssueIsStoredWithItsPublication() {
        val publication = PublicationsTable(12, "Weekly", true, true)
        // The publication is created first so that the issue row can refer to it.
        helper.publicationsDao.create(publication)
        helper.issuesDao.create(
            IssuesTable(34, 0, publication, "Issue 34", null, true, true, true, true, "dir", false, Date(5), 9L, null, 0)
        )

        val issue = helper.issuesDao.queryForId(34)

        assertEquals("Issue 34", issue.name)
        // The issue read back carries its publication's name, not only a reference to it.
        assertEquals("Weekly", issue.publication.name)
    }

    @Test
    fun aPageBookmarkIsFoundByTheFingerprintTheReaderGivesIt() {
        val bookmark = BookmarkPdfTable(12, 34, 3, "Weekly", "Issue 34", null, null, "iii", Date(5), 5L, null)
        bookmark.setFingerprintByDefault(7)
        helper.bookmarkPdfDao.create(bookmark)

        // The expected key is the MD5 of "5PDF7_12_34_3", pieced from numbers given to the row and
        // to setFingerprintByDefault.
        val found = helper.bookmarkPdfDao.queryForEq("fingerprint", StringUtils.convertToMD5("5PDF7_12_34_3")).single()

        assertEquals(3, found.pdfIndex)
        // A newly created page bookmark has status 1.
        assertEquals(1, found.status)
    }
}
