/*
 * Renders library grid cards for a publication, one showing its issues and one its bookmarks, both
 * through a single private layout. Each public card passes the publication's cover URLs and name,
 * plus a subtitle built from a plural resource and the size of its list. The shared layout stacks
 * up to three covers with Glide, the first URL in front, then puts the name and subtitle below it.
 * Tapping anywhere on the card calls onClick.
 */
package com.calnovo.app.library.presentation.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.dennis.theweek.us.R
import com.calnovo.app.base.presentation.components.issueItemMinSize
import com.calnovo.app.base.presentation.util.WindowSize
import com.calnovo.app.library.presentation.model.DownloadStatus
import com.calnovo.app.library.presentation.model.IssueItem
import com.calnovo.app.library.presentation.model.PublicationBookmarksView
import com.calnovo.app.library.presentation.model.PublicationIssuesView
import com.calnovo.styles.CalnovoTheme
import java.util.Date

/**
 * The subtitle comes from the issue-count plural. The size is passed both as count, which picks
 * the plural form, and as the format argument, so three issues pick the plural form and insert 3.
 */
@Composable
internal fun LibraryPublicationIssueCard(
    issues: PublicationIssuesView,
    windowSize: WindowSize,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    LibraryPublicationCard(
        images = issues.coverImages,
        publicationName = issues.publicationName,
        subtitle = pluralStringResource(
            id = R.plurals.my_lib_issues_count,
            count = issues.issues.size,
            issues.issues.size,
        ),
        windowSize = windowSize,
        onClick = onClick,
        modifier = modifier,
    )
}

/**
 * This card uses the same layout as the issue card; only the plural resource and the counted list
 * differ, here the bookmarks.
 */
@Composable
fun LibraryPublicationBookmarkCard(
    issues: PublicationBookmarksView,
    windowSize: WindowSize,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    LibraryPublicationCard(
        images = issues.coverImages,
        publicationName = issues.publicationName,
        subtitle = pluralStringResource(
            id = R.plurals.my_lib_bookmarks_count,
            count = issues.bookmarks.size,
            issues.bookmarks.size,
        ),
        windowSize = windowSize,
        onClick = onClick,
        modifier = modifier,
    )
}

/**
 * images must hold at least one entry, since images[0] is read unconditionally; a fourth and any
 * later entries are ignored.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
private fun LibraryPublicationCard(
    images: List<String>,
    publicationName: String,
    subtitle: String,
    windowSize: WindowSize,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    // clickable is applied before widthIn, so the whole column, covers and both texts, responds to
    // taps; the minimum width comes from issueItemMinSize for the given window size.
    Column(
        modifier = modifier
            .clickable { onClick() }
            .widthIn(min = issueItemMinSize(windowSize)),
    ) {
        // Up to three covers stacked on top of each other, the newest one in front
        Box {
            // Box draws children in declaration order, so the third cover is drawn first and ends
            // up furthest back; its 16dp side inset makes it the narrowest of the stack.
            if (images.size > 2) {
                GlideImage(
                    model = images[2],
                    contentDescription = null,
                    modifier = Modifier
                        .wrapContentSize()
                        .padding(horizontal = 16.dp)
                        .clip(
                            RoundedCornerShape(
                                topStart = 2.dp,
                                topEnd = 2.dp,
                            ),
                        ),
                )
            }
            // The second cover has an 8dp side inset and an 8dp top offset, which puts it 8dp
            // below the back cover and 8dp above the front one, so a strip of each cover stays
            // visible.
            if (images.size > 1) {
                GlideImage(
                    model = images[1],
                    contentDescription = null,
                    modifier = Modifier
                        .wrapContentSize()
                        .padding(horizontal = 8.dp)
                        .padding(top = 8.dp)
                        .clip(
                            RoundedCornerShape(
                                topStart = 2.dp,
                                topEnd = 2.dp,
                            ),
                        ),
                )
            }
            // This cover is drawn last, so it sits in front. Full width with a 0.73
            // width-to-height ratio and Crop fix its size, e.g. 200dp wide gives about 274dp tall
            // plus the 16dp top offset, while the covers behind only wrap their own content.
            GlideImage(
                model = images[0],
                contentDescription = null,
                modifier = Modifier
                    .padding(top = 16.dp)
                    .fillMaxWidth()
                    .clip(
                        RoundedCornerShape(
                            topStart = 2.dp,
                            topEnd = 2.dp,
                        ),
                    )
                    .aspectRatio(0.73f),
                contentScale = ContentScale.Crop,
            )
        }
        // The name and subtitle are each held to one line with an ellipsis, so long titles don't
        // change the card's height.
        Text(
            text = publicationName,
            Modifier
                .padding(horizontal = 8.dp)
                .padding(top = 8.dp),
            style = CalnovoTheme.typography.h3,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        Text(
            text = subtitle,
            Modifier
                .padding(horizontal = 8.dp)
                .padding(top = 4.dp),
            style = CalnovoTheme.typography.p3,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}

/**
 * The preview uses a single issue, so the subtitle takes the plural form for a count of one.
 */
@Preview
@Composable
fun LibraryPublicationIssueCardPreview() {
    LibraryPublicationIssueCard(
        issues = PublicationIssuesView(
            listOf(
                IssueItem(
                    0, 0, 0, 0, "Test", "Publisher test", "", Date(), Date(),
                    true, true, true, true, false,
                    downloadStatus = DownloadStatus.NotDownloaded,
                ),
            ),
        ),
        windowSize = WindowSize.Compact,
        onClick = {},
    )
}
