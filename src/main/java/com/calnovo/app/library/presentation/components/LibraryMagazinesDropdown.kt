/*
 * Shows a pill-shaped row naming the current library view and, when enabled, opens a menu of four
 * entries below it. The outer Box records its own pixel width in state so that the menu can match
 * the row's width. Each menu entry passes a fixed index from 0 to 3 to onRowClick and then closes
 * the menu. The label comes from selectedTab, and any tab outside the three listed cases falls
 * back to the general magazines text.
 */
package com.calnovo.app.library.presentation.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.ArrowDropUp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import com.dennis.theweek.us.R
import com.calnovo.app.library.presentation.model.LibraryTabId
import com.calnovo.styles.Shapes
import com.calnovo.styles.CalnovoTheme

@Composable
fun LibraryMagazinesDropdown(
    selectedTab: LibraryTabId?,
    enabled: Boolean,
    onRowClick: (Int) -> Unit,
    modifier: Modifier = Modifier
) {
    // Remembered open flag. The row sets it to true, and any item pick or dismissal sets it back
    // to false.
    var expanded by remember { mutableStateOf(false) }
    // Pixel width, starting at 0 until the Box is first measured. The menu reads it as its width
    // after converting it to dp.
    var dropdownWidth by remember { mutableStateOf(0) }

    // Shared handler, so every item reports its index before the menu closes.
    val onClick: (Int) -> Unit = { id: Int ->
        onRowClick(id)
        expanded = false
    }

    // onSizeChanged comes after padding, so it measures the inner width. For example, a 720px-wide
    // Box at density 2 loses 48px of side padding and reports 672px, which gives a 336dp menu.
    Box(
        modifier
            .fillMaxWidth()
            .padding(start = 12.dp, top = 12.dp, end = 12.dp)
            .onSizeChanged { dropdownWidth = it.width }
    ) {
        // clip comes before background, so the surface colour fills only the circle. clickable
        // comes before the inner padding, so the padded area also takes taps.
        Row(
            Modifier
                .clip(CircleShape)
                .background(CalnovoTheme.colors.surfaceColor)
                .clickable { if (enabled) expanded = true }
                .padding(horizontal = 20.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Null and any tab other than these three show the magazines label, which matches the
            // first menu entry.
            val rowText = stringResource(
                when (selectedTab) {
                    LibraryTabId.V1.Downloaded -> R.string.mylibraryv2_magazines_downloaded
                    LibraryTabId.V1.Archived -> R.string.mylibraryv2_magazines_archived
                    LibraryTabId.V1.Bookmarks -> R.string.mylibraryv2_magazines_bookmarks
                    else -> R.string.mylibraryv2_magazines_magazines
                }
            )

            Text(
                text = rowText,
                modifier = Modifier.weight(1f)
            )

            // The arrow follows the local expanded flag rather than the combined flag that shows
            // the menu.
            val arrowIconDrawable = when (expanded) {
                true -> Icons.Filled.ArrowDropUp
                else -> Icons.Filled.ArrowDropDown
            }

            Icon(
                imageVector = arrowIconDrawable,
                contentDescription = rowText,
                tint = when (enabled) {
                    // A transparent tint hides the arrow while disabled but keeps its space, so
                    // the weighted label keeps the same width.
                    true -> LocalContentColor.current
                    else -> Color.Transparent
                }
            )
        }

        // Only the menu sits inside this theme block, so the row above it does not get the 8dp
        // medium corner shape.
        CalnovoTheme(
            shapes = Shapes(
                medium = RoundedCornerShape(8.dp)
            )
        ) {
            // Showing the menu needs both flags, so a disabled dropdown never opens, and a tap
            // while disabled leaves expanded false.
            DropdownMenu(
                expanded = enabled && expanded,
                onDismissRequest = { expanded = false },
                offset = DpOffset(x = 0.dp, y = 4.dp),
                modifier = Modifier.width(with(LocalDensity.current) { dropdownWidth.toDp() })
            ) {
                // The order of the indices is magazines 0, downloaded 1, archived 2 and bookmarks
                // 3. The caller has to map these numbers back to tabs.
                LibraryMagazinesDropdownItem(
                    text = stringResource(R.string.mylibraryv2_magazines_magazines),
                    icon = R.drawable.ic_dropdown_read,
                    onClick = { onClick(0) }
                )
                // Dividers go only between items, three in total, never after the last one.
                LibraryMagazinesDropdownDivider()
                LibraryMagazinesDropdownItem(
                    text = stringResource(R.string.mylibraryv2_magazines_downloaded),
                    icon = R.drawable.ic_dropdown_download,
                    onClick = { onClick(1) }
                )
                LibraryMagazinesDropdownDivider()
                LibraryMagazinesDropdownItem(
                    text = stringResource(R.string.mylibraryv2_magazines_archived),
                    icon = R.drawable.ic_dropdown_archive,
                    onClick = { onClick(2) }
                )
                LibraryMagazinesDropdownDivider()
                LibraryMagazinesDropdownItem(
                    text = stringResource(R.string.mylibraryv2_magazines_bookmarks),
                    icon = R.drawable.ic_dropdown_bookmarks,
                    onClick = { onClick(3) }
                )
            }
        }
    }
}

@Composable
private fun LibraryMagazinesDropdownItem(
    text: String,
    @DrawableRes icon: Int,
    onClick: () -> Unit
) {
    // The item lays out its content in a row: an icon tinted with the theme's icon colour, then
    // the text inset by 8dp.
    DropdownMenuItem(onClick = onClick) {
        Icon(
            painter = painterResource(icon),
            contentDescription = text,
            tint = CalnovoTheme.colors.iconColor
        )

        Text(
            text = text,
            style = CalnovoTheme.typography.bodyMedium,
            modifier = Modifier.padding(start = 8.dp)
        )
    }
}

@Composable
private fun LibraryMagazinesDropdownDivider() {
    // Color(Int) reads these literals as ARGB, so the divider is a low-alpha white on dark themes
    // and a low-alpha black on light themes.
    Divider(
        modifier = Modifier.padding(horizontal = 12.dp),
        color = Color(
            when (CalnovoTheme.colors.isDark) {
                true -> 0x19ffffff
                else -> 0x14000000
            }
        )
    )
}
