/*
 * Holds seventeen text styles and builds them through a secondary constructor that gives every
 * style one shared font family, so a caller picks the family once and overrides only the styles it
 * needs. Screens read the styles through alias getters that return the same instances under other
 * names. The companion supplies a default set backed by four font resources, which the static
 * composition local falls back to. An extension maps the styles onto Material's Typography for
 * Material components.
 */
package com.calnovo.styles

import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.unit.sp
import androidx.compose.ui.text.TextStyle
import androidx.compose.runtime.staticCompositionLocalOf
import com.calnovo.sdk.R

/**
 * The primary constructor has no defaults, so CalnovoTypography() resolves to the secondary one.
 * copy() goes through this constructor, so styles passed to it skip withFontFamily.
 */
data class CalnovoTypography(
    val h1: TextStyle,
    val h2: TextStyle,
    val h3: TextStyle,
    val h4: TextStyle,
    val h5: TextStyle,
    val h6: TextStyle,
    val subheadline: TextStyle,
    val subtitle1: TextStyle,
    val subtitle2: TextStyle,
    val body1: TextStyle,
    val body2: TextStyle,
    val body3: TextStyle,
    val button: TextStyle,
    val menu1: TextStyle,
    val menu2: TextStyle,
    val caption: TextStyle,
    val overline: TextStyle,
) {
    /**
     * Every parameter has a default, so a caller passes only the styles it changes. Each style,
     * default or passed, then gets fontFamily written over its own family before reaching the
     * primary constructor. For example, CalnovoTypography(fontFamily = f, h1 = TextStyle(fontSize
     * = 30.sp)) gives an h1 of 30 sp in f with no weight set, since the passed style replaces the
     * whole default and not just its size. Meanwhile h2 through overline keep their defaults in f.
     */
    constructor(
        fontFamily: FontFamily = FontFamily.Default,
        h1: TextStyle = TextStyle(
            fontSize = 24.sp,
            fontWeight = FontWeight.Bold,
            letterSpacing = 0.sp,
        ),
        h2: TextStyle = TextStyle(
            fontSize = 22.sp,
            fontWeight = FontWeight.Bold,
            letterSpacing = 0.sp,
        ),
        h3: TextStyle = TextStyle(
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            letterSpacing = 0.sp,
            lineHeight = 19.sp,
        ),
        h4: TextStyle = TextStyle(
            fontSize = 17.sp,
            fontWeight = FontWeight.SemiBold,
            letterSpacing = 0.sp,
        ),
        h5: TextStyle = TextStyle(
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
            letterSpacing = 0.sp,
        ),
        h6: TextStyle = TextStyle(
            fontSize = 14.sp,
            fontWeight = FontWeight.Light,
            letterSpacing = 0.sp,
        ),
        subheadline: TextStyle = TextStyle(
            fontSize = 19.sp,
            fontWeight = FontWeight.SemiBold,
            letterSpacing = 0.sp,
            lineHeight = 22.sp,
        ),
        subtitle1: TextStyle = TextStyle(
            fontSize = 14.sp,
            fontWeight = FontWeight.Light,
            letterSpacing = 0.sp,
        ),
        subtitle2: TextStyle = TextStyle(
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            letterSpacing = 0.sp,
        ),
        body1: TextStyle = TextStyle(
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            letterSpacing = 0.sp,
        ),
        body2: TextStyle = TextStyle(
            fontSize = 15.sp,
            fontWeight = FontWeight.Normal,
            letterSpacing = 0.sp,
        ),
        body3: TextStyle = TextStyle(
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            letterSpacing = 0.sp,
        ),
        button: TextStyle = TextStyle(
            fontSize = 17.sp,
            fontWeight = FontWeight.SemiBold,
            letterSpacing = 0.sp,
        ),
        menu1: TextStyle = TextStyle(
            fontSize = 13.sp,
            fontWeight = FontWeight.Normal,
            letterSpacing = 0.sp,
        ),
        menu2: TextStyle = TextStyle(
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            letterSpacing = 0.sp,
        ),
        caption: TextStyle = TextStyle(
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal,
            letterSpacing = 0.sp,
        ),
        overline: TextStyle = TextStyle(
            fontSize = 10.sp,
            fontWeight = FontWeight.Normal,
            letterSpacing = 0.sp,
        )
    ): this(
        h1 = h1.withFontFamily(fontFamily),
        h2 = h2.withFontFamily(fontFamily),
        h3 = h3.withFontFamily(fontFamily),
        h4 = h4.withFontFamily(fontFamily),
        h5 = h5.withFontFamily(fontFamily),
        h6 = h6.withFontFamily(fontFamily),
        subheadline = subheadline.withFontFamily(fontFamily),
        subtitle1 = subtitle1.withFontFamily(fontFamily),
        subtitle2 = subtitle2.withFontFamily(fontFamily),
        body1 = body1.withFontFamily(fontFamily),
        body2 = body2.withFontFamily(fontFamily),
        body3 = body3.withFontFamily(fontFamily),
        button = button.withFontFamily(fontFamily),
        menu1 = menu1.withFontFamily(fontFamily),
        menu2 = menu2.withFontFamily(fontFamily),
        caption = caption.withFontFamily(fontFamily),
        overline = overline.withFontFamily(fontFamily),
    )

    // The names screens use for the styles above.
    val headline get() = h1
    /**
     * Each alias is a getter with no backing field, so it always returns its target's current
     * style. A copy with a new h1 changes headline and h1Bold as well, and aliases take no part in
     * equals, hashCode, copy or toString.
     */
    val h1Bold get() = h1
    val heading get() = h2
    val titleLarge get() = h2
    val title get() = h3
    val titleMedium get() = h4
    val toolbarTitle get() = h4
    val priceText get() = h4
    val cardTitle get() = h5
    val itemTitle get() = h5
    val h6Md get() = h5
    val headlineSmall get() = subheadline
    /**
     * Only subtitle2 (16 sp Normal) has an alias here; subtitle1 and h6 are reached only by their
     * own names.
     */
    val subtitle get() = subtitle2
    val body get() = body1
    val bodyRegular get() = body1
    val bodyLRegular get() = body1
    val bodyLarge get() = body1
    val bodyMedium get() = body2
    val perkText get() = body2
    val bodySmall get() = body3
    val p3 get() = body3
    val cardSubtitle get() = body3
    val itemSubtitle get() = body3
    val dropdownItem get() = menu2
    val smallDefault get() = menu1
    val labelLarge get() = menu1
    val label get() = caption
    val labelMedium get() = caption
    val termsText get() = caption
    val labelSmall get() = overline
    val bottomBarLabel get() = overline

    companion object {
        /**
         * Built once with the companion object. Each style's weight picks the font of the same
         * weight: h1, h2 and h3 use the bold file; h4, h5, subheadline and button use the semibold
         * one; h6 and subtitle1 use the light one; and the other styles, all Normal, use the
         * regular one.
         */
        val defaultTypography = CalnovoTypography(
            fontFamily = FontFamily(
                Font(
                    resId = R.font.proxima_nova_light,
                    weight = FontWeight.Light,
                ),
                Font(
                    resId = R.font.proxima_nova_regular,
                    weight = FontWeight.Normal,
                ),
                Font(
                    resId = R.font.proxima_nova_semibold,
                    weight = FontWeight.SemiBold,
                ),
                Font(
                    resId = R.font.proxima_nova_bold,
                    weight = FontWeight.Bold,
                ),
            )
        )
    }
}

/**
 * The default typography means reading this outside a theme still works.
 */
val LocalTypography = staticCompositionLocalOf { CalnovoTypography.defaultTypography }

/**
 * copy replaces only the family, so size, weight, letter spacing and line height survive; h3 keeps
 * 18 sp Bold with its 19 sp line height. Being private, it is reachable only from this file, where
 * the secondary constructor is its one caller.
 */
private fun TextStyle.withFontFamily(fontFamily: FontFamily): TextStyle = copy(fontFamily = fontFamily)

/**
 * Material components get the styles of the same names; subheadline, body3 and the menu styles
 * have no Material counterpart.
 */
fun CalnovoTypography.toMaterialTypography() = androidx.compose.material.Typography(
    h1 = h1,
    h2 = h2,
    h3 = h3,
    h4 = h4,
    h5 = h5,
    h6 = h6,
    subtitle1 = subtitle1,
    subtitle2 = subtitle2,
    body1 = body1,
    body2 = body2,
    button = button,
    caption = caption,
    overline = overline
)
