/*
 * Keeps the cellular-download flag as Compose state backed by the reader configuration, saves each
 * change to the repository, and reports the change and the screen view to analytics.
 */
package com.calnovo.app.profile.preferences.download.presentation

import app.analytics.preferences.PreferencesAnalytics
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import javax.inject.Inject
import reader.ReaderConfigurationRepository2

class DownloadPreferencesViewModel @Inject constructor(
    private val readerConfiguration: ReaderConfigurationRepository2,
    private val analytics: PreferencesAnalytics,
) : ViewModel() {

    /**
     * Read from the repository once, at construction; after that it changes only through
     * onDownloadUsingCellularChange, because the setter is private.
     */
    var downloadUsingCellular by mutableStateOf(readerConfiguration.canDownloadUsingCellular())
        private set

    /**
     * Runs once per view model instance, so the screen event is not sent again on recomposition.
     */
    init {
        analytics.trackDownloadPreferencesScreen()
    }

    fun onDownloadUsingCellularChange(value: Boolean) {
        // Saving before updating the state means the switch only shows a value that has already
        // been handed to the repository.
        readerConfiguration.saveDownloadUsingCellular(value)
        downloadUsingCellular = value
        analytics.trackDownloadUsingCellularChange(value)
    }
}
