/*
 * Collects the palette's colour resource ids from the SDK's R class in one internal object. Each
 * property is an integer id, not a colour; the colour appears only when the id is resolved against
 * resources, which may give different values per configuration.
 */
package com.calnovo.styles

import com.calnovo.sdk.R

/**
 * The colour resources the app palette is read from (see rememberColorsFromXml); each has the
 * resource's own name.
 */
internal object ColorRes {
    val backgroundColor = R.color.backgroundColor
    val primaryColor = R.color.primaryColor
    val secondaryColor = R.color.secondaryColor
    val successBackgroundColor = R.color.successBackgroundColor
    val successTextColor = R.color.successTextColor
    val errorColor = R.color.errorColor
    val warningColor = R.color.warningColor
    val surfaceColor = R.color.surfaceColor
    val menuBackgroundColor = R.color.menuBackgroundColor
    /**
     * Three emphasis levels for content on a surface: high, medium and disabled.
     */
    val onSurfaceHighEmphasisColor = R.color.onSurfaceHighEmphasisColor
    val onSurfaceMediumEmphasisColor = R.color.onSurfaceMediumEmphasisColor
    val onSurfaceDisabledColor = R.color.onSurfaceDisabledColor
    /**
     * Text colours ranked primary to quinary, followed by active and button text.
     */
    val primaryTextColor = R.color.primaryTextColor
    val secondaryTextColor = R.color.secondaryTextColor
    val tertiaryTextColor = R.color.tertiaryTextColor
    val quaternaryTextColor = R.color.quaternaryTextColor
    val quinaryTextColor = R.color.quinaryTextColor
    val activeTextColor = R.color.activeTextColor
    val buttonTextColor = R.color.buttonTextColor
    /**
     * Shimmer shades in light, medium and dark.
     */
    val lightShimmerColor = R.color.lightShimmerColor
    val mediumShimmerColor = R.color.mediumShimmerColor
    val darkShimmerColor = R.color.darkShimmerColor
    val buttonBackgroundColor = R.color.buttonBackgroundColor
    val snackbarBackgroundColor = R.color.snackbarBackgroundColor
}
