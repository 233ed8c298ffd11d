/*
 * Holds the reader preference state that the screen shows. Two Compose state properties start from
 * the reader configuration repository. Allowed read modes come from app configuration and are
 * mapped to labels. Each handler saves to the repository before updating state, so the UI shows a
 * value only after it is saved, and thumbnail changes are also reported to analytics. The
 * screen-view event is tracked once per view model instance.
 */
package com.calnovo.app.profile.preferences.reader.presentation

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import app.analytics.preferences.PreferencesAnalytics
import reader.ReaderConfigurationRepository2
import resources.ResourceProvider
import com.dennis.theweek.us.R
import com.calnovo.sdk.texttools.presentation.ReadMode
import config.AppConfig
import javax.inject.Inject

class ReaderPreferencesViewModel @Inject constructor(
    private val resources: ResourceProvider,
    private val configuration: AppConfig,
    private val readerConfiguration: ReaderConfigurationRepository2,
    private val analytics: PreferencesAnalytics,
) : ViewModel() {
    /**
     * The private setter means only onThumbnailNavigationChange changes this value, which keeps it
     * in step with what was saved.
     */
    var thumbnailNavigation by mutableStateOf(readerConfiguration.shouldEnableThumbnailNavigation())
        private set
    var readMode by mutableStateOf(readerConfiguration.getDefaultReadingMode())

    // Maps each configured option key to its ReadMode value and display label
    val readModeOptions = configuration.getReadModes().associate {
        // Keys are matched against the raw configuration strings, so ["pdf", "html"] gives two
        // entries, while any other value, such as "epub", throws IllegalStateException while the
        // view model is being built.
        when(it) {
            PDF -> ReadMode.PDF.value to resources.getString(R.string.pdf_reading_mode)
            TEXT -> ReadMode.TEXT.value to resources.getString(R.string.text_reading_mode)
            else -> error("Invalid reading mode option")
        }
    }

    /**
     * Runs after the property initializers, so a failing readModeOptions build stops construction
     * before the screen event is tracked.
     */
    init {
        analytics.trackReaderPreferencesScreen()
    }

    fun onReadModeOptionSelected(mode: Int) {
        readerConfiguration.saveDefaultReadingMode(mode)
        readMode = mode
    }

    fun onThumbnailNavigationChange(enabled: Boolean) {
        readerConfiguration.saveEnableThumbnailNavigation(enabled)
        thumbnailNavigation = enabled

        // Tracked only after the value is saved and the state is updated.
        analytics.trackThumbnailNavigationChange(enabled)
    }

    companion object {
        const val PDF = "pdf"
        /**
         * The text option is matched by the configuration string "html", not "text".
         */
        const val TEXT = "html"
    }
}
