/*
 * Compose pieces of the library screen: the issue card, its download progress ring, and shimmer
 * placeholders for issue, bookmark and article cards. The card draws only from item.issue and the
 * flags passed in, and keeps no state. Clicks, long clicks, the options button and download
 * cancelling all go out through the callbacks. The issue cover and its shimmer share
 * COVER_ASPECT_RATIO, so a placeholder has the height of the card that replaces it.
 */
package com.calnovo.app.library.presentation.components

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.calnovo.app.base.presentation.util.WindowSize
import com.calnovo.app.base.presentation.viewgroup.ExpiredCoverTransform
import com.calnovo.app.library.presentation.model.DownloadStatus
import com.calnovo.app.library.presentation.model.SingleIssueView
import com.calnovo.styles.CalnovoTheme
import com.dennis.theweek.us.R
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.material.shimmer

/**
 * One issue of the library grid: its cover with the download state on it, then publication and
 * issue name. While a download runs, the cover shows its progress and a button that cancels it; a
 * downloaded issue shows its size. Covers of expired checkouts are drawn greyed.
 */
@OptIn(ExperimentalFoundationApi::class, ExperimentalGlideComposeApi::class)
@Composable
fun LibraryIssueCard(
    item: SingleIssueView,
    size: WindowSize,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    onLongClick: (() -> Unit)? = null,
    isSelected: Boolean = false,
    isEditMode: Boolean = false,
    isHighlighted: Boolean = false,
    onMoreOptionsClick: () -> Unit = {},
    onCancelDownloadingClick: () -> Unit = {},
) {
    val issue = item.issue
    // Read once and used twice: to grey the cover and to dim both titles.
    val isExpired = issue.isAnExpiredCheckout()
    // The clip comes before the highlight background and the click handling, so both follow the
    // card's rounded shape. A null onLongClick leaves long press unhandled.
    Column(
        modifier = modifier
            .clip(CalnovoTheme.shapes.medium)
            .background(if (isHighlighted) CalnovoTheme.colors.placeholderSecondary else Color.Transparent)
            .combinedClickable(onClick = onClick, onLongClick = onLongClick),
    ) {
        // A Box draws its children in order, so the download overlay sits over the cover and the
        // selection overlay over both.
        Box {
            GlideImage(
                model = issue.coverImage,
                contentDescription = issue.name,
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(COVER_ASPECT_RATIO)
                    .clip(CalnovoTheme.shapes.medium),
                contentScale = ContentScale.Crop,
            ) {
                // The lambda must return the Glide request. It is transformed only for an expired
                // checkout and returned unchanged otherwise.
                if (isExpired) it.transform(ExpiredCoverTransform()) else it
            }
            when (issue.downloadStatus) {
                // The three unfinished states share one overlay: a black scrim at 40% opacity with
                // the progress centred on it.
                DownloadStatus.Pending, DownloadStatus.Queued, DownloadStatus.Downloading ->
                    Box(
                        modifier = Modifier
                            .matchParentSize()
                            .background(Color.Black.copy(alpha = 0.4f)),
                        contentAlignment = Alignment.Center,
                    ) {
                        // Pending and queued downloads have no progress yet.
                        LibraryIssueDownloadProgress(
                            progress = if (issue.downloadStatus == DownloadStatus.Downloading) issue.progress else null,
                        )
                        // In edit mode the overlay keeps its progress ring but loses the cancel
                        // button.
                        if (!isEditMode) {
                            IconButton(
                                onClick = onCancelDownloadingClick,
                                modifier = Modifier.align(Alignment.TopEnd),
                            ) {
                                Icon(Icons.Filled.Close, contentDescription = null, tint = Color.White)
                            }
                        }
                    }
                // A finished download gets only a badge at the cover's bottom-right corner, and
                // Color.Unspecified leaves the drawable untinted. Every other status draws nothing
                // over the cover.
                DownloadStatus.Downloaded ->
                    Icon(
                        painter = painterResource(id = R.drawable.ic_downloaded),
                        contentDescription = null,
                        modifier = Modifier
                            .align(Alignment.BottomEnd)
                            .padding(8.dp)
                            .background(Color.White, CircleShape),
                        tint = Color.Unspecified,
                    )
                else -> Unit
            }
            // Drawn after the download overlay, so a selected card shows the check above any
            // progress ring.
            if (isSelected) {
                Box(
                    modifier = Modifier
                        .matchParentSize()
                        .background(colorResource(id = R.color.itemSelectionOverlay)),
                    contentAlignment = Alignment.Center,
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_multiselect_check),
                        contentDescription = null,
                        tint = Color.Green,
                    )
                }
            }
        }
        // The text column takes the remaining width by weight, so the options button keeps its
        // size and long names are cut to one ellipsized line each.
        Row(verticalAlignment = Alignment.Top) {
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 8.dp)
                    .padding(top = 8.dp),
            ) {
                // Color.Unspecified falls back to the text style's colour, so only expired
                // checkouts change colour.
                val color = if (isExpired) CalnovoTheme.colors.secondaryText else Color.Unspecified
                Text(
                    text = issue.publicationName,
                    color = color,
                    style = CalnovoTheme.typography.h3,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                Text(
                    text = issue.name,
                    color = color,
                    style = CalnovoTheme.typography.p3,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                // The size line appears only once the issue is downloaded. issue.size fills the
                // resource's argument with an MB suffix; for example, 12 passes "12 MB".
                if (issue.downloadStatus == DownloadStatus.Downloaded) {
                    Text(
                        text = stringResource(R.string.my_library_issue_size, "${issue.size} MB"),
                        style = CalnovoTheme.typography.p3,
                        maxLines = 1,
                    )
                }
            }
            // Edit mode acts on the selection, so the options of a single issue are not offered.
            if (!isEditMode) {
                IconButton(onClick = onMoreOptionsClick) {
                    Icon(Icons.Filled.MoreVert, contentDescription = null)
                }
            }
        }
    }
}

/**
 * The progress (0 to 1) of an issue's download; null shows a download that has not started.
 */
@Composable
fun LibraryIssueDownloadProgress(progress: Float?) {
    // A null progress gives a spinning indeterminate ring. A value draws that fraction of the
    // circle; for example, 0.25 draws a quarter ring.
    if (progress == null) {
        CircularProgressIndicator(color = Color.White)
    } else {
        CircularProgressIndicator(progress = progress, color = Color.White)
    }
}

/** Stands in for an issue card while the library loads. */
@Composable
fun LibraryIssueShimmerCard(size: WindowSize, modifier: Modifier = Modifier) {
    // Same width and cover ratio as the real card, followed by two bars at 80% and 50% width in
    // place of the two titles.
    Column(modifier = modifier) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(COVER_ASPECT_RATIO)
                .placeholder(visible = true, color = CalnovoTheme.colors.placeholder, highlight = PlaceholderHighlight.shimmer()),
        )
        ShimmerLine(fraction = 0.8f)
        ShimmerLine(fraction = 0.5f)
    }
}

/** Stands in for a bookmark card while the library loads. */
@Composable
fun LibraryBookmarkShimmerCard() {
    // Reuses the real bookmark card in its placeholder mode instead of a separate layout.
    LibraryBookmarkCard(isPlaceholder = true)
}

/** Stands in for a saved article while the saved articles load. */
@Composable
fun LibraryArticleShimmerCard() {
    Column {
        // A fixed 160 dp block stands in for the article image, with two text bars below it.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(160.dp)
                .placeholder(visible = true, color = CalnovoTheme.colors.placeholder, highlight = PlaceholderHighlight.shimmer()),
        )
        ShimmerLine(fraction = 1f)
        ShimmerLine(fraction = 0.6f)
    }
}

@Composable
private fun ShimmerLine(fraction: Float) {
    // The fraction is of the available width. Each bar is 14 dp high with 8 dp above it; for
    // example, 0.5f on a 200 dp card draws a 100 dp bar.
    Box(
        modifier = Modifier
            .padding(top = 8.dp)
            .fillMaxWidth(fraction)
            .height(14.dp)
            .placeholder(visible = true, color = CalnovoTheme.colors.placeholder, highlight = PlaceholderHighlight.shimmer()),
    )
}

/**
 * Width divided by height of a cover: a cover 146 dp wide is 200 dp tall.
 */
private const val COVER_ASPECT_RATIO = 0.73f
