/*
 * Checks that DownloaderLauncherImpl hands a registered listener and a new download to
 * DownloaderService once the service is bound. Robolectric's shadow application is told to answer
 * a bind to DownloaderService with the service's LocalBinder. The service's presenter is a fake
 * that records what onRegisterListener and onAddNewDownload receive. Both calls arrive after the
 * main looper is idled, in the order the launcher was called.
 */
package com.calnovo.sdk.downloader

import android.app.Application
import android.content.ComponentName
import androidx.test.core.app.ApplicationProvider
import com.calnovo.sdk.downloader.presentation.DownloaderLauncherImpl
import com.calnovo.sdk.downloader.presentation.DownloaderListener
import com.calnovo.sdk.downloader.presentation.DownloaderService
import com.calnovo.sdk.downloader.presentation.DownloaderServiceContract
import com.calnovo.sdk.downloader.presentation.model.DownloadIssueRequest
import com.calnovo.sdk.fake
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class DownloaderLauncherTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()
    private val received = mutableListOf<Any>()
    /**
     * A service instance built directly rather than started by the system; only its presenter is
     * replaced.
     */
    private val service = DownloaderService().apply {
        presenter = fake<DownloaderServiceContract.UserActionsListener>(
            "onAddNewDownload" to { args -> received += args[0]!! },
            "onRegisterListener" to { args -> received += args[0]!! }
        )
    }
    private val launcher = DownloaderLauncherImpl(application)

    private val request = DownloadIssueRequest(
        12, "Weekly", 34, 34, "No. 34", "https://cdn.example/34.jpg", null, true, false, true, true,
        false, 5L, 2, emptyList(), emptyList(), emptyList(), null
    )

    @Test
    fun aNewDownloadAndAListenerReachTheServiceOnceItIsBound() {
        // Set before the launcher is used, so its bind is answered with this binder.
        shadowOf(application).setComponentNameAndServiceForBindService(
            ComponentName(application, DownloaderService::class.java), service.LocalBinder()
        )
        val listener = fake<DownloaderListener>()

        launcher.registerListener(listener)
        launcher.addDownload(request)
        // Robolectric delivers the service connection on the main looper; idling it runs the
        // deliveries before the assertion.
        ShadowLooper.idleMainLooper()

        // The listener comes first, then the request, matching the call order above.
        assertEquals(listOf<Any>(listener, request), received)
    }
}
