package com.calnovo.sdk.coverimage.domain

import com.calnovo.sdk.configuration.domain.UserRepository
import com.calnovo.sdk.texttools.presentation.ReaderTheme
import com.calnovo.sdk.texttools.presentation.getReaderTheme
import java.io.File
import javax.inject.Inject

/** Where the cover page reads its image from, and the reader's theme it is shown in. */
class CoverImageInteractor @Inject constructor(
    private val userRepository: UserRepository
) {

    fun getReaderThemeFromPreferences(): ReaderTheme = getReaderTheme(userRepository.getReaderTheme())

    /** The downloaded cover when it is on disk, else its web address. */
    fun getCoverSource(localPath: String, remoteUrl: String): String =
        if (localPath.isNotEmpty() && File(localPath).exists()) localPath else remoteUrl
}
