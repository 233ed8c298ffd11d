package com.calnovo.sdk.article.domain

import com.calnovo.sdk.configuration.domain.UserRepository
import com.calnovo.sdk.filesystem.FileSystemRepository
import com.calnovo.sdk.texttools.presentation.ReaderFontSize
import com.calnovo.sdk.texttools.presentation.ReaderTheme
import com.calnovo.sdk.texttools.presentation.getReaderFontSize
import com.calnovo.sdk.texttools.presentation.getReaderTheme

/** The article reader's text settings, shared with the issue reader, and its cached pages. */
class ArticleReaderInteractor(
    private val userRepository: UserRepository,
    private val fileSystemRepository: FileSystemRepository
) {

    fun saveFontSizeOnPreferences(fontSize: ReaderFontSize) = userRepository.setReaderFontSize(fontSize.value)
    fun getFontSizeFromPreferences(): ReaderFontSize =
        getReaderFontSize(userRepository.getReaderFontSize())

    fun saveReaderThemeOnPreferences(theme: ReaderTheme) = userRepository.setReaderTheme(theme.value)
    fun getReaderThemeFromPreferences(): ReaderTheme =
        getReaderTheme(userRepository.getReaderTheme())

    fun saveScreenBrightnessOnPreferences(screenBrightness: Int) =
        userRepository.setReaderScreenBrightness(screenBrightness)

    fun getReaderScreenBrightnessFromPreferences(): Int = userRepository.getReaderScreenBrightness()

    /**
     * Drops the preview pages written while the reader was open. Whole articles stay with their
     * issue's files.
     */
    fun deleteArticle() {
        fileSystemRepository.getPreviewArticleFile(0, 0).parentFile?.deleteRecursively()
    }
}
