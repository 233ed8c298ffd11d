package com.calnovo.styles

import a2.c0_2
import a2.l_2
import a2.n_2
import a2.r_2
import j2.t_2
import v1.g0_2
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import com.calnovo.sdk.R

/**
 * The primary constructor has no defaults, so CalnovoTypography() resolves to the secondary one.
 * copy() goes through this constructor, so styles passed to it skip withFontFamily.
 */
data class CalnovoTypography(
    val h1: g0_2,
    val h2: g0_2,
    val h3: g0_2,
    val h4: g0_2,
    val h5: g0_2,
    val h6: g0_2,
    val subheadline: g0_2,
    val subtitle1: g0_2,
    val subtitle2: g0_2,
    val body1: g0_2,
    val body2: g0_2,
    val body3: g0_2,
    val button: g0_2,
    val menu1: g0_2,
    val menu2: g0_2,
    val caption: g0_2,
    val overline: g0_2,
) {
    /**
     * Every style, including one passed in by the caller, goes through withFontFamily(fontFamily)
     * before it is stored. Only h3 and subheadline set a lineHeight, and letterSpacing is 0 in
     * every default.
     */
    constructor(
        fontFamily: l_2 = l_2.u0.b(),
        h1: g0_2 = g0_2(
            fontSize = t_2.c(24),
            fontWeight = c0_2.u0.a(),
            letterSpacing = t_2.c(0),
        ),
        h2: g0_2 = g0_2(
            fontSize = t_2.c(22),
            fontWeight = c0_2.u0.a(),
            letterSpacing = t_2.c(0),
        ),
        h3: g0_2 = g0_2(
            fontSize = t_2.c(18),
            fontWeight = c0_2.u0.a(),
            letterSpacing = t_2.c(0),
            lineHeight = t_2.c(19),
        ),
        h4: g0_2 = g0_2(
            fontSize = t_2.c(17),
            fontWeight = c0_2.u0.e(),
            letterSpacing = t_2.c(0),
        ),
        h5: g0_2 = g0_2(
            fontSize = t_2.c(16),
            fontWeight = c0_2.u0.e(),
            letterSpacing = t_2.c(0),
        ),
        h6: g0_2 = g0_2(
            fontSize = t_2.c(14),
            fontWeight = c0_2.u0.b(),
            letterSpacing = t_2.c(0),
        ),
        subheadline: g0_2 = g0_2(
            fontSize = t_2.c(19),
            fontWeight = c0_2.u0.e(),
            letterSpacing = t_2.c(0),
            lineHeight = t_2.c(22),
        ),
        subtitle1: g0_2 = g0_2(
            fontSize = t_2.c(14),
            fontWeight = c0_2.u0.b(),
            letterSpacing = t_2.c(0),
        ),
        subtitle2: g0_2 = g0_2(
            fontSize = t_2.c(16),
            fontWeight = c0_2.u0.d(),
            letterSpacing = t_2.c(0),
        ),
        body1: g0_2 = g0_2(
            fontSize = t_2.c(16),
            fontWeight = c0_2.u0.d(),
            letterSpacing = t_2.c(0),
        ),
        body2: g0_2 = g0_2(
            fontSize = t_2.c(15),
            fontWeight = c0_2.u0.d(),
            letterSpacing = t_2.c(0),
        ),
        body3: g0_2 = g0_2(
            fontSize = t_2.c(14),
            fontWeight = c0_2.u0.d(),
            letterSpacing = t_2.c(0),
        ),
        button: g0_2 = g0_2(
            fontSize = t_2.c(17),
            fontWeight = c0_2.u0.e(),
            letterSpacing = t_2.c(0),
        ),
        menu1: g0_2 = g0_2(
            fontSize = t_2.c(13),
            fontWeight = c0_2.u0.d(),
            letterSpacing = t_2.c(0),
        ),
        menu2: g0_2 = g0_2(
            fontSize = t_2.c(16),
            fontWeight = c0_2.u0.d(),
            letterSpacing = t_2.c(0),
        ),
        caption: g0_2 = g0_2(
            fontSize = t_2.c(12),
            fontWeight = c0_2.u0.d(),
            letterSpacing = t_2.c(0),
        ),
        overline: g0_2 = g0_2(
            fontSize = t_2.c(10),
            fontWeight = c0_2.u0.d(),
            letterSpacing = t_2.c(0),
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
        // Every fontWeight used in the defaults above is one of the four weights registered here.
        // A style given a weight outside these four has no file of its own in this family. Two
        // light, regular, semibold and bold files back all seventeen styles.
        val defaultTypography = CalnovoTypography(
            fontFamily = n_2(
                r_2(
                    resId = R.font.proxima_nova_light,
                    weight = c0_2.u0.b(),
                ),
                r_2(
                    resId = R.font.proxima_nova_regular,
                    weight = c0_2.u0.d(),
                ),
                r_2(
                    resId = R.font.proxima_nova_semibold,
                    weight = c0_2.u0.e(),
                ),
                r_2(
                    resId = R.font.proxima_nova_bold,
                    weight = c0_2.u0.a(),
                ),
            )
        )
    }
}

/**
 * The default typography means reading this outside a theme still works.
 */
val LocalTypography = staticCompositionLocalOf { CalnovoTypography.defaultTypography }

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
