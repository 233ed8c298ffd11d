/*
 * Runs a MultipleDownloadManager for publication 12, issue 34 against a local FileServer that
 * holds one PDF page and its thumbnail. The fake database records every completed row and every
 * cleanup call, and the callback records each notification as a string, so the tests can assert
 * both the order of events and the side effects. The queues belong to the test instance and are
 * shared by every manager it builds, so a later start picks up the items an earlier failed run
 * left queued. The thumbnail path is marked slow, and the tests count down server.release to let
 * it through.
 */
package com.calnovo.sdk.downloader

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.sdk.base.data.db.DatabaseRepository
import com.calnovo.sdk.downloader.data.db.DownloadMetadataTable
import com.calnovo.sdk.downloader.domain.DownloadIssueKey
import com.calnovo.sdk.downloader.domain.model.ConcurrentDownloadQueues
import com.calnovo.sdk.fake
import com.calnovo.sdk.filesystem.FileSystemRepositoryImpl
import java.io.File
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MultipleDownloadManagerTest {

    private val files = FileSystemRepositoryImpl(ApplicationProvider.getApplicationContext<Application>())
    private val page = "%PDF-1.4 page one".toByteArray()
    /**
     * The thumbnail body is 40,000 bytes whose values wrap around the byte range, and it is
     * compared byte for byte after download.
     */
    private val thumb = ByteArray(40_000) { it.toByte() }
    private val server = FileServer(
        mapOf("/files/page-1.pdf" to page, "/files/thumb-1.jpg" to thumb),
        slow = setOf("/files/thumb-1.jpg")
    )
    private val connectivity = TestConnectivity()
    /**
     * Every row passed to updateDownloadMetadataTable is collected here, so the tests can check
     * which items were marked done.
     */
    private val completedRows = mutableListOf<DownloadMetadataTable>()
    /**
     * Each cleanup call is logged as "kind publication/issue", so both the order of calls and
     * their keys can be asserted.
     */
    private val finished = mutableListOf<String>()
    /**
     * callInTransaction runs its Callable at once on the calling thread. removeDownloads answers
     * 2, deletePriorityDownload answers true, and both append to finished.
     */
    private val database: DatabaseRepository = fake(
        "updateDownloadMetadataTable" to { args -> completedRows.add(args[0] as DownloadMetadataTable) },
        "callInTransaction" to { args -> (args[0] as Callable<*>).call() },
        "removeDownloads" to { args -> finished.add("downloads ${args[0]}/${args[1]}"); 2 },
        "deletePriorityDownload" to { args -> finished.add("priority ${args[0]}/${args[1]}"); true }
    )
    private val events = mutableListOf<String>()
    private val callback = object : MultipleDownloadManagerCallback {
        override fun notifyIssueStarted(downloadIssueKey: DownloadIssueKey) { events += "started" }
        override fun notifyItemDownloaded(downloadMetadataTable: DownloadMetadataTable) {
            events += "downloaded type ${downloadMetadataTable.type}"
        }
        override fun notifyIssueCompleted(downloadIssueKey: DownloadIssueKey) { events += "completed" }
        override fun notifyIssueStopped(downloadIssueKey: DownloadIssueKey) { events += "stopped" }
        override fun notifyIssueError(downloadIssueKey: DownloadIssueKey, e: Exception) {
            events += "error ${e.javaClass.simpleName}"
        }
    }
    /**
     * The issue's folder tree is created before the items are queued. Both items use index 0, for
     * page one's PDF path and its thumbnail path.
     */
    private val queues = ConcurrentDownloadQueues().apply {
        files.createIssueStructure(12, 34, emptyList())
        addAllPdfItems(
            listOf(
                row("/files/page-1.pdf", files.getPdfFile(12, 34, 0), DownloadMetadataTable.PDF),
                row("/files/thumb-1.jpg", files.getPdfThumbFile(12, 34, 0), DownloadMetadataTable.PDF_THUMB)
            )
        )
    }

    /**
     * Every row is for publication 12, issue 34, with the server's URL for the path and the local
     * target path.
     */
    private fun row(path: String, target: File, type: Int) =
        DownloadMetadataTable(12, 34, server.url(path), target.path, null, null, 0, type)

    /**
     * Each call builds a new manager that shares files, database, connectivity, queues and
     * callback with the test.
     */
    private fun manager() = MultipleDownloadManager(
        DownloadIssueKey(12, 34), files, database, connectivity, Downloader(), queues, callback
    )

    @After
    fun stopServer() = server.stop()

    @Test
    fun anIssueIsStoredFromTheServerReportedDownloadedAndDeleted() {
        // Releasing before start lets the slow thumbnail finish, so the blocking start returns
        // only after both items are done.
        server.release.countDown()

        manager().start()

        assertArrayEquals(page, files.getPdfFile(12, 34, 0).readBytes())
        assertArrayEquals(thumb, files.getPdfThumbFile(12, 34, 0).readBytes())
        // The two items can finish in either order, so only the two middle events are sorted
        // before comparing.
        assertEquals(listOf("started", "downloaded type 0", "downloaded type 1", "completed"),
            listOf(events.first()) + events.subList(1, 3).sorted() + events.last())
        assertTrue(completedRows.size == 2 && completedRows.all { it.isCompleted })
        // Cleanup runs once, removing the downloads before the priority entry, both keyed 12/34.
        assertEquals(listOf("downloads 12/34", "priority 12/34"), finished)

        // deleteIssue removes the issue's whole directory, not only the files in it.
        files.deleteIssue(12, 34)
        assertFalse(files.getIssueDir(12, 34).exists())
    }

    @Test
    fun aCancelledDownloadLeavesNoPartialFileAndStaysPending() {
        val manager = manager()
        // start runs on its own thread because it blocks while the slow file waits on release.
        val worker = Thread { manager.start() }.apply { start() }
        // Waiting for the first part means the shutdown arrives while the thumbnail is only partly
        // sent.
        assertTrue(server.firstPartSent.await(10, TimeUnit.SECONDS))

        // shutdown comes before release, so the manager is already stopping when the server
        // resumes. join waits at most ten seconds.
        manager.shutdown()
        server.release.countDown()
        worker.join(10_000)

        assertEquals("stopped", events.last())
        assertFalse("completed" in events)
        val thumbFile = files.getPdfThumbFile(12, 34, 0)
        // Neither the thumbnail nor any other file may remain in its folder after the cancel.
        assertFalse(thumbFile.exists())
        assertTrue(thumbFile.parentFile!!.list()!!.isEmpty())
        // Not marked completed, the slow file stays pending for the engine's next run.
        assertFalse(completedRows.any { it.type == DownloadMetadataTable.PDF_THUMB })
        // A stopped issue triggers neither cleanup call.
        assertTrue(finished.isEmpty())
    }

    @Test
    fun aDownloadWaitsOnMobileDataUntilItIsAllowed() {
        server.release.countDown()
        // The device is on mobile data and the allowance keeps its default of false.
        connectivity.mobile = true

        manager().start()

        // The refusal is reported straight after "started" and before any request, so both items
        // stay queued.
        assertEquals(listOf("started", "error ${CalnovoErrorType.MobileDataDownloadNotAllowed::class.java.simpleName}"), events)
        assertTrue(server.requested.isEmpty())
        assertEquals(2, queues.size())

        // After mobile data is allowed, a new manager over the same queues downloads the items the
        // refused run left behind.
        connectivity.setDownloadUsingMobileDataAllowed(true)
        manager().start()

        assertEquals("completed", events.last())
        assertArrayEquals(page, files.getPdfFile(12, 34, 0).readBytes())
    }

    @Test
    fun aLostConnectionIsANetworkError() {
        // With no connection, the run ends in a NetworkError and both items remain queued.
        connectivity.connected = false

        manager().start()

        assertEquals("error NetworkError", events.last())
        assertEquals(2, queues.size())
    }
}
