/*
 * Builds four reader color themes (sepia, gray, dark and light) as extension functions on the
 * ReaderColors companion, each resolving Android color resources through Compose's colorResource.
 * Each function takes a base Colors palette, light for sepia and light and dark for gray and dark,
 * copies it with reader-specific overrides, and then wraps the result with bar, sheet,
 * table-of-contents and divider colors in a ReaderColors. Because colorResource reads the current
 * context, these must be called during composition. Every theme shares the reader_primary_color
 * and reader_secondary_color resources for primary and primaryVariant.
 */
package com.calnovo.styles

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.res.colorResource
import com.dennis.theweek.us.R

@Composable
@ReadOnlyComposable
fun ReaderColors.Companion.getSepia(): ReaderColors = run {
    // The background color is reused below for both error and onPrimary, and the three text colors
    // feed onBackground, onSurface and onError, so editing one of these resources shifts several
    // palette slots at once.
    val baseColor = colorResource(R.color.reader_sepia_background)
    val flippedColor = colorResource(R.color.reader_sepia_primary_text)
    val lighterColorOnFlipped = colorResource(R.color.reader_sepia_secondary_text)
    val darkerColorOnFlipped = colorResource(R.color.reader_sepia_tertiary_text)

    // copy keeps every field of the light palette that is not named here, so sepia inherits all
    // remaining light defaults.
    val colors = Colors.getLightColors().copy(
        primary = colorResource(R.color.reader_primary_color),
        primaryVariant = colorResource(R.color.reader_secondary_color),

        error = baseColor,
        onPrimary = baseColor,

        onBackground = flippedColor,
        onSurface = lighterColorOnFlipped,
        onError = darkerColorOnFlipped,

        primaryText = colorResource(R.color.reader_sepia_primary_text),
        secondaryText = colorResource(R.color.reader_sepia_secondary_text),
        tertiaryText = colorResource(R.color.reader_sepia_tertiary_text),
        quaternaryText = colorResource(R.color.reader_sepia_quaternary_text),
        quinaryText = colorResource(R.color.reader_sepia_quinary_text),
    )

    // ReaderColors
    val topBar = colorResource(R.color.reader_sepia_top_bar)
    val bottomBar = colorResource(R.color.reader_sepia_bottom_bar)
    val bottomSheet = colorResource(R.color.reader_sepia_bottom_sheet)
    val tocBackground = colorResource(R.color.reader_sepia_toc_background)
    // Sepia borrows the light divider resource rather than a sepia-specific one, so a change to
    // reader_light_divider also affects getLight.
    val divider = colorResource(R.color.reader_light_divider)

    // Arguments are positional, so their order must match the ReaderColors constructor: palette,
    // top bar, bottom bar, bottom sheet, table-of-contents background, divider.
    ReaderColors(colors, topBar, bottomBar, bottomSheet, tocBackground, divider)
}

/**
 * Gray follows the same steps as getSepia but starts from the dark palette, so unlisted fields
 * take dark defaults.
 */
@Composable
@ReadOnlyComposable
fun ReaderColors.Companion.getGray(): ReaderColors = run {
    val baseColor = colorResource(R.color.reader_grey_background)
    val flippedColor = colorResource(R.color.reader_grey_primary_text)
    val lighterColorOnFlipped = colorResource(R.color.reader_grey_secondary_text)
    val darkerColorOnFlipped = colorResource(R.color.reader_grey_tertiary_text)

    // Same overrides as sepia, drawn from the grey resources; primaryText names the same resource
    // as flippedColor, so onBackground and primaryText always match.
    val colors = Colors.getDarkColors().copy(
        primary = colorResource(R.color.reader_primary_color),
        primaryVariant = colorResource(R.color.reader_secondary_color),

        error = baseColor,
        onPrimary = baseColor,

        onBackground = flippedColor,
        onSurface = lighterColorOnFlipped,
        onError = darkerColorOnFlipped,

        primaryText = colorResource(R.color.reader_grey_primary_text),
        secondaryText = colorResource(R.color.reader_grey_secondary_text),
        tertiaryText = colorResource(R.color.reader_grey_tertiary_text),
        quaternaryText = colorResource(R.color.reader_grey_quaternary_text),
        quinaryText = colorResource(R.color.reader_grey_quinary_text),
    )

    // ReaderColors
    val topBar = colorResource(R.color.reader_grey_top_bar)
    val bottomBar = colorResource(R.color.reader_grey_bottom_bar)
    val bottomSheet = colorResource(R.color.reader_grey_bottom_sheet)
    val tocBackground = colorResource(R.color.reader_grey_toc_background)
    // Gray uses the dark divider, shared with getDark.
    val divider = colorResource(R.color.reader_dark_divider)

    ReaderColors(colors, topBar, bottomBar, bottomSheet, tocBackground, divider)
}

/**
 * Dark mirrors getGray with the dark resource set and the dark base palette.
 */
@Composable
@ReadOnlyComposable
fun ReaderColors.Companion.getDark(): ReaderColors = run {
    val baseColor = colorResource(R.color.reader_dark_background)
    val flippedColor = colorResource(R.color.reader_dark_primary_text)
    val lighterColorOnFlipped = colorResource(R.color.reader_dark_secondary_text)
    val darkerColorOnFlipped = colorResource(R.color.reader_dark_tertiary_text)

    val colors = Colors.getDarkColors().copy(
        primary = colorResource(R.color.reader_primary_color),
        primaryVariant = colorResource(R.color.reader_secondary_color),

        error = baseColor,
        onPrimary = baseColor,

        onBackground = flippedColor,
        onSurface = lighterColorOnFlipped,
        onError = darkerColorOnFlipped,

        primaryText = colorResource(R.color.reader_dark_primary_text),
        secondaryText = colorResource(R.color.reader_dark_secondary_text),
        tertiaryText = colorResource(R.color.reader_dark_tertiary_text),
        quaternaryText = colorResource(R.color.reader_dark_quaternary_text),
        quinaryText = colorResource(R.color.reader_dark_quinary_text),
    )

    // ReaderColors
    val topBar = colorResource(R.color.reader_dark_top_bar)
    val bottomBar = colorResource(R.color.reader_dark_bottom_bar)
    val bottomSheet = colorResource(R.color.reader_dark_bottom_sheet)
    val tocBackground = colorResource(R.color.reader_dark_toc_background)
    // The dark divider resource is also used by getGray.
    val divider = colorResource(R.color.reader_dark_divider)

    ReaderColors(colors, topBar, bottomBar, bottomSheet, tocBackground, divider)
}

/**
 * Light mirrors getSepia with the light resource set and the light base palette.
 */
@Composable
@ReadOnlyComposable
fun ReaderColors.Companion.getLight(): ReaderColors = run {
    val baseColor = colorResource(R.color.reader_light_background)
    val flippedColor = colorResource(R.color.reader_light_primary_text)
    val lighterColorOnFlipped = colorResource(R.color.reader_light_secondary_text)
    val darkerColorOnFlipped = colorResource(R.color.reader_light_tertiary_text)

    val colors = Colors.getLightColors().copy(
        primary = colorResource(R.color.reader_primary_color),
        primaryVariant = colorResource(R.color.reader_secondary_color),

        error = baseColor,
        onPrimary = baseColor,

        onBackground = flippedColor,
        onSurface = lighterColorOnFlipped,
        onError = darkerColorOnFlipped,

        primaryText = colorResource(R.color.reader_light_primary_text),
        secondaryText = colorResource(R.color.reader_light_secondary_text),
        tertiaryText = colorResource(R.color.reader_light_tertiary_text),
        quaternaryText = colorResource(R.color.reader_light_quaternary_text),
        quinaryText = colorResource(R.color.reader_light_quinary_text),
    )

    // ReaderColors
    val topBar = colorResource(R.color.reader_light_top_bar)
    val bottomBar = colorResource(R.color.reader_light_bottom_bar)
    val bottomSheet = colorResource(R.color.reader_light_bottom_sheet)
    val tocBackground = colorResource(R.color.reader_light_toc_background)
    // The light divider resource is also used by getSepia.
    val divider = colorResource(R.color.reader_light_divider)

    ReaderColors(colors, topBar, bottomBar, bottomSheet, tocBackground, divider)
}
