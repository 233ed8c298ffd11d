/*
 * Stores the reader preferences in SharedPreferences, and each of the four save methods also
 * passes the new value to calnovoSdkRepository. Reads fall back to defaults when nothing is
 * stored: thumbnail navigation on, cellular downloads off, auto-delete NEVER, and a reading mode
 * taken from the first configured read mode. cleanUpPreferences resets only the reading mode.
 */
package com.calnovo.app.reader.data

import android.content.SharedPreferences
import com.calnovo.sdk.texttools.presentation.AutoDeleteMode
import com.calnovo.sdk.texttools.presentation.ReadMode
import com.calnovo.sdk.texttools.presentation.getReadMode
import config.AppConfig
import reader.ReaderConfigurationRepository2

import app.ui.util.PreferencesHelper

class ReaderConfigurationRepositoryImpl2(
    private val configurationRepository: AppConfig,
    private val sharedPreferences: SharedPreferences,
    private val calnovoSdkRepository: CalnovoSdkRepository
) : ReaderConfigurationRepository2 {

    override fun saveEnableThumbnailNavigation(
        enableThumbnailNavigation: Boolean
    ) {
        PreferencesHelper.putBoolean(
            sharedPreferences,
            KEY_ENABLE_THUBMNAIL_NAVIGATION,
            enableThumbnailNavigation
        )
        calnovoSdkRepository.showThumbnailNavigation(enableThumbnailNavigation)
    }

    override fun canDownloadUsingCellular(): Boolean =
        sharedPreferences.getBoolean(KEY_DOWNLOAD_USING_CELLULAR, false)

    override fun saveDownloadUsingCellular(canDownloadUsingCellular: Boolean) {
        PreferencesHelper.putBoolean(
            sharedPreferences,
            KEY_DOWNLOAD_USING_CELLULAR,
            canDownloadUsingCellular
        )
        calnovoSdkRepository.setAllowMobileDataDownloads(canDownloadUsingCellular)
    }

    override fun shouldEnableThumbnailNavigation(): Boolean =
        sharedPreferences.getBoolean(KEY_ENABLE_THUBMNAIL_NAVIGATION, true)

    /**
     * Expects at least one configured read mode; e.g. ["pdf", "text"] gives PDF.value and ["text"]
     * gives TEXT.value, but any stored int overrides either.
     */
    override fun getDefaultReadingMode(): Int {
        val defaultValue = if (
            configurationRepository.getReadModes().get(0)
            == MODE_PDF
        ) {
            ReadMode.PDF.value
        } else {
            ReadMode.TEXT.value
        }
        return sharedPreferences.getInt(KEY_DEFAULT_READING_MODE, defaultValue)
    }

    /**
     * Converts the stored or default int into the SDK's ReadMode.
     */
    override fun getDefaultReadingModeForReaderSDK(): ReadMode =
        getReadMode(getDefaultReadingMode())

    override fun saveDefaultReadingMode(mode: Int) {
        PreferencesHelper.putInt(sharedPreferences, KEY_DEFAULT_READING_MODE, mode)
        calnovoSdkRepository.setDefaultReaderMode(mode)
    }

    override fun getAutoDeleteMode(): AutoDeleteMode {
        val savedAutoDeleteModeKey =
            sharedPreferences.getString(KEY_AUTO_DELETE_MODE, AutoDeleteMode.NEVER.name)

        // Matches the stored name against the enum constants; a name that matches none makes first
        // throw NoSuchElementException.
        return AutoDeleteMode.values().first { it.name == savedAutoDeleteModeKey }
    }

    override fun saveDefaultAutoDeleteMode(autoDeleteMode: AutoDeleteMode) {
        PreferencesHelper.putString(sharedPreferences, KEY_AUTO_DELETE_MODE, autoDeleteMode.name)
        calnovoSdkRepository.setDefaultAutoDeleteMode(autoDeleteMode)
    }

    /**
     * Removing the key first makes getDefaultReadingMode fall back to the config-derived value,
     * which is then saved and pushed to the SDK; it always returns true.
     */
    override fun cleanUpPreferences(): Boolean {
        PreferencesHelper.remove(sharedPreferences, KEY_DEFAULT_READING_MODE)
        reinitializeDefaultReadingMode()
        return true
    }

    private fun reinitializeDefaultReadingMode() {
        saveDefaultReadingMode(getDefaultReadingMode())
    }

    companion object {
        private const val KEY_ENABLE_THUBMNAIL_NAVIGATION = "KEY_ENABLE_THUBMNAIL_NAVIGATION"
        private const val KEY_DEFAULT_READING_MODE = "KEY_DEFAULT_READING_MODE"
        private const val KEY_DOWNLOAD_USING_CELLULAR = "KEY_DOWNLOAD_USING_CELLULAR"
        private const val KEY_AUTO_DELETE_MODE = "KEY_AUTO_DELETE_MODE"
        /**
         * Compared only with the first entry of getReadModes().
         */
        private const val MODE_PDF = "pdf"
    }
}
