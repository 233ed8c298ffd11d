/*
 * Holds the app's palette as a class whose every value is a separate snapshot state with
 * structural equality, plus role-name properties that read or write through to those stored values
 * instead of holding state of their own. The constructor's trailing parameters default to earlier
 * ones, so a palette built only from the XML roles still fills the reader roles. CalnovoTheme
 * keeps one remembered Colors and refreshes it with copyColors on each recomposition, so
 * composables keep one object whose fields change, while copy makes an independent palette.
 * toMaterialColors maps a palette onto Material's Colors, and the companion holds two fixed base
 * palettes.
 */
package com.calnovo.styles

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.graphics.Color

/**
 * The app's palette. Each colour lives in snapshot state: a composable that reads one recomposes
 * when it is set, and writing an equal value changes nothing for readers. The first colours are
 * the ones the XML resources define (see rememberColorsFromXml); the reader palettes add their own
 * names after them, each by default the XML colour that plays its part.
 */
class Colors(
    isDark: Boolean,
    primary: Color,
    secondary: Color,
    successBackground: Color,
    successText: Color,
    error: Color,
    warning: Color,
    background: Color,
    surface: Color,
    menuBackground: Color,
    onSurfaceHighEmphasis: Color,
    onSurfaceMediumEmphasis: Color,
    onSurfaceDisabled: Color,
    primaryText: Color,
    secondaryText: Color,
    tertiaryText: Color,
    quaternaryText: Color,
    quinaryText: Color,
    activeText: Color,
    buttonText: Color,
    lightShimmer: Color,
    mediumShimmer: Color,
    darkShimmer: Color,
    buttonBackground: Color,
    snackbarBackground: Color,
    primaryVariant: Color = primary,
    secondaryVariant: Color = secondary,
    onPrimary: Color = quinaryText,
    onSecondary: Color = quinaryText,
    onBackground: Color = primaryText,
    onSurface: Color = primaryText,
    onError: Color = quinaryText,
    highlight: Color = primary,
    selection: Color = activeText,
    link: Color = activeText,
    bookmark: Color = primary,
    note: Color = secondaryText,
    progress: Color = primary,
    divider: Color = onSurfaceDisabled
) {
    /** True when the palette is a dark one (light text on a dark background). */
    var isDark by mutableStateOf(isDark, structuralEqualityPolicy())
    /**
     * Each stored field appears again in the constructor, in copy and in copyColors. A new colour
     * needs all four places, or copy falls back to its default and copyColors leaves it unchanged.
     */
    var primary by mutableStateOf(primary, structuralEqualityPolicy())
    var secondary by mutableStateOf(secondary, structuralEqualityPolicy())
    var successBackground by mutableStateOf(successBackground, structuralEqualityPolicy())
    var successText by mutableStateOf(successText, structuralEqualityPolicy())
    var error by mutableStateOf(error, structuralEqualityPolicy())
    var warning by mutableStateOf(warning, structuralEqualityPolicy())
    var background by mutableStateOf(background, structuralEqualityPolicy())
    var surface by mutableStateOf(surface, structuralEqualityPolicy())
    var menuBackground by mutableStateOf(menuBackground, structuralEqualityPolicy())
    var onSurfaceHighEmphasis by mutableStateOf(onSurfaceHighEmphasis, structuralEqualityPolicy())
    var onSurfaceMediumEmphasis by mutableStateOf(onSurfaceMediumEmphasis, structuralEqualityPolicy())
    var onSurfaceDisabled by mutableStateOf(onSurfaceDisabled, structuralEqualityPolicy())
    var primaryText by mutableStateOf(primaryText, structuralEqualityPolicy())
    var secondaryText by mutableStateOf(secondaryText, structuralEqualityPolicy())
    var tertiaryText by mutableStateOf(tertiaryText, structuralEqualityPolicy())
    var quaternaryText by mutableStateOf(quaternaryText, structuralEqualityPolicy())
    var quinaryText by mutableStateOf(quinaryText, structuralEqualityPolicy())
    var activeText by mutableStateOf(activeText, structuralEqualityPolicy())
    var buttonText by mutableStateOf(buttonText, structuralEqualityPolicy())
    var lightShimmer by mutableStateOf(lightShimmer, structuralEqualityPolicy())
    var mediumShimmer by mutableStateOf(mediumShimmer, structuralEqualityPolicy())
    var darkShimmer by mutableStateOf(darkShimmer, structuralEqualityPolicy())
    var buttonBackground by mutableStateOf(buttonBackground, structuralEqualityPolicy())
    var snackbarBackground by mutableStateOf(snackbarBackground, structuralEqualityPolicy())
    /**
     * From here on, the constructor parameters default to earlier ones, and the default is
     * evaluated once when the object is built. For example, Colors(primary = p, ...) with no
     * primaryVariant stores p, and setting primary later leaves primaryVariant at p.
     */
    var primaryVariant by mutableStateOf(primaryVariant, structuralEqualityPolicy())
    var secondaryVariant by mutableStateOf(secondaryVariant, structuralEqualityPolicy())
    var onPrimary by mutableStateOf(onPrimary, structuralEqualityPolicy())
    var onSecondary by mutableStateOf(onSecondary, structuralEqualityPolicy())
    var onBackground by mutableStateOf(onBackground, structuralEqualityPolicy())
    var onSurface by mutableStateOf(onSurface, structuralEqualityPolicy())
    var onError by mutableStateOf(onError, structuralEqualityPolicy())
    var highlight by mutableStateOf(highlight, structuralEqualityPolicy())
    var selection by mutableStateOf(selection, structuralEqualityPolicy())
    var link by mutableStateOf(link, structuralEqualityPolicy())
    var bookmark by mutableStateOf(bookmark, structuralEqualityPolicy())
    var note by mutableStateOf(note, structuralEqualityPolicy())
    var progress by mutableStateOf(progress, structuralEqualityPolicy())
    /**
     * divider starts as the onSurfaceDisabled that was passed in, so in a palette from
     * rememberColorsFromXml the outline alias below shows the disabled colour until divider is
     * set.
     */
    var divider by mutableStateOf(divider, structuralEqualityPolicy())

    // The names screens use for the palette's roles.
    var textPrimary: Color
        get() = primaryText
        set(value) { primaryText = value }
    /**
     * Like textPrimary, each text alias has no state of its own. Setting it writes the underlying
     * field, so readers of either name recompose.
     */
    var textSecondary: Color
        get() = secondaryText
        set(value) { secondaryText = value }
    var textTertiary: Color
        get() = tertiaryText
        set(value) { tertiaryText = value }
    var textQuaternary: Color
        get() = quaternaryText
        set(value) { quaternaryText = value }
    var textQuinary: Color
        get() = quinaryText
        set(value) { quinaryText = value }
    /**
     * The aliases from here on are read-only. To change one, set the field it reads, and every
     * alias sharing that field changes with it; for example, setting mediumShimmer changes
     * shimmer, shimmerColor and placeholder together.
     */
    val shimmer: Color get() = mediumShimmer
    val shimmerColor: Color get() = mediumShimmer
    val placeholder: Color get() = mediumShimmer
    /**
     * placeholderSecondary, textShimmer and shimmerBackground all read lightShimmer, so they can
     * never differ from one another.
     */
    val placeholderSecondary: Color get() = lightShimmer
    val textShimmer: Color get() = lightShimmer
    val shimmerBackground: Color get() = lightShimmer
    /**
     * disabled follows onSurfaceDisabled, which copyColors refreshes like any stored field.
     */
    val disabled: Color get() = onSurfaceDisabled
    /**
     * outline follows divider, not onSurfaceDisabled. In both base palettes divider is set
     * explicitly, so outline shows that value there.
     */
    val outline: Color get() = divider
    /**
     * outlineBorder and borderPrimary both read primary, so they change with the brand colour.
     */
    val outlineBorder: Color get() = primary
    val borderPrimary: Color get() = primary
    /**
     * focused and cursor both read activeText.
     */
    val focused: Color get() = activeText
    val cursor: Color get() = activeText
    val accent: Color get() = secondary
    /**
     * topBar, topBarBackground and surfaceColor all read surface. ReaderColors holds a separate
     * topBar state of its own, so setting one does not affect the other.
     */
    val topBar: Color get() = surface
    val topBarBackground: Color get() = surface
    val surfaceColor: Color get() = surface
    /**
     * surfaceVariant reads menuBackground, not surface.
     */
    val surfaceVariant: Color get() = menuBackground
    /**
     * profileBackground and neutralLighter both read background.
     */
    val profileBackground: Color get() = background
    val neutralLighter: Color get() = background
    /**
     * primaryDark reads primaryVariant. rememberColorsFromXml passes no primaryVariant, so in its
     * palettes primaryDark starts equal to primary.
     */
    val primaryDark: Color get() = primaryVariant
    val quadColor: Color get() = quaternaryText
    /**
     * icon, iconColor and iconTint all read secondaryText.
     */
    val icon: Color get() = secondaryText
    val iconColor: Color get() = secondaryText
    val iconTint: Color get() = secondaryText
    /**
     * buttonContent reads buttonText, which has no default tied to any other role. Material's
     * onPrimary from toMaterialColors is quinaryText, so the two can differ.
     */
    val buttonContent: Color get() = buttonText

    /**
     * A new palette with its own state, these colours unless given.
     */
    fun copy(
        isDark: Boolean = this.isDark,
        primary: Color = this.primary,
        secondary: Color = this.secondary,
        successBackground: Color = this.successBackground,
        successText: Color = this.successText,
        error: Color = this.error,
        warning: Color = this.warning,
        background: Color = this.background,
        surface: Color = this.surface,
        menuBackground: Color = this.menuBackground,
        onSurfaceHighEmphasis: Color = this.onSurfaceHighEmphasis,
        onSurfaceMediumEmphasis: Color = this.onSurfaceMediumEmphasis,
        onSurfaceDisabled: Color = this.onSurfaceDisabled,
        primaryText: Color = this.primaryText,
        secondaryText: Color = this.secondaryText,
        tertiaryText: Color = this.tertiaryText,
        quaternaryText: Color = this.quaternaryText,
        quinaryText: Color = this.quinaryText,
        activeText: Color = this.activeText,
        buttonText: Color = this.buttonText,
        lightShimmer: Color = this.lightShimmer,
        mediumShimmer: Color = this.mediumShimmer,
        darkShimmer: Color = this.darkShimmer,
        buttonBackground: Color = this.buttonBackground,
        snackbarBackground: Color = this.snackbarBackground,
        primaryVariant: Color = this.primaryVariant,
        secondaryVariant: Color = this.secondaryVariant,
        onPrimary: Color = this.onPrimary,
        onSecondary: Color = this.onSecondary,
        onBackground: Color = this.onBackground,
        onSurface: Color = this.onSurface,
        onError: Color = this.onError,
        highlight: Color = this.highlight,
        selection: Color = this.selection,
        link: Color = this.link,
        bookmark: Color = this.bookmark,
        note: Color = this.note,
        progress: Color = this.progress,
        divider: Color = this.divider
    ): Colors = Colors(
        isDark = isDark,
        primary = primary,
        secondary = secondary,
        successBackground = successBackground,
        successText = successText,
        error = error,
        warning = warning,
        background = background,
        surface = surface,
        menuBackground = menuBackground,
        onSurfaceHighEmphasis = onSurfaceHighEmphasis,
        onSurfaceMediumEmphasis = onSurfaceMediumEmphasis,
        onSurfaceDisabled = onSurfaceDisabled,
        primaryText = primaryText,
        secondaryText = secondaryText,
        tertiaryText = tertiaryText,
        quaternaryText = quaternaryText,
        quinaryText = quinaryText,
        activeText = activeText,
        buttonText = buttonText,
        lightShimmer = lightShimmer,
        mediumShimmer = mediumShimmer,
        darkShimmer = darkShimmer,
        buttonBackground = buttonBackground,
        snackbarBackground = snackbarBackground,
        primaryVariant = primaryVariant,
        secondaryVariant = secondaryVariant,
        onPrimary = onPrimary,
        onSecondary = onSecondary,
        onBackground = onBackground,
        onSurface = onSurface,
        onError = onError,
        highlight = highlight,
        selection = selection,
        link = link,
        bookmark = bookmark,
        note = note,
        progress = progress,
        divider = divider
    )

    /**
     * Base palettes of the reader themes. Values are written as 0xAARRGGBB. Each call returns the
     * same shared object: build variants with copy, since a setter on it changes it for every
     * later user.
     */
    companion object {
        // Every constructor parameter is given here, so none of the defaults applies; for example,
        // primaryVariant keeps its own value rather than copying primary. Being a private val of
        // the companion, this palette is built once, when the companion is first used.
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
            primaryText = Color(0xFF1B1B1B),
            secondaryText = Color(0xFF67686F),
            tertiaryText = Color(0xFFBBBDC8),
            quaternaryText = Color(0xFFD8DAE8),
            quinaryText = Color(0xFFFFFFFF),
            highlight = Color(0xFF03A9F4),
            selection = Color(0xFFFFFFFF),
            link = Color(0xFFE5E5E5),
            bookmark = Color(0xFFC4C4C4),
            note = Color(0xFF9C9C9C),
            progress = Color(0xFF03A9F4),
            divider = Color(0xFF1F2024),
            // The roles the reader palettes leave out take the reader colour that plays them.
            successBackground = Color(0xFF00A38D),
            successText = Color(0xFFFFFFFF),
            warning = Color(0xFFF9A825),
            menuBackground = Color(0xFFF9A825),
            onSurfaceHighEmphasis = Color(0xFF1B1B1B),
            onSurfaceMediumEmphasis = Color(0xFF67686F),
            onSurfaceDisabled = Color(0xFFBBBDC8),
            activeText = Color(0xFF03A9F4),
            buttonText = Color(0xFFFFFFFF),
            lightShimmer = Color(0xFFE5E5E5),
            mediumShimmer = Color(0xFFC4C4C4),
            darkShimmer = Color(0xFF9C9C9C),
            buttonBackground = Color(0xFF03A9F4),
            snackbarBackground = Color(0xFF1F2024)
        )

        // Like the light palette, every parameter is explicit. isDark is true, so toMaterialColors
        // gives Material isLight false for this palette.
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
            primaryText = Color(0xFFE2E2E2),
            secondaryText = Color(0xFFA5A5A7),
            tertiaryText = Color(0xFF747477),
            quaternaryText = Color(0xFF494A4D),
            quinaryText = Color(0xFF1B1B1B),
            highlight = Color(0xFF50B5F5),
            selection = Color(0xFFFFFFFF),
            link = Color(0xFF3E3E3E),
            bookmark = Color(0xFF3E3E3E),
            note = Color(0xFF9C9C9C),
            progress = Color(0xFF50B5F5),
            divider = Color(0xFFFFFFFF),
            successBackground = Color(0xFF57E1C7),
            successText = Color(0xFF1F2024),
            warning = Color(0xFFFFB74D),
            menuBackground = Color(0xFFFFB74D),
            onSurfaceHighEmphasis = Color(0xFFE2E2E2),
            onSurfaceMediumEmphasis = Color(0xFFA5A5A7),
            onSurfaceDisabled = Color(0xFF747477),
            activeText = Color(0xFF50B5F5),
            buttonText = Color(0xFF1F2024),
            lightShimmer = Color(0xFF3E3E3E),
            mediumShimmer = Color(0xFF3E3E3E),
            darkShimmer = Color(0xFF9C9C9C),
            buttonBackground = Color(0xFF50B5F5),
            snackbarBackground = Color(0xFFFFFFFF)
        )

        // Returns the stored object, not a copy. CalnovoTheme only reads from the palette it is
        // given while filling its own remembered instance, so passing this object there leaves it
        // untouched.
        fun getLightColors(): Colors = lightColors

        // The same sharing rule as getLightColors applies to the dark base.
        fun getDarkColors(): Colors = darkColors
    }
}

/**
 * Reading this local outside a CalnovoTheme throws, so every composable that reads it needs a
 * CalnovoTheme ancestor.
 */
val LocalColors = staticCompositionLocalOf<Colors> { error("CalnovoTheme must be provided") }

/**
 * Both variants reuse their base colors, and Material's isLight is the negation of isDark.
 */
internal fun Colors.toMaterialColors() =
    androidx.compose.material.Colors(
        primary = primary,
        primaryVariant = primary,
        secondary = secondary,
        secondaryVariant = secondary,
        background = background,
        surface = surface,
        error = error,
        onPrimary = quinaryText,
        onSecondary = quinaryText,
        onBackground = primaryText,
        onSurface = primaryText,
        onError = quinaryText,
        isLight = isDark.not()
    )

/**
 * Writes every stored value of other into this palette one field at a time. This keeps the
 * object's identity, so composables holding it through LocalColors see updated fields rather than
 * a new object. Each write goes through the structural-equality state, so fields equal to their
 * current value invalidate nothing. For example, refreshing from a palette that differs only in
 * primary recomposes only readers of primary and its aliases. Aliases need no copying because they
 * read the stored fields.
 */
fun Colors.copyColors(other: Colors) {
    // isDark is copied too, so toMaterialColors on this object flips isLight when other is the
    // opposite kind.
    isDark = other.isDark
    primary = other.primary
    secondary = other.secondary
    successBackground = other.successBackground
    successText = other.successText
    error = other.error
    warning = other.warning
    background = other.background
    surface = other.surface
    menuBackground = other.menuBackground
    onSurfaceHighEmphasis = other.onSurfaceHighEmphasis
    onSurfaceMediumEmphasis = other.onSurfaceMediumEmphasis
    onSurfaceDisabled = other.onSurfaceDisabled
    primaryText = other.primaryText
    secondaryText = other.secondaryText
    tertiaryText = other.tertiaryText
    quaternaryText = other.quaternaryText
    quinaryText = other.quinaryText
    activeText = other.activeText
    buttonText = other.buttonText
    lightShimmer = other.lightShimmer
    mediumShimmer = other.mediumShimmer
    darkShimmer = other.darkShimmer
    buttonBackground = other.buttonBackground
    snackbarBackground = other.snackbarBackground
    // The defaulted fields are copied straight from other, not derived again from their defaults.
    // An other whose primaryVariant differs from primary therefore keeps that difference here.
    primaryVariant = other.primaryVariant
    secondaryVariant = other.secondaryVariant
    onPrimary = other.onPrimary
    onSecondary = other.onSecondary
    onBackground = other.onBackground
    onSurface = other.onSurface
    onError = other.onError
    highlight = other.highlight
    selection = other.selection
    link = other.link
    bookmark = other.bookmark
    note = other.note
    progress = other.progress
    divider = other.divider
}
