/*
 * Draws one entry of a how-to-navigate list: a tinted icon beside a stacked title and subtitle,
 * with an inset divider below, styled from CalnovoTheme colors and typography. The preview builds
 * one sample row as a lambda and renders it inside a Surface under each of four ReaderTheme
 * schemes, stacked in a column.
 */
package com.calnovo.sdk.howtonavigate.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.calnovo.sdk.R
import com.calnovo.styles.ReaderColors
import com.calnovo.styles.ReaderTheme
import com.calnovo.styles.CalnovoTheme
import com.calnovo.styles.getDark
import com.calnovo.styles.getLight
import com.calnovo.styles.getGray
import com.calnovo.styles.getSepia

@Composable
fun HowToNavigateItemRow(
    title: String,
    subtitle: String,
    icon: Painter,
) {
    // Merging descendants with an empty semantics block makes the texts one accessibility node, so
    // a screen reader announces title and subtitle together.
    Column(
        modifier =
            Modifier
                .semantics(mergeDescendants = true) {},
    ) {
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp, vertical = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // A null content description marks the icon as decorative, so it adds nothing to the
            // merged announcement.
            Icon(icon, null, tint = CalnovoTheme.colors.primary)
            Column(
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                Text(text = title, style = CalnovoTheme.typography.title)
                Text(text = subtitle, style = CalnovoTheme.typography.subtitle)
            }
        }
        // The 12dp inset is half the row's 24dp padding, so the divider runs wider than the icon
        // and text.
        Divider(modifier = Modifier.padding(horizontal = 12.dp))
    }
}

// Renders the same row once for each reader color scheme.
@Composable
fun HowToNavigateItemPreview() {
    // Defining the row once keeps all four themed copies identical apart from their colors.
    val content: @Composable () -> Unit = {
        HowToNavigateItemRow(
            title = "Title",
            subtitle = "Subtitle",
            icon = painterResource(R.drawable.ic_how_to_nav_bookmarks),
        )
    }
    Column {
        ReaderTheme(ReaderColors.getLight()) {
            Surface(content = content)
        }
        ReaderTheme(ReaderColors.getDark()) {
            Surface(content = content)
        }
        ReaderTheme(ReaderColors.getSepia()) {
            Surface(content = content)
        }
        ReaderTheme(ReaderColors.getGray()) {
            Surface(content = content)
        }
    }
}
