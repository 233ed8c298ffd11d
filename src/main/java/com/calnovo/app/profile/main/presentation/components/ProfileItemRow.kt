/*
 * Draws one tappable profile row, meant to sit inside a Column: an optional leading icon or image,
 * a title with an optional subtitle, and a divider underneath. An icon takes precedence over an
 * image. The row is clickable only when onClick is supplied. The two previews show the title-only
 * and the title-with-subtitle layouts.
 */
package com.calnovo.app.profile.main.presentation.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.dennis.theweek.us.R
import com.calnovo.styles.CalnovoTheme

/**
 * Being a ColumnScope extension, it must be called inside a Column, where the row and its divider
 * stack vertically.
 */
@Composable
fun ColumnScope.ProfileItemRow(
    title: String,
    subtitle: String? = null,
    @DrawableRes icon: Int? = null,
    @DrawableRes image: Int? = null,
    onClick: (() -> Unit)? = null,
    iconModifier: Modifier = Modifier
) {
    Row(
        modifier = Modifier
            .clickable(enabled = onClick != null, onClick = onClick ?: {})
            .fillMaxWidth()
            .padding(horizontal = 24.dp, vertical = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // Centre the leading graphic on a single line, pin it to the top when a subtitle follows
        val alignment = if (subtitle == null) Alignment.CenterVertically else Alignment.Top
        // If both icon and image are null, no graphic is drawn and the text starts at the row's
        // 24dp padding.
        if (icon != null) {
            // The caller's iconModifier is applied to whichever graphic is shown, with the chosen
            // alignment added after it.
            Icon(
                painter = painterResource(icon),
                contentDescription = null,
                modifier = iconModifier.align(alignment),
                tint = CalnovoTheme.colors.iconTint
            )
        } else if (image != null) {
            Image(
                painter = painterResource(image),
                contentDescription = null,
                modifier = iconModifier.align(alignment),
                contentScale = ContentScale.Fit
            )
        }

        Column(
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            Text(
                text = title,
                style = CalnovoTheme.typography.itemTitle
            )
            // When subtitle is null no second Text is emitted, and the leading graphic stays
            // centred.
            subtitle?.let {
                Text(
                    text = subtitle,
                    color = CalnovoTheme.colors.secondaryText,
                    style = CalnovoTheme.typography.itemSubtitle
                )
            }
        }
    }

    // The divider's 16dp inset is narrower than the row's 24dp padding, so the line reaches 8dp
    // further out on each side than the row content.
    Divider(
        modifier = Modifier
            .padding(horizontal = 16.dp)
    )
}

@Preview(showBackground = true)
@Composable
private fun ProfileItemRowPreviewTitle() {
    CalnovoTheme {
        Column {
            // Image only, no subtitle: exercises the centred image path.
            ProfileItemRow(
                title = "Help",
                image = R.drawable.faq_icon
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun ProfileItemRowPreviewTitleAndSubtitle() {
    CalnovoTheme {
        Column {
            // Icon with subtitle: exercises the top-aligned, tinted icon path.
            ProfileItemRow(
                title = "About us",
                subtitle = "Contact general inquiries or get technical support",
                icon = R.drawable.info_icon
            )
        }
    }
}
