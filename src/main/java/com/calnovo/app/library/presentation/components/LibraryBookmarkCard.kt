/*
 * Renders one bookmark as a clickable card: a title, the date it was added, a tinted block with
 * the publication and name, and a thumbnail on the right. Two thin overloads unwrap a
 * BookmarkedItem, then a BookmarkItem, and both end in the flat-parameter overload, which does all
 * the drawing. While isPlaceholder is true, each visible block is covered by a shimmering
 * placeholder. When isSelected is true, a tinted overlay with a check icon is drawn over the whole
 * card.
 */
package com.calnovo.app.library.presentation.components

import android.webkit.URLUtil
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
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
import com.dennis.theweek.us.R
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.material.shimmer
import com.calnovo.app.base.presentation.viewgroup.ExpiredCoverTransform
import com.calnovo.app.library.presentation.model.BookmarkItem
import com.calnovo.app.library.presentation.model.BookmarkedItem
import com.calnovo.styles.CalnovoTheme
import androidx.core.net.toUri
import java.io.File
import java.text.DateFormat
import java.util.Date
import java.util.Locale

@Composable
fun LibraryBookmarkCard(
    bookmark: BookmarkedItem,
    isSelected: Boolean,
    isPlaceholder: Boolean,
    onClick: () -> Unit = {},
    onLongClick: (() -> Unit)? = null,
) {
    // Passes only the wrapped bookmarkItem on, so nothing else on BookmarkedItem affects the card.
    LibraryBookmarkCard(
        bookmark = bookmark.bookmarkItem,
        isSelected = isSelected,
        isPlaceholder = isPlaceholder,
        onClick = onClick,
        onLongClick = onLongClick,
    )
}

/**
 * Built once when the file is first loaded, using the default locale at that moment. A later
 * change of device locale is not picked up. SHORT gives the locale's compact numeric date style.
 */
private val bookmarkDateFormat = DateFormat.getDateInstance(DateFormat.SHORT, Locale.getDefault())

/**
 * Returns the theme's secondaryText color when isDisabled is true, otherwise plain gray. Callers
 * pass the expired-checkout flag, so title, publication and name all switch colors together.
 */
@Composable
private fun disableColor(
    isDisabled: Boolean,
) = if (isDisabled) {
    CalnovoTheme.colors.secondaryText
} else {
    Color.Gray
}

@Composable
fun LibraryBookmarkCard(
    bookmark: BookmarkItem,
    isSelected: Boolean,
    isPlaceholder: Boolean,
    onClick: () -> Unit = {},
    onLongClick: (() -> Unit)? = null,
) {
    // run makes the bookmark the receiver, so each argument reads a BookmarkItem member.
    // pdfThumbNail is renamed to pdfThumbnail here, and isFromAnExpiredCheckout() is re-evaluated
    // on every recomposition.
    bookmark.run {
        LibraryBookmarkCard(
            publicationName = publicationName,
            name = name,
            storyTitle = storyTitle,
            isPdf = isPdf,
            folioNumber = folioNumber,
            isFromAnExpiredCheckout = isFromAnExpiredCheckout(),
            pdfThumbnail = pdfThumbNail,
            storyThumbnail = storyThumbnail,
            createdAt = createdAt,
            isSelected = isSelected,
            isPlaceholder = isPlaceholder,
            onClick = onClick,
            onLongClick = onLongClick,
        )
    }
}

/**
 * Every parameter has a default, so the card can be built with no data, for example for
 * placeholder rows.
 */
@OptIn(ExperimentalFoundationApi::class, ExperimentalGlideComposeApi::class)
@Composable
fun LibraryBookmarkCard(
    publicationName: String = "",
    name: String = "",
    storyTitle: String? = null,
    isPdf: Boolean = false,
    folioNumber: String? = null,
    isFromAnExpiredCheckout: Boolean = false,
    pdfThumbnail: String? = null,
    storyThumbnail: String? = null,
    createdAt: Date = Date(),
    isSelected: Boolean = false,
    isPlaceholder: Boolean = false,
    onClick: () -> Unit = {},
    onLongClick: (() -> Unit)? = null,
) {
    // A Min intrinsic height gives the card a bounded height set by its content, so the selection
    // overlay's fillMaxSize covers exactly the card. When onLongClick is null, long presses are
    // not handled and only onClick fires.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .combinedClickable(
                onLongClick = onLongClick,
                onClick = onClick,
            ),
    ) {
        // The Box stacks its children. The overlay is declared after the Row, so it is drawn on
        // top of it.
        Box {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(12.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f) gives this text column all the width left after the 110dp thumbnail
                // and the 16dp gap.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                ) {
                    // PDF bookmarks are titled by page, story bookmarks by the story title
                    val title = if (isPdf) {
                        // If folioNumber is null, the page title is formatted with an empty string
                        // rather than failing.
                        stringResource(R.string.bookmark_title_page, folioNumber.orEmpty())
                    } else {
                        storyTitle.orEmpty()
                    }
                    Text(
                        text = title,
                        modifier = Modifier
                            .composed {
                                // While loading, the title is half the row width, so the shimmer
                                // bar looks like a short title rather than a full line.
                                if (isPlaceholder) Modifier.fillMaxWidth(0.5f) else Modifier
                            }
                            .padding(start = 8.dp)
                            .placeholder(
                                visible = isPlaceholder,
                                color = CalnovoTheme.colors.placeholder,
                                highlight = PlaceholderHighlight.shimmer(),
                            ),
                        color = disableColor(isDisabled = isFromAnExpiredCheckout),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = CalnovoTheme.typography.h6Md,
                    )
                    // The date uses the shared short format. A createdAt of 5 March, for example,
                    // renders in the locale's numeric style inside the bookmark_title_date_added
                    // string.
                    Text(
                        text = stringResource(
                            R.string.bookmark_title_date_added,
                            bookmarkDateFormat.format(createdAt),
                        ),
                        modifier = Modifier
                            .padding(start = 8.dp)
                            .placeholder(
                                visible = isPlaceholder,
                                color = CalnovoTheme.colors.placeholder,
                                highlight = PlaceholderHighlight.shimmer(),
                            ),
                        style = CalnovoTheme.typography.bodyLRegular,
                    )
                    // The modifier order matters here. clip comes before background, so the fill
                    // is rounded. placeholder comes before padding, so the shimmer covers the
                    // whole block, padding included.
                    Column(
                        modifier = Modifier
                            .clip(CalnovoTheme.shapes.medium)
                            .background(colorResource(id = R.color.bookmarkInfoCardColor))
                            .fillMaxWidth()
                            .placeholder(
                                visible = isPlaceholder,
                                color = CalnovoTheme.colors.placeholder,
                                highlight = PlaceholderHighlight.shimmer(),
                            )
                            .padding(8.dp),
                    ) {
                        // Unlike the title, this text has no ellipsis or line limit, so a long
                        // publication name wraps freely.
                        Text(
                            text = publicationName,
                            color = disableColor(isDisabled = isFromAnExpiredCheckout),
                            style = CalnovoTheme.typography.h6Md,
                        )
                        Text(
                            text = name,
                            color = disableColor(isDisabled = isFromAnExpiredCheckout),
                            style = CalnovoTheme.typography.bodyLRegular,
                        )
                    }
                }
                // Thumbnails are either remote URLs or paths to local files
                val imageUri = remember(isPdf, pdfThumbnail, storyThumbnail) {
                    (if (isPdf) pdfThumbnail else storyThumbnail)?.let { path ->
                        if (URLUtil.isNetworkUrl(path)) path.toUri() else File(path).toUri()
                    }
                }
                // The URI is remembered keyed on isPdf and both thumbnails, so it is recomputed
                // whenever any of them changes.
                GlideImage(
                    model = imageUri,
                    contentDescription = name,
                    modifier = Modifier
                        .width(110.dp)
                        .clip(CalnovoTheme.shapes.medium)
                        .placeholder(
                            visible = isPlaceholder,
                            color = CalnovoTheme.colors.placeholder,
                            highlight = PlaceholderHighlight.shimmer(),
                        ),
                    contentScale = ContentScale.Crop,
                ) {
                    it.placeholder(R.drawable.story_cover_placeholder).error(R.drawable.story_cover_placeholder)
                    if (isFromAnExpiredCheckout) {
                        // Expired-checkout covers get ExpiredCoverTransform applied to the loaded
                        // image. Otherwise the builder is returned unchanged.
                        it.transform(ExpiredCoverTransform())
                    } else {
                        it
                    }
                }
            }
            // The overlay only tints and marks the card. Clicks still go to the Card's
            // combinedClickable beneath it.
            if (isSelected) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(
                            color = colorResource(id = R.color.itemSelectionOverlay),
                        ),
                ) {
                    // The icon sits 52dp from the right edge. The thumbnail occupies roughly 12dp
                    // to 122dp from that edge, so an icon narrower than 70dp lands over the
                    // thumbnail.
                    Icon(
                        painter = painterResource(id = R.drawable.ic_multiselect_check),
                        contentDescription = null,
                        modifier = Modifier
                            .align(Alignment.CenterEnd)
                            .padding(end = 52.dp),
                        tint = Color.Green,
                    )
                }
            }
        }
    }
}
