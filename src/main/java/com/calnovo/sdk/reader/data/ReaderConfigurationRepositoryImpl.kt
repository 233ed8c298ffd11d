package com.calnovo.sdk.reader.data

import com.calnovo.sdk.CalnovoPro
import com.calnovo.sdk.reader.domain.ReaderConfigurationRepository
import javax.inject.Inject

/**
 * Reads the SDK's preferences at each call, so changes the host makes after start apply at once.
 */
class ReaderConfigurationRepositoryImpl @Inject constructor() : ReaderConfigurationRepository {

    private val preferences
        get() = CalnovoPro.sdk().preferences

    override fun isPdfReadingModeEnabled(): Boolean = preferences.isPdfModeEnabled

    override fun isTextReadingModeEnabled(): Boolean = preferences.isTextModeEnabled

    override fun isBookmarksEnabled(): Boolean = preferences.isBookmarkEnabled
}
