/*
 * Runs a DownloaderEngine over a real database and file system. It checks that prioritizing a page
 * that nothing stored refers to still lets the engine finish. The status callback counts a latch
 * down on onFinished, and the test waits up to ten seconds for that. After the run no priority
 * downloads remain counted. The engine is stopped before the database helper it works through is
 * closed.
 */
package com.calnovo.sdk.downloader

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.calnovo.sdk.base.data.db.DatabaseHelper
import com.calnovo.sdk.base.data.db.DatabaseRepositoryImpl
import com.calnovo.sdk.downloader.domain.DownloaderInteractor
import com.calnovo.sdk.fake
import com.calnovo.sdk.filesystem.FileSystemRepositoryImpl
import com.calnovo.sdk.reader.domain.ReaderSearchRepository
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DownloaderEngineTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val helper = DatabaseHelper(app, 7)
    private val database = DatabaseRepositoryImpl(helper)
    private val engine = DownloaderEngine(database, TestConnectivity(), FileSystemRepositoryImpl(app), fake<ReaderSearchRepository>())
    private val downloads = DownloaderInteractor(engine, database)

    @After
    fun close() {
        engine.stopEngine()
        helper.close()
    }

    @Test
    fun aPageTurnedInAnIssueWithNothingLeftToFetchLetsTheDownloaderFinish() {
        val finished = CountDownLatch(1)
        // The only callback answered is onFinished, which releases the waiting test.
        downloads.setStatusCallback(fake<DownloaderStatusCallback>("onFinished" to { finished.countDown() }))

        // The ids 12, 34 and 3 match nothing stored in this fresh database.
        downloads.prioritizePdfDownload(12, 34, 3)
        downloads.startDownloads()

        assertTrue("the downloader finished", finished.await(10, TimeUnit.SECONDS))
        // The prioritized request is not left in the priority count.
        assertEquals(0L, database.getPriorityDownloadsCount())
    }
}
