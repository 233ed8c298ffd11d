package com.calnovo.styles

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.graphics.Color

/**
 * A palette whose fields each live in snapshot state. A getter read during composition subscribes
 * the caller, and the matching setter triggers recomposition there.
 */
class Colors(
    isDark: Boolean,
    primary: Color,
    primaryVariant: Color,
    secondary: Color,
    secondaryVariant: Color,
    background: Color,
    surface: Color,
    error: Color,
    onPrimary: Color,
    onSecondary: Color,
    onBackground: Color,
    onSurface: Color,
    onError: Color,
    textPrimary: Color,
    textSecondary: Color,
    textTertiary: Color,
    textQuaternary: Color,
    textQuinary: Color,
    highlight: Color,
    selection: Color,
    link: Color,
    bookmark: Color,
    note: Color,
    progress: Color,
    divider: Color,
) {
    /**
     * With structuralEqualityPolicy, writing an equal value changes nothing for readers. Setting
     * the same Color(0xFF1B1B1B) twice recomposes nothing the second time.
     */
    private val dark = mutableStateOf(isDark, structuralEqualityPolicy())

    private val primary = mutableStateOf(primary, structuralEqualityPolicy())
    private val primaryVariant = mutableStateOf(primaryVariant, structuralEqualityPolicy())
    private val secondary = mutableStateOf(secondary, structuralEqualityPolicy())
    private val secondaryVariant = mutableStateOf(secondaryVariant, structuralEqualityPolicy())
    private val background = mutableStateOf(background, structuralEqualityPolicy())
    private val surface = mutableStateOf(surface, structuralEqualityPolicy())
    private val error = mutableStateOf(error, structuralEqualityPolicy())
    private val onPrimary = mutableStateOf(onPrimary, structuralEqualityPolicy())
    private val onSecondary = mutableStateOf(onSecondary, structuralEqualityPolicy())
    private val onBackground = mutableStateOf(onBackground, structuralEqualityPolicy())
    private val onSurface = mutableStateOf(onSurface, structuralEqualityPolicy())
    private val onError = mutableStateOf(onError, structuralEqualityPolicy())

    private val textPrimary = mutableStateOf(textPrimary, structuralEqualityPolicy())
    private val textSecondary = mutableStateOf(textSecondary, structuralEqualityPolicy())
    private val textTertiary = mutableStateOf(textTertiary, structuralEqualityPolicy())
    private val textQuaternary = mutableStateOf(textQuaternary, structuralEqualityPolicy())
    private val textQuinary = mutableStateOf(textQuinary, structuralEqualityPolicy())

    private val highlight = mutableStateOf(highlight, structuralEqualityPolicy())
    private val selection = mutableStateOf(selection, structuralEqualityPolicy())
    private val link = mutableStateOf(link, structuralEqualityPolicy())
    private val bookmark = mutableStateOf(bookmark, structuralEqualityPolicy())
    private val note = mutableStateOf(note, structuralEqualityPolicy())
    private val progress = mutableStateOf(progress, structuralEqualityPolicy())
    private val divider = mutableStateOf(divider, structuralEqualityPolicy())

    /**
     * The defaults read the current values, so copy() with no arguments snapshots this palette.
     * The result has its own holders, and later setters on either side do not affect the other.
     */
    fun copy(
        isDark: Boolean = isDark(),
        primary: Color = getPrimary(),
        primaryVariant: Color = getPrimaryVariant(),
        secondary: Color = getSecondary(),
        secondaryVariant: Color = getSecondaryVariant(),
        background: Color = getBackground(),
        surface: Color = getSurface(),
        error: Color = getError(),
        onPrimary: Color = getOnPrimary(),
        onSecondary: Color = getOnSecondary(),
        onBackground: Color = getOnBackground(),
        onSurface: Color = getOnSurface(),
        onError: Color = getOnError(),
        textPrimary: Color = getTextPrimary(),
        textSecondary: Color = getTextSecondary(),
        textTertiary: Color = getTextTertiary(),
        textQuaternary: Color = getTextQuaternary(),
        textQuinary: Color = getTextQuinary(),
        highlight: Color = getHighlight(),
        selection: Color = getSelection(),
        link: Color = getLink(),
        bookmark: Color = getBookmark(),
        note: Color = getNote(),
        progress: Color = getProgress(),
        divider: Color = getDivider(),
    ): Colors {
        // The positional order must match the constructor exactly. Every argument after the first
        // is a Color, so swapping two of them still compiles.
        val copy = Colors(
            isDark,
            primary,
            primaryVariant,
            secondary,
            secondaryVariant,
            background,
            surface,
            error,
            onPrimary,
            onSecondary,
            onBackground,
            onSurface,
            onError,

            textPrimary,
            textSecondary,
            textTertiary,
            textQuaternary,
            textQuinary,

            highlight,
            selection,
            link,
            bookmark,
            note,
            progress,
            divider,
        )
        return copy
    }

    fun isDark(): Boolean {
        return dark.value
    }

    /**
     * Only flips the flag; no color field changes with it.
     */
    fun setDark(value: Boolean) {
        dark.value = value
    }

    fun getPrimary(): Color {
        return primary.value
    }

    fun setPrimary(value: Color) {
        primary.value = value
    }

    fun getPrimaryVariant(): Color {
        return primaryVariant.value
    }

    fun setPrimaryVariant(value: Color) {
        primaryVariant.value = value
    }

    fun getSecondary(): Color {
        return secondary.value
    }

    fun setSecondary(value: Color) {
        secondary.value = value
    }

    fun getSecondaryVariant(): Color {
        return secondaryVariant.value
    }

    fun setSecondaryVariant(value: Color) {
        secondaryVariant.value = value
    }

    fun getBackground(): Color {
        return background.value
    }

    fun setBackground(value: Color) {
        background.value = value
    }

    fun getSurface(): Color {
        return surface.value
    }

    fun setSurface(value: Color) {
        surface.value = value
    }

    fun getError(): Color {
        return error.value
    }

    fun setError(value: Color) {
        error.value = value
    }

    fun getOnPrimary(): Color {
        return onPrimary.value
    }

    fun setOnPrimary(value: Color) {
        onPrimary.value = value
    }

    fun getOnSecondary(): Color {
        return onSecondary.value
    }

    fun setOnSecondary(value: Color) {
        onSecondary.value = value
    }

    fun getOnBackground(): Color {
        return onBackground.value
    }

    fun setOnBackground(value: Color) {
        onBackground.value = value
    }

    fun getOnSurface(): Color {
        return onSurface.value
    }

    fun setOnSurface(value: Color) {
        onSurface.value = value
    }

    fun getOnError(): Color {
        return onError.value
    }

    fun setOnError(value: Color) {
        onError.value = value
    }

    fun getTextPrimary(): Color {
        return textPrimary.value
    }

    fun setTextPrimary(value: Color) {
        textPrimary.value = value
    }

    fun getTextSecondary(): Color {
        return textSecondary.value
    }

    fun setTextSecondary(value: Color) {
        textSecondary.value = value
    }

    fun getTextTertiary(): Color {
        return textTertiary.value
    }

    fun setTextTertiary(value: Color) {
        textTertiary.value = value
    }

    fun getTextQuaternary(): Color {
        return textQuaternary.value
    }

    fun setTextQuaternary(value: Color) {
        textQuaternary.value = value
    }

    fun getTextQuinary(): Color {
        return textQuinary.value
    }

    fun setTextQuinary(value: Color) {
        textQuinary.value = value
    }

    fun getHighlight(): Color {
        return highlight.value
    }

    fun setHighlight(value: Color) {
        highlight.value = value
    }

    fun getSelection(): Color {
        return selection.value
    }

    fun setSelection(value: Color) {
        selection.value = value
    }

    fun getLink(): Color {
        return link.value
    }

    fun setLink(value: Color) {
        link.value = value
    }

    fun getBookmark(): Color {
        return bookmark.value
    }

    fun setBookmark(value: Color) {
        bookmark.value = value
    }

    fun getNote(): Color {
        return note.value
    }

    fun setNote(value: Color) {
        note.value = value
    }

    fun getProgress(): Color {
        return progress.value
    }

    fun setProgress(value: Color) {
        progress.value = value
    }

    fun getDivider(): Color {
        return divider.value
    }

    fun setDivider(value: Color) {
        divider.value = value
    }

    /**
     * Values are written as 0xAARRGGBB. The leading FF is full alpha, so every base color here is
     * opaque.
     */
    companion object {
        /**
         * This is one shared instance, and getLightColors returns it itself. A setter called on it
         * changes it for every later user, including each reader mode built from it. Build
         * variants with copy instead.
         */
        private val lightColors = Colors(
            isDark = false,
            primary = Color(0xFF03A9F4),
            primaryVariant = Color(0xFF0D3F67),
            secondary = Color(0xFF00A38D),
            secondaryVariant = Color(0xFF00806F),

            background = Color(0xFFD01632),
            surface = Color(0xFFF9A825),
            error = Color(0xFFFFFFFF),
            onPrimary = Color(0xFFFFFFFF),
            onSecondary = Color(0xFFF5F5F5),
            onBackground = Color(0xFF1B1B1B),
            onSurface = Color(0xFF67686F),
            onError = Color(0xFFBBBDC8),

            textPrimary = Color(0xFF1B1B1B),
            textSecondary = Color(0xFF67686F),
            textTertiary = Color(0xFFBBBDC8),
            textQuaternary = Color(0xFFD8DAE8),
            textQuinary = Color(0xFFFFFFFF),

            highlight = Color(0xFF03A9F4),
            selection = Color(0xFFFFFFFF),
            link = Color(0xFFE5E5E5),
            bookmark = Color(0xFFC4C4C4),
            note = Color(0xFF9C9C9C),
            progress = Color(0xFF03A9F4),
            divider = Color(0xFF1F2024)
        )

        /**
         * Keeps the same pairings as the light palette. onBackground, onSurface and onError equal
         * textPrimary, textSecondary and textTertiary, and highlight and progress equal primary.
         */
        private val darkColors = Colors(
            isDark = true,
            primary = Color(0xFF50B5F5),
            primaryVariant = Color(0xFF5780B2),
            secondary = Color(0xFF57E1C7),
            secondaryVariant = Color(0xFF00806F),

            background = Color(0xFFF27D8F),
            surface = Color(0xFFFFB74D),
            error = Color(0xFF1F2024),
            onPrimary = Color(0xFF1F2024),
            onSecondary = Color(0xFF2A2B2F),
            onBackground = Color(0xFFE2E2E2),
            onSurface = Color(0xFFA5A5A7),
            onError = Color(0xFF747477),

            textPrimary = Color(0xFFE2E2E2),
            textSecondary = Color(0xFFA5A5A7),
            textTertiary = Color(0xFF747477),
            textQuaternary = Color(0xFF494A4D),
            textQuinary = Color(0xFF1B1B1B),

            highlight = Color(0xFF50B5F5),
            selection = Color(0xFFFFFFFF),
            link = Color(0xFF3E3E3E),
            bookmark = Color(0xFF3E3E3E),
            note = Color(0xFF9C9C9C),
            progress = Color(0xFF50B5F5),
            divider = Color(0xFFFFFFFF)
        )

        /**
         * Returns the shared object, not a copy.
         */
        fun getLightColors(): Colors {
            return lightColors
        }

        /**
         * Returns the shared object, not a copy, so the same care as for the light base applies.
         */
        fun getDarkColors(): Colors {
            return darkColors
        }
    }
}
