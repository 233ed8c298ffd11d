/*
 * Draws the loading placeholders for a storefront screen: a banner, an optional categories row, a
 * row of article cards and a row of issue cards, each row below a shimmering section header.
 * StorefrontShimmer stacks these sections top to bottom in a Column, and the other composables
 * each draw one section. They share no state; only windowSize flows down, setting the banner's
 * height and the issue cards' width. Every row asks for Int.MAX_VALUE items with scrolling turned
 * off, so it always fills the screen width whatever the device.
 */
package com.calnovo.app.storefront.presentation.view.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.material.shimmer
import com.calnovo.app.base.presentation.components.ArticleCardShimmer
import com.calnovo.app.base.presentation.components.IssueCard
import com.calnovo.app.base.presentation.components.TextShimmer
import com.calnovo.app.base.presentation.components.issueItemMinSize
import com.calnovo.app.base.presentation.util.WindowSize
import com.calnovo.styles.CalnovoTheme
import issue.IssueView

/**
 * Sections appear in a fixed order, and the categories row is left out entirely when
 * showCategories is false.
 */
@Composable
fun StorefrontShimmer(
    windowSize: WindowSize,
    showCategories: Boolean,
) {
    Column {
        BannerShimmer(windowSize)
        if (showCategories) {
            CategoriesShimmer()
        }
        HorizontalArticlesShimmer()
        HorizontalIssuesShimmer(windowSize)
    }
}

@Composable
private fun BannerShimmer(size: WindowSize) {
    Box(
        modifier = Modifier
            .height(
                LocalConfiguration.current.screenWidthDp.dp / when (size) {
                    WindowSize.Compact -> 2
                    WindowSize.Medium -> 3
                    WindowSize.Expanded -> 4
                }
            )
            .fillMaxWidth()
            .placeholder(
                visible = true,
                color = CalnovoTheme.colors.shimmer,
                highlight = PlaceholderHighlight.shimmer()
            )
    )
}

@Composable
private fun CategoriesShimmer() {
    LazyRow(
        contentPadding = PaddingValues(horizontal = 12.dp),
        userScrollEnabled = false,
    ) {
        // LazyRow composes only the items that fit the viewport, and scrolling is disabled, so
        // this effectively endless count just fills the visible width without building more items.
        items(Int.MAX_VALUE) {
            // The button is never meant to be pressed, so onClick does nothing. Its only role is
            // to give the placeholder the size and shape of a real category button.
            TextButton(
                onClick = { },
                modifier = Modifier
                    .padding(horizontal = 12.dp)
                    .defaultMinSize(minWidth = 100.dp)
                    .placeholder(
                        visible = true,
                        color = CalnovoTheme.colors.shimmer,
                        highlight = PlaceholderHighlight.shimmer()
                    )
            ) {
                // The fixed label text gives the button the real label's line height under the
                // placeholder, and the button is also held to at least 100dp wide.
                Text(
                    text = "Shimmer value",
                    style = CalnovoTheme.typography.labelMedium
                )
            }
        }
    }
}

@Composable
fun HorizontalArticlesShimmer() {
    Column {
        StorefrontSectionShimmer()
        LazyRow(
            modifier = Modifier.padding(
                top = 16.dp
            ),
            userScrollEnabled = false,
        ) {
            // Uses the same endless, non-scrolling trick as the categories row to fill the width
            // with cards.
            items(Int.MAX_VALUE) {
                // The card's own placeholder, at the size of a storefront article card.
                Box(
                    modifier = Modifier
                        .padding(
                            horizontal = 8.dp
                        )
                        .width(250.dp)
                        .height(230.dp)
                ) {
                    ArticleCardShimmer()
                }
            }
        }
    }
}

@Composable
fun HorizontalIssuesShimmer(
    windowSize: WindowSize,
) {
    Column {
        StorefrontSectionShimmer()
        // One IssueView is built once and shared by every card, since the cards draw only
        // placeholders.
        val issue = remember { IssueView(0, 0) }
        // The width is recomputed only when windowSize changes, not on every recomposition.
        val issueWidth = remember(windowSize) { issueItemMinSize(windowSize) }
        LazyRow(
            contentPadding = PaddingValues(
                vertical = 20.dp,
                horizontal = 24.dp,
            ),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            userScrollEnabled = false,
        ) {
            // The cards are spaced 16dp apart and padded 24dp at each end.
            items(Int.MAX_VALUE) {
                IssueCard(
                    windowSize = windowSize,
                    modifier = Modifier.width(issueWidth),
                    onClick = { },
                    issue = issue,
                    isPlaceholder = true,
                )
            }
        }
    }
}

/**
 * Draws a placeholder header row, with a 160dp title shimmer and a 60dp shimmer pushed to opposite
 * ends by SpaceBetween.
 */
@Composable
fun StorefrontSectionShimmer() {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp)
            .padding(top = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        // The 14dp top padding on both shimmers adds to the row's 16dp top padding, giving a 30dp
        // gap above the header.
        TextShimmer(
            modifier = Modifier.padding(top = 14.dp),
            width = 160.dp,
            background = CalnovoTheme.colors.textShimmer,
            style = CalnovoTheme.typography.titleMedium,
        )
        TextShimmer(
            modifier = Modifier.padding(top = 14.dp),
            width = 60.dp,
            background = CalnovoTheme.colors.textShimmer,
            style = CalnovoTheme.typography.bodySmall,
        )
    }
}
