package com.calnovo.app.profile.preferences

import android.content.Context
import app.analytics.preferences.PreferencesAnalytics
import com.calnovo.app.profile.SignedInReader.Companion.silent
import com.calnovo.app.profile.preferences.download.presentation.DownloadPreferencesViewModel
import com.calnovo.app.profile.preferences.reader.presentation.ReaderPreferencesViewModel
import com.calnovo.app.profile.startStandInSdk
import com.calnovo.app.reader.SdkHostApplication
import com.calnovo.app.reader.data.CalnovoSdkRepository
import com.calnovo.app.reader.data.ReaderConfigurationRepositoryImpl2
import com.calnovo.sdk.fake
import com.calnovo.sdk.texttools.presentation.ReadMode
import config.AppConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import resources.ResourceProvider

/**
 * The download and reader preferences: a choice is kept for the next visit and handed at once to
 * the reader SDK.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SdkHostApplication::class)
class ReaderPreferencesTest {

    private val app = RuntimeEnvironment.getApplication() as SdkHostApplication
    private val applied = mutableListOf<String>()
    /**
     * The configured read modes from which the reader view model builds its options.
     */
    private val config = fake<AppConfig>("getReadModes" to { arrayOf("pdf", "html") })
    private val analytics = PreferencesAnalytics(silent())

    init {
        // Each setter records its first argument; the test compares the recorded lines in order.
        app.startStandInSdk(fake("deleteExpiredIssues" to {}), preferences = fake(
            "setDownloadUsingMobileData" to { applied += "mobile data ${it[0]}" },
            "setDefaultReaderMode" to { applied += "reader mode ${it[0]}" },
            "setShowThumbnailsBar" to { applied += "thumbnails ${it[0]}" },
        ))
    }

    private fun readerConfiguration() = ReaderConfigurationRepositoryImpl2(
        config, app.getSharedPreferences("reader-preferences", Context.MODE_PRIVATE), CalnovoSdkRepository()
    )

    private fun readerPreferences() =
        ReaderPreferencesViewModel(ResourceProvider(app.resources), config, readerConfiguration(), analytics)

    @Test
    fun downloadingOverMobileDataIsKeptAndApplied() {
        // Mobile-data downloads are off before any choice is made.
        assertEquals(false, DownloadPreferencesViewModel(readerConfiguration(), analytics).downloadUsingCellular)

        DownloadPreferencesViewModel(readerConfiguration(), analytics).onDownloadUsingCellularChange(true)

        assertEquals(true, DownloadPreferencesViewModel(readerConfiguration(), analytics).downloadUsingCellular)
        // Only the change was applied; the two reads did not call the SDK.
        assertEquals(listOf("mobile data true"), applied)
    }

    @Test
    fun readingModeAndThumbnailsAreKeptAndApplied() {
        // The default mode is PDF, and the options are keyed by the PDF and TEXT values.
        assertEquals(ReadMode.PDF.value, readerPreferences().readMode)
        assertEquals(setOf(ReadMode.PDF.value, ReadMode.TEXT.value), readerPreferences().readModeOptions.keys)

        readerPreferences().run {
            onReadModeOptionSelected(ReadMode.TEXT.value)
            onThumbnailNavigationChange(false)
        }

        assertEquals(ReadMode.TEXT.value, readerPreferences().readMode)
        assertEquals(false, readerPreferences().thumbnailNavigation)
        // The mode is recorded with ReadMode.TEXT's string form, not its value.
        assertEquals(listOf("reader mode ${ReadMode.TEXT}", "thumbnails false"), applied)
    }
}
