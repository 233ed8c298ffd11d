/*
 * Draws loading placeholders shaped like a magazine profile's buttons and info text, made of
 * shimmering boxes and text bars. Both public entry points switch on WindowSize: a compact window
 * gets centered, padded placeholders, and wider windows get a left-aligned layout or side-by-side
 * buttons. MagazineProfileButtons draws the button shapes and is reused by every branch of
 * MagazineProfileButtonsShimmer, which changes only the container and modifier around it. Every
 * placeholder uses CalnovoTheme.colors.shimmerColor and is always visible, with no loading flag to
 * turn it off.
 */
package com.calnovo.app.issue.magazineprofile.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.material.shimmer
import com.calnovo.app.base.presentation.components.TextShimmer
import com.calnovo.app.base.presentation.util.WindowSize
import com.calnovo.styles.CalnovoTheme

// Two shimmering button placeholders, each with a caption shimmer below it.
@Composable
fun MagazineProfileButtons(modifier: Modifier = Modifier) {
    // This Column and the second one below are emitted one after the other with no wrapper, so the
    // caller's layout decides how they sit: a Column stacks them and a Row puts them next to each
    // other. Both receive the same modifier.
    Column(modifier = modifier) {
        // Clipping comes before placeholder so the shimmer is drawn inside the 5dp rounded
        // corners; swapping the order would draw a square-cornered fill.
        Box(
            modifier = Modifier
                .height(52.dp)
                .fillMaxWidth()
                .clip(RoundedCornerShape(5.dp))
                .placeholder(
                    visible = true,
                    color = CalnovoTheme.colors.shimmerColor,
                    highlight = PlaceholderHighlight.shimmer()
                )
        )

        // fillMaxWidth is applied before the paddings, so the row spans the full width while its
        // content is inset 12dp on each side and 4dp below the box; SpaceBetween pushes the 60dp
        // and 120dp bars to opposite edges.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp)
                .padding(top = 4.dp),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            TextShimmer(
                modifier = Modifier.width(60.dp),
                background = CalnovoTheme.colors.shimmerColor,
                style = CalnovoTheme.typography.body
            )

            TextShimmer(
                modifier = Modifier.width(120.dp),
                background = CalnovoTheme.colors.shimmerColor,
                style = CalnovoTheme.typography.body
            )
        }
    }

    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            modifier = Modifier
                .height(52.dp)
                .fillMaxWidth()
                .clip(RoundedCornerShape(5.dp))
                .placeholder(
                    visible = true,
                    color = CalnovoTheme.colors.shimmerColor,
                    highlight = PlaceholderHighlight.shimmer()
                )
        )

        // The paddings come before width, so the 40dp bar is measured inside them: with 12dp on
        // each side the element takes about 64dp, centered by the Column's CenterHorizontally.
        TextShimmer(
            modifier = Modifier
                .padding(top = 4.dp)
                .padding(horizontal = 12.dp)
                .width(40.dp),
            background = CalnovoTheme.colors.shimmerColor,
            style = CalnovoTheme.typography.body
        )
    }
}

@Composable
fun MagazineProfileButtonsShimmer(windowSize: WindowSize) {
    when (windowSize) {
        WindowSize.Compact -> {
            Column(
                Modifier
                    .padding(horizontal = 32.dp)
                    .fillMaxWidth()
            ) {
                // The two button columns stack vertically here, each 8dp below the item above it,
                // inside 32dp side margins.
                MagazineProfileButtons(Modifier.padding(top = 8.dp))
            }
        }
        WindowSize.Medium -> {
            Column(
                Modifier
                    .fillMaxWidth()
            ) {
                // Same stacking as Compact but without side margins, so the buttons span the full
                // width.
                MagazineProfileButtons(Modifier.padding(top = 8.dp))
            }
        }
        WindowSize.Expanded -> {
            Row(
                Modifier
                    .padding(top = 8.dp)
                    .fillMaxWidth(),
            ) {
                // weight(1f) goes to each of the two emitted columns, so they split the row
                // equally; for example, on a 600dp row each gets 300dp, minus 8dp padding per
                // side.
                MagazineProfileButtons(Modifier.weight(1f).padding(horizontal = 8.dp))
            }
        }
    }
}

@Composable
fun MagazineProfileInfoShimmer(windowSize: WindowSize) {
    // Only Compact gets its own layout; Medium and Expanded both fall to the else branch.
    when (windowSize) {
        WindowSize.Compact -> {
            Column(
                modifier = Modifier
                    .padding(horizontal = 32.dp, vertical = 8.dp)
                    .fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Moving down the column the bars change size and the gaps grow: a 100dp
                // title-sized bar, an 80dp body bar, then 24dp gaps before a 150dp label bar and a
                // two-line body block, all centered.
                TextShimmer(
                    modifier = Modifier.padding(top = 4.dp),
                    width = 100.dp,
                    background = CalnovoTheme.colors.shimmerColor,
                    style = CalnovoTheme.typography.titleMedium
                )

                TextShimmer(
                    modifier = Modifier.padding(top = 8.dp),
                    width = 80.dp,
                    background = CalnovoTheme.colors.shimmerColor,
                    style = CalnovoTheme.typography.body
                )

                TextShimmer(
                    modifier = Modifier.padding(top = 24.dp),
                    width = 150.dp,
                    background = CalnovoTheme.colors.shimmerColor,
                    style = CalnovoTheme.typography.labelSmall
                )

                TextShimmer(
                    modifier = Modifier.padding(top = 24.dp),
                    lines = 2,
                    background = CalnovoTheme.colors.shimmerColor,
                    style = CalnovoTheme.typography.body
                )
            }
        }
        else -> {
            // Left-aligned with 24dp margins and larger type styles; the last block asks
            // TextShimmer for six bodySmall lines instead of two.
            Column(
                modifier = Modifier
                    .padding(horizontal = 24.dp)
                    .fillMaxWidth()
            ) {
                TextShimmer(
                    modifier = Modifier.padding(top = 2.dp),
                    width = 180.dp,
                    background = CalnovoTheme.colors.shimmerColor,
                    style = CalnovoTheme.typography.headlineSmall
                )

                TextShimmer(
                    modifier = Modifier.padding(top = 8.dp),
                    width = 140.dp,
                    background = CalnovoTheme.colors.shimmerColor,
                    style = CalnovoTheme.typography.bodyMedium
                )

                TextShimmer(
                    modifier = Modifier.padding(top = 16.dp),
                    width = 160.dp,
                    background = CalnovoTheme.colors.shimmerColor,
                    style = CalnovoTheme.typography.bodyMedium
                )

                TextShimmer(
                    modifier = Modifier.padding(top = 16.dp),
                    lines = 6,
                    background = CalnovoTheme.colors.shimmerColor,
                    style = CalnovoTheme.typography.bodySmall
                )
            }
        }
    }
}
