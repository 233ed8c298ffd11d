/*
 * Checks when DownloadServiceInteractor lets downloads start. It uses a TestConnectivity on mobile
 * data and a launcher fake that records resume and stop calls. startDownloader returns false and
 * leaves the launcher alone until mobile-data downloads are allowed, then returns true and
 * resumes. Off mobile data it returns true and resumes straight away. checkDownloadAllowed throws
 * one error for the mobile-data wait and a different one when there is no connection.
 */
package com.calnovo.sdk.downloader

import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.sdk.downloader.presentation.DownloaderLauncher
import com.calnovo.sdk.fake
import com.calnovo.sdk.reader.domain.ReaderConfigurationRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class DownloadServiceInteractorTest {

    private val orders = mutableListOf<String>()
    private val launcher: DownloaderLauncher = fake(
        "resume" to { orders += "resume" },
        "stop" to { orders += "stop" }
    )
    private val connectivity = TestConnectivity(mobile = true)
    private val interactor = DownloadServiceInteractor(
        connectivity,
        launcher,
        fake<ReaderConfigurationRepository>(
            "isPdfReadingModeEnabled" to { true },
            "isTextReadingModeEnabled" to { true }
        )
    )

    @Test
    fun downloadsWaitOnMobileDataUntilTheUserAllowsIt() {
        // On mobile data without permission, nothing is resumed.
        assertFalse(interactor.startDownloader())
        assertTrue(orders.isEmpty())

        connectivity.setDownloadUsingMobileDataAllowed(true)

        assertTrue(interactor.startDownloader())
        assertEquals(listOf("resume"), orders)
    }

    @Test(expected = CalnovoErrorType.MobileDataDownloadNotAllowed::class)
    fun theWaitOnMobileDataIsReportedAsSuch() {
        // Still on mobile data, with no permission given.
        interactor.checkDownloadAllowed()
    }

    @Test(expected = CalnovoErrorType.NetworkError::class)
    fun withoutAConnectionTheWaitIsANetworkError() {
        // Once offline, the error is NetworkError rather than the mobile-data one.
        connectivity.connected = false
        interactor.checkDownloadAllowed()
    }

    @Test
    fun downloadsRunOnWifiWithoutAsking() {
        // Off mobile data, no permission is needed.
        connectivity.mobile = false

        assertTrue(interactor.startDownloader())
        assertEquals(listOf("resume"), orders)
    }
}
