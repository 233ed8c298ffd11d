package com.calnovo.styles

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color

/**
 * Reader chrome colors plus a Colors palette, each held in its own snapshot state. A composable
 * that reads a getter recomposes when the matching setter runs.
 */
class ReaderColors(
    colors: Colors,
    topBar: Color,
    bottomBar: Color,
    bottomSheet: Color,
    tocBackground: Color,
    divider: Color,
) {
    private val colors = mutableStateOf(colors)
    private val topBar = mutableStateOf(topBar)
    private val bottomBar = mutableStateOf(bottomBar)
    private val bottomSheet = mutableStateOf(bottomSheet)
    private val tocBackground = mutableStateOf(tocBackground)
    private val divider = mutableStateOf(divider)

    /**
     * The result gets new state holders for its chrome colors. The default calnovoColors is the same
     * Colors object as this one, so setters on that palette show through both.
     */
    fun copy(
        calnovoColors: Colors = getColors(),
        topBar: Color = getTopBar(),
        bottomBar: Color = getBottomBar(),
        bottomSheet: Color = getBottomSheet(),
        tocBackground: Color = getTocBackground(),
        divider: Color =  getDivider()
    ): ReaderColors = ReaderColors(
        calnovoColors,
        topBar,
        bottomBar,
        bottomSheet,
        tocBackground,
        divider
    )

    fun getColors(): Colors = colors.value
    fun getTopBar(): Color = topBar.value
    fun getBottomBar(): Color = bottomBar.value
    fun getBottomSheet(): Color = bottomSheet.value
    fun getTocBackground(): Color = tocBackground.value
    fun getDivider(): Color = divider.value

    fun setColors(value: Colors) {
        colors.value = value
    }

    fun setTopBar(value: Color) {
        topBar.value = value
    }

    fun setBottomBar(value: Color) {
        bottomBar.value = value
    }

    fun setBottomSheet(value: Color) {
        bottomSheet.value = value
    }

    fun setTocBackground(value: Color) {
        tocBackground.value = value
    }

    fun setDivider(value: Color) {
        divider.value = value
    }

    /**
     * Updates this instance in place, so holders of it keep their reference. The Colors object is
     * taken from other by reference, not copied.
     */
    fun copyFrom(other: ReaderColors) {
        setColors(other.getColors())
        setTopBar(other.getTopBar())
        setBottomBar(other.getBottomBar())
        setBottomSheet(other.getBottomSheet())
        setTocBackground(other.getTocBackground())
        setDivider(other.getDivider())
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
