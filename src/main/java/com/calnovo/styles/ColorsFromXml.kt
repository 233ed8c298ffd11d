/*
 * Builds a Colors palette from the Android colour resources of the given context and remembers it
 * for as long as the context's theme object stays the same. Each role is read through
 * getColorValue, which resolves the resource with ContextCompat.getColor and wraps the packed ARGB
 * int in a Compose Color. Only the XML-defined roles are passed, so the reader roles take the
 * Colors constructor defaults.
 */
package com.calnovo.styles

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat

/**
 * ContextCompat.getColor resolves the id against the context's theme and configuration and returns
 * a packed ARGB Int. An id that does not resolve makes it throw Resources.NotFoundException.
 */
private fun loadContextColor(context: Context, id: Int): Color {
    // The Int is resolved for the given context, so two contexts with different themes can return
    // different colours for the same id.
    val value = ContextCompat.getColor(context, id)
    return Color(value)
}

/**
 * Keyed on context.theme: a different Theme object rebuilds the palette, while the same object
 * returns the remembered palette without reading the resources again. CalnovoTheme copies from the
 * returned palette into its own instance, so this object is only read there.
 */
@Composable
fun rememberColorsFromXml(context: Context = LocalContext.current): Colors =
    remember(context.theme) {
        // Loaded once and used for both isDark and background.
        val backgroundColor =
            getColorValue(context = context, id = ColorRes.backgroundColor)

        // isDark is true only when background luminance is below 0.5. For example, a luminance of
        // 0.2 gives true and 0.8 gives false.
        Colors(
            isDark = backgroundColor.luminance() < 0.5f,
            primary = getColorValue(context = context, id = ColorRes.primaryColor),
            secondary = getColorValue(context = context, id = ColorRes.secondaryColor),
            successBackground = getColorValue(
                context = context,
                id = ColorRes.successBackgroundColor
            ),
            successText =
            getColorValue(context = context, id = ColorRes.successTextColor),
            error = getColorValue(
                context = context,
                id = ColorRes.errorColor
            ),
            warning = getColorValue(
                context = context,
                id = ColorRes.warningColor
            ),
            background =
            backgroundColor,
            surface = getColorValue(
                context = context,
                id = ColorRes.surfaceColor
            ),
            menuBackground = getColorValue(
                context = context,
                id = ColorRes.menuBackgroundColor
            ),
            onSurfaceHighEmphasis =
            getColorValue(
                context = context,
                id = ColorRes.onSurfaceHighEmphasisColor
            ),
            onSurfaceMediumEmphasis = getColorValue(
                context = context,
                id = ColorRes.onSurfaceMediumEmphasisColor
            ),
            onSurfaceDisabled = getColorValue(context = context, id = ColorRes.onSurfaceDisabledColor),

            primaryText = getColorValue(
                context = context,
                id = ColorRes.primaryTextColor
            ),
            secondaryText = getColorValue(
                context = context,
                id = ColorRes.secondaryTextColor
            ),
            tertiaryText = getColorValue(
                context = context,
                id = ColorRes.tertiaryTextColor
            ),
            quaternaryText = getColorValue(context = context, id = ColorRes.quaternaryTextColor),
            quinaryText = getColorValue(context = context, id = ColorRes.quinaryTextColor),
            activeText = getColorValue(context = context, id = ColorRes.activeTextColor),
            buttonText = getColorValue(context = context, id = ColorRes.buttonTextColor),

            lightShimmer = getColorValue(
                context = context,
                id = ColorRes.lightShimmerColor
            ),
            mediumShimmer = getColorValue(
                context = context,
                id = ColorRes.mediumShimmerColor
            ),
            darkShimmer = getColorValue(
                context = context,
                id = ColorRes.darkShimmerColor
            ),
            buttonBackground =
            getColorValue(
                context = context,
                id = ColorRes.buttonBackgroundColor
            ),
            snackbarBackground =
            getColorValue(
                context = context,
                id = ColorRes.snackbarBackgroundColor
            )
        )
    }

/**
 * The public entry for reading one colour resource. It goes through loadContextColor, so it has
 * the same ARGB conversion and the same behaviour for a missing id.
 */
fun getColorValue(context: Context, id: Int) = loadContextColor(context, id)
