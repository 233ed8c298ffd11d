/*
 * Maps stored preference values to reader types: float percentages to font sizes, ordinals to read
 * modes and themes, and a theme to a Compose color set. getReaderColors seeds a Compose state with
 * the theme from the repository's current ordinal. It then keeps that state updated by collecting
 * the flow in the view model's scope, so the state follows changes until the view model is
 * cleared.
 */
package com.calnovo.sdk.texttools.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnovo.sdk.configuration.domain.UserRepository
import com.calnovo.styles.ReaderTheme as ReaderColorTheme
import com.calnovo.styles.ReaderColors
import com.calnovo.styles.getDark
import com.calnovo.styles.getGray
import com.calnovo.styles.getLight
import com.calnovo.styles.getSepia
import kotlinx.coroutines.launch

/**
 * Returns the [ReaderFontSize] whose value equals [percentage], or [ReaderFontSize.S6] when none matches.
 */
internal fun getReaderFontSize(percentage: Float): ReaderFontSize {
    // Comparison is exact float equality, so a stored value with any rounding drift from its
    // constant matches none of them.
    if (percentage == ReaderFontSize.S1.value) {
        return ReaderFontSize.S1
    }
    if (percentage == ReaderFontSize.S2.value) {
        return ReaderFontSize.S2
    }
    if (percentage == ReaderFontSize.S3.value) {
        return ReaderFontSize.S3
    }
    if (percentage == ReaderFontSize.S4.value) {
        return ReaderFontSize.S4
    }
    if (percentage == ReaderFontSize.S5.value) {
        return ReaderFontSize.S5
    }
    if (percentage == ReaderFontSize.S6.value) {
        return ReaderFontSize.S6
    }
    if (percentage == ReaderFontSize.S7.value) {
        return ReaderFontSize.S7
    }
    if (percentage == ReaderFontSize.S8.value) {
        return ReaderFontSize.S8
    }
    if (percentage == ReaderFontSize.S9.value) {
        return ReaderFontSize.S9
    }
    if (percentage == ReaderFontSize.S10.value) {
        return ReaderFontSize.S10
    }

    return if (percentage == ReaderFontSize.S11.value) {
        ReaderFontSize.S11
    } else ReaderFontSize.S6
}

@Composable
internal fun ReaderTheme(
    theme: ReaderTheme,
    content: @Composable () -> Unit
) {
    // As an expression without else, this when must cover every ReaderTheme value, so a new theme
    // fails compilation here until it has a color set.
    val readerColors = when (theme) {
        ReaderTheme.LIGHT -> ReaderColors.getLight()
        ReaderTheme.SEPIA -> ReaderColors.getSepia()
        ReaderTheme.GREY -> ReaderColors.getGray()
        ReaderTheme.DARK -> ReaderColors.getDark()
    }
    ReaderColorTheme(colors = readerColors, content = content)
}

internal fun ViewModel.getReaderColors(userRepository: UserRepository): State<ReaderTheme> {
    val readerThemeFlow = userRepository.readerThemeFlow
    // Reading the current value first gives the state a theme at once, before the coroutine
    // collects anything; an ordinal outside the enum range throws ArrayIndexOutOfBoundsException.
    val currentTheme = getReaderTheme(readerThemeFlow.value)
    val currentReaderColors = mutableStateOf(currentTheme)
    // Collection lasts until viewModelScope is cancelled, and each emitted ordinal is converted
    // and written to the same state by ReaderThemeCollector.
    viewModelScope.launch {
        readerThemeFlow.collect(ReaderThemeCollector(currentReaderColors))
    }
    return currentReaderColors
}

/**
 * Plain ordinal lookup: 0 gives the first declared constant, and an out-of-range ordinal throws
 * ArrayIndexOutOfBoundsException.
 */
fun getReadMode(readModeOrdinal: Int) = ReadMode.values()[readModeOrdinal]

fun getReaderTheme(themeOrdinal: Int) = ReaderTheme.values()[themeOrdinal]
