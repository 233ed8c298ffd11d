package com.calnovo.styles

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * This local has no default, so reading it outside ReaderTheme throws.
 */
val LocalReaderColors = staticCompositionLocalOf<ReaderColors> { error("ReaderTheme must be provided") }

/**
 * Reader chrome colors plus a Colors palette, each held in its own snapshot state. A composable
 * that reads one recomposes when it is set.
 */
class ReaderColors(
    colors: Colors,
    topBar: Color,
    bottomBar: Color,
    bottomSheet: Color,
    tocBackground: Color,
    divider: Color,
) {
    var colors by mutableStateOf(colors)
    var topBar by mutableStateOf(topBar)
    var bottomBar by mutableStateOf(bottomBar)
    var bottomSheet by mutableStateOf(bottomSheet)
    var tocBackground by mutableStateOf(tocBackground)
    var divider by mutableStateOf(divider)

    /** The page behind the reader's sheets. */
    val background: Color get() = colors.background
    /** The bars' surface. */
    val surface: Color get() = colors.surface
    /** What the progress bar runs over: the bottom bar it sits on. */
    val backgroundBase: Color get() = bottomBar

    /**
     * The result gets new state holders for its chrome colors. The default calnovoColors is the same
     * Colors object as this one, so setters on that palette show through both.
     */
    fun copy(
        calnovoColors: Colors = colors,
        topBar: Color = this.topBar,
        bottomBar: Color = this.bottomBar,
        bottomSheet: Color = this.bottomSheet,
        tocBackground: Color = this.tocBackground,
        divider: Color = this.divider
    ): ReaderColors = ReaderColors(
        calnovoColors,
        topBar,
        bottomBar,
        bottomSheet,
        tocBackground,
        divider
    )

    /**
     * Updates this instance in place, so holders of it keep their reference. The Colors object is
     * taken from other by reference, not copied.
     */
    fun copyFrom(other: ReaderColors) {
        colors = other.colors
        topBar = other.topBar
        bottomBar = other.bottomBar
        bottomSheet = other.bottomSheet
        tocBackground = other.tocBackground
        divider = other.divider
    }

    companion object {
        /**
         * Needs a composition and returns whatever LocalReaderColors holds there.
         */
        val current: ReaderColors
            @Composable
            @ReadOnlyComposable
            get() = LocalReaderColors.current
    }
}
