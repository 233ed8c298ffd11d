package com.calnovo.styles

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Reading this local outside a CalnovoTheme throws, so every composable that reads it needs a
 * CalnovoTheme ancestor.
 */
val LocalColors = staticCompositionLocalOf<Colors> { error("CalnovoTheme must be provided") }

/**
 * Both variants reuse their base colors, and Material's isLight is the negation of this flag.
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
        isLight = isLight.not()
    )

/**
 * Copies every field into an existing instance so a remembered object takes on new values. A
 * property added to Colors must also be copied here or it stays stale.
 */
fun Colors.copyColors(other: Colors) {
    isLight = other.isLight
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
}
