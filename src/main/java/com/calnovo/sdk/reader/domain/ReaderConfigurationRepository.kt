package com.calnovo.sdk.reader.domain

/** Which reader features the host has turned on. */
interface ReaderConfigurationRepository {

    fun isPdfReadingModeEnabled(): Boolean

    fun isTextReadingModeEnabled(): Boolean

    fun isBookmarksEnabled(): Boolean
}
