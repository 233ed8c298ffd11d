/*
 * Builds a loading skeleton as tall as a number of text lines in the given style, at fixed or full
 * width, drawn as a shimmering accompanist placeholder.
 */
package com.calnovo.app.base.presentation.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.material.shimmer
import com.calnovo.styles.CalnovoTheme

// Renders empty lines of text covered by a shimmering placeholder.
@Composable
fun TextShimmer(
    modifier: Modifier = Modifier,
    width: Dp = Dp.Unspecified,
    lines: Int = 1,
    background: Color = CalnovoTheme.colors.shimmerBackground,
    style: TextStyle = CalnovoTheme.typography.body
) {
    // Dp.Unspecified, the default, makes the block span the available width; any other value fixes
    // it.
    val shimmerWidthModifier = if (width == Dp.Unspecified) {
        Modifier.fillMaxWidth()
    } else {
        Modifier.width(width)
    }

    // Passing lines - 1 newlines yields lines rows of height, e.g. 3 gives two newlines and three
    // rows; lines below 1 makes repeat throw. Clipping comes before the placeholder so it paints
    // inside the shimmer shape.
    Text(
        text = "\n".repeat(lines - 1),
        modifier = modifier
            .then(shimmerWidthModifier)
            .clip(CalnovoTheme.shapes.shimmer)
            .placeholder(
                visible = true,
                color = background,
                highlight = PlaceholderHighlight.shimmer()
            ),
        style = style
    )
}
