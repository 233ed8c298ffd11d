/*
 * Maps the user's stored reader settings to theme values and builds the navigation help options
 * that reader configuration allows. Each theme check reads the stored value again, and brightness
 * and font size are passed straight from the user repository.
 */
package com.calnovo.sdk.reader.domain

import com.calnovo.sdk.configuration.domain.UserRepository
import com.calnovo.sdk.texttools.presentation.ReaderTheme
import javax.inject.Inject

class ReaderCustomizationInteractor @Inject constructor(
    private val userRepository: UserRepository,
    private val readerConfigurationRepository: ReaderConfigurationRepository
) {

    /**
     * Any stored value other than sepia, grey or dark, including an unknown one, falls back to
     * LIGHT.
     */
    fun getCurrentTheme(): ReaderTheme =
        when (userRepository.getReaderTheme()) {
            ReaderTheme.SEPIA.value -> ReaderTheme.SEPIA
            ReaderTheme.GREY.value -> ReaderTheme.GREY
            ReaderTheme.DARK.value -> ReaderTheme.DARK
            else -> ReaderTheme.LIGHT
        }

    /**
     * The order is fixed: TAP_ON, then BOOKMARK if bookmarks are on, then TEXT_TOOLS. SWIPE and
     * CONTENT_OVERVIEW follow when text reading mode is on, and TEXT_MODE and PDF_MODE only when
     * both text and PDF modes are on. Example: with bookmarks off, text mode on and PDF mode off,
     * the list is TAP_ON, TEXT_TOOLS, SWIPE, CONTENT_OVERVIEW.
     */
    fun getHowToNavigateOptions(): List<HowToNavigateOption> {
        val items = mutableListOf<HowToNavigateOption>()
        with(items) {
            add(HowToNavigateOption.TAP_ON)
            if (readerConfigurationRepository.isBookmarksEnabled()) {
                add(HowToNavigateOption.BOOKMARK)
            }
            add(HowToNavigateOption.TEXT_TOOLS)
            if (readerConfigurationRepository.isTextReadingModeEnabled()) {
                add(HowToNavigateOption.SWIPE)
                add(HowToNavigateOption.CONTENT_OVERVIEW)
                if (readerConfigurationRepository.isPdfReadingModeEnabled()) {
                    add(HowToNavigateOption.TEXT_MODE)
                    add(HowToNavigateOption.PDF_MODE)
                }
            }
        }
        return items
    }

    fun getCurrentBrightness() = userRepository.getReaderScreenBrightness()

    fun getCurrentFontSize() = userRepository.getReaderFontSize()

    fun isReaderSepiaThemeSelected() =
        userRepository.getReaderTheme() == ReaderTheme.SEPIA.value

    fun isReaderGreyThemeSelected() =
        userRepository.getReaderTheme() == ReaderTheme.GREY.value

    fun isReaderDarkThemeSelected() =
        userRepository.getReaderTheme() == ReaderTheme.DARK.value

    /**
     * Unlike getCurrentTheme, this returns false for an unknown stored value, even though that
     * value shows as LIGHT.
     */
    fun isReaderLightThemeSelected() =
        userRepository.getReaderTheme() == ReaderTheme.LIGHT.value

    enum class HowToNavigateOption {
        TAP_ON,
        SWIPE,
        PDF_MODE,
        TEXT_MODE,
        TEXT_TOOLS,
        BOOKMARK,
        CONTENT_OVERVIEW
    }
}
