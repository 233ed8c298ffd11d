package reader

import com.calnovo.sdk.texttools.presentation.AutoDeleteMode
import com.calnovo.sdk.texttools.presentation.ReadMode

/**
 * The app's reader settings, kept by the app and handed to the reader SDK as they change.
 */
interface ReaderConfigurationRepository2 {

    fun saveEnableThumbnailNavigation(enableThumbnailNavigation: Boolean)

    fun shouldEnableThumbnailNavigation(): Boolean

    fun canDownloadUsingCellular(): Boolean

    fun saveDownloadUsingCellular(canDownloadUsingCellular: Boolean)

    /** A ReadMode value. */
    fun getDefaultReadingMode(): Int

    fun getDefaultReadingModeForReaderSDK(): ReadMode

    fun saveDefaultReadingMode(mode: Int)

    fun getAutoDeleteMode(): AutoDeleteMode

    fun saveDefaultAutoDeleteMode(autoDeleteMode: AutoDeleteMode)

    /** Puts the default reading mode back to the configured one. */
    fun cleanUpPreferences(): Boolean
}
