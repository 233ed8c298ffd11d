/*
 * Resolves an ad's landscape file from its database row and the file system, and reads the reader
 * theme from user preferences.
 */
package com.calnovo.sdk.story.domain

import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.sdk.base.data.db.DatabaseRepository
import com.calnovo.sdk.configuration.domain.UserRepository
import com.calnovo.sdk.filesystem.FileSystemRepository
import com.calnovo.sdk.story.presentation.model.StoryAdViewItem
import com.calnovo.sdk.texttools.presentation.ReaderTheme
import com.calnovo.sdk.texttools.presentation.getReaderTheme
import java.io.File
import javax.inject.Inject

class StoryAdViewInteractor @Inject constructor(
    private val databaseRepository: DatabaseRepository,
    private val fileSystemRepository: FileSystemRepository,
    private val userRepository: UserRepository
) {

    @Throws(CalnovoErrorType.ContentError::class)
    suspend fun getAdFile(item: StoryAdViewItem): File {
        // The ad row comes from item.dbAdId, and its landscapeFile name is resolved under the
        // item's publication and issue.
        val adsTable = databaseRepository.getAdById(item.dbAdId)
        val filename = adsTable.landscapeFile
        val file = fileSystemRepository.getAdsFile(item.publicationId, item.issueId, filename)

        // A missing file is reported as a ContentError that carries the absolute path that was
        // checked.
        if (!file.exists()) {
            throw CalnovoErrorType.ContentError("Unable to get file: ${file.absolutePath}")
        }

        return file
    }

    /**
     * Converts the stored preference value into a ReaderTheme through getReaderTheme.
     */
    fun getReaderThemeFromPreferences(): ReaderTheme = getReaderTheme(userRepository.getReaderTheme())
}
