/*
 * Draws a card for one issue: a cover image on top and, below it, a fixed-height text area with
 * the publication name, the issue name and optional extra controls. The convenience overload
 * unpacks an IssueView and forwards it to the main composable. The main composable draws the cover
 * with Glide, or with a wrapped Android ImageView when a view-based legacy click handler is given.
 * Placeholder mode shimmers the cover and both texts and disables clicks, while selection tints
 * the cover and adds a check icon. The card's minimum width comes from issueItemMinSize for the
 * window size, and the title's minimum width is derived from it.
 */
package com.calnovo.app.base.presentation.components

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import androidx.compose.ui.viewinterop.AndroidView
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.dennis.theweek.us.R
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.material.shimmer
import com.calnovo.app.base.presentation.util.WindowSize
import com.calnovo.app.base.presentation.viewgroup.ExpiredCoverTransform
import com.calnovo.styles.CalnovoTheme
import app.ui.util.loadImage
import androidx.core.net.toUri
import issue.IssueView
import java.lang.ref.WeakReference

/**
 * Forwards every argument and turns each null name or image field of the issue into an empty
 * string. onMoreOptionsClick is not passed, so through this overload it stays null and the text
 * area has no click handler of its own.
 */
@Composable
fun IssueCard(
    issue: IssueView,
    windowSize: WindowSize,

    isSelected: Boolean = false,
    isExpired: Boolean = false,
    isDownloaded: Boolean = false,
    modifier: Modifier = Modifier,

    onClick: (() -> Unit)? = null,
    onLegacyClick: ((View) -> Unit)? = null,
    onLongClick: () -> Unit = {},

    isPlaceholder: Boolean = false,
    moreOptions: (@Composable RowScope.() -> Unit)? = null,
    overlay: (@Composable BoxScope.() -> Unit)? = null,
) = IssueCard(
    issueName = issue.issueName.orEmpty(),
    publicationName = issue.publicationName.orEmpty(),
    coverImage = issue.coverImage.orEmpty(),
    windowSize = windowSize,
    isSelected = isSelected,
    isExpired = isExpired,
    isDownloaded = isDownloaded,
    modifier = modifier,
    onClick = onClick,
    onLegacyClick = onLegacyClick,
    onLongClick = onLongClick,
    isPlaceholder = isPlaceholder,
    moreOptions = moreOptions,
    overlay = overlay,
)

@Preview
@Composable
fun IssueCardPreview() {
    CalnovoTheme {
    }
}

@Preview
@Composable
fun IssueCardSelectedPreview() {
    CalnovoTheme {
    }
}

@OptIn(ExperimentalFoundationApi::class, ExperimentalGlideComposeApi::class)
@SuppressLint("ComposeModifierReused")
@Composable
fun IssueCard(
    issueName: String,
    publicationName: String,
    coverImage: String,
    windowSize: WindowSize,

    isSelected: Boolean = false,
    isExpired: Boolean = false,
    isDownloaded: Boolean = false,
    modifier: Modifier = Modifier,

    onClick: (() -> Unit)? = null,
    onLegacyClick: ((View) -> Unit)? = null,
    onLongClick: () -> Unit = {},
    onMoreOptionsClick: (() -> Unit)? = null,

    isPlaceholder: Boolean = false,
    moreOptions: (@Composable RowScope.() -> Unit)? = null,
    overlay: (@Composable BoxScope.() -> Unit)? = null,
) {
    // The publication and issue names are formatted into one string resource. It serves as the
    // merged accessibility label of the card and as the Glide image description.
    val description = stringResource(R.string.a11y_list_issue_card, publicationName, issueName)
    // Compact windows give 152dp and others 181dp; this sets the card's minimum width and, further
    // down, the title's minimum width.
    val itemWidth = issueItemMinSize(windowSize)
    val selectedBackground = colorResource(R.color.itemSelectionOverlay)

    // Kept in remembered state so the view from the AndroidView branch survives recomposition. The
    // weak reference means this state never keeps that view alive by itself.
    var imageView by remember {
        mutableStateOf<WeakReference<View>?>(null)
    }

    // The legacy click hands the rendered cover view to the caller.
    val onClickImplementation: () -> Unit = if (onLegacyClick != null) {
        {
            // If no view has been stored yet or the reference has been cleared, the click does
            // nothing. When both handlers are given, onLegacyClick takes precedence over onClick.
            imageView?.get()?.run { onLegacyClick(this) }
        }
    } else {
        // With neither handler given a no-op is used, so the card still takes taps unless it is a
        // placeholder.
        onClick ?: {}
    }

    // mergeDescendants makes the whole card one accessibility node carrying the description.
    // combinedClickable is disabled in placeholder mode, so neither a tap nor a long press fires
    // then.
    Card(
        shape = CalnovoTheme.shapes.medium,
        modifier = modifier
            .defaultMinSize(minWidth = itemWidth)
            .semantics(mergeDescendants = true) { contentDescription = description }
            .combinedClickable(
                enabled = !isPlaceholder,
                onLongClick = onLongClick,
                onClick = onClickImplementation,
            ),
    ) {
        Column {
            Box {
                // Width over height is 0.73, so a 152dp-wide cover is about 208dp tall and a 181dp
                // one about 248dp. The overlay box reuses this modifier, so it gets the same size
                // and shape.
                val imageModifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(0.73f)
                    .withShimmer(isPlaceholder, CalnovoTheme.colors.placeholder, CalnovoTheme.shapes.small)

                // Glide draws the cover unless a legacy click needs a real Android view to pass
                // along.
                if (onLegacyClick == null) {
                    // The SrcOver tint paints the selection colour over the image only while the
                    // card is selected.
                    GlideImage(
                        model = coverImage,
                        contentDescription = description,
                        modifier = imageModifier,
                        contentScale = ContentScale.Crop,
                        colorFilter = if (isSelected) ColorFilter.tint(selectedBackground, BlendMode.SrcOver) else null,
                    ) { builder ->
                        // Same drawable while loading and on error
                        builder.placeholder(R.drawable.placeholder).error(R.drawable.placeholder)
                        // Only this Glide branch reads isExpired: an expired cover gets
                        // ExpiredCoverTransform added to the request, and otherwise the builder is
                        // returned unchanged.
                        if (isExpired) {
                            builder.transform(ExpiredCoverTransform())
                        } else {
                            builder
                        }
                    }
                } else {
                    // Stores the created view for the legacy click. On each update it then reloads
                    // the cover with center crop and sets or clears the same SRC_OVER selection
                    // tint as the Glide branch, converted to an ARGB int.
                    AndroidView(
                        factory = ::AppCompatImageView,
                        modifier = imageModifier,
                        update = {
                            imageView = WeakReference(it)

                            it.scaleType = ImageView.ScaleType.CENTER_CROP
                            it.loadImage(coverImage.toUri())
                            if (isSelected) {
                                it.setColorFilter(selectedBackground.toArgb(), android.graphics.PorterDuff.Mode.SRC_OVER)
                            } else {
                                it.colorFilter = null
                            }
                        },
                    )
                }

                // The check icon sits in the top end corner of the cover, and Color.Unspecified
                // leaves the drawable's own colours untinted.
                if (isSelected) {
                    Icon(
                        modifier = Modifier
                            .align(Alignment.TopEnd),
                        painter = painterResource(R.drawable.ic_multiselect_check),
                        contentDescription = null,
                        tint = Color.Unspecified
                    )
                }
                // The overlay is laid out in a box with the cover's modifier, so it covers the
                // same area and also shimmers in placeholder mode.
                if (overlay != null) {
                    Box(modifier = imageModifier) {
                        overlay()
                    }
                }
            }

            // The height is fixed at 88dp. composed adds the clickable only when
            // onMoreOptionsClick exists, and because it comes before the padding, the touch area
            // covers the whole 88dp block including the padding.
            Column(
                modifier = Modifier
                    .height(88.dp)
                    .composed {
                        if (onMoreOptionsClick != null) {
                            clickable(onClick = onMoreOptionsClick)
                        } else {
                            this
                        }
                    }
                    .padding(start = 12.dp)
                    .padding(top = 8.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                // A downloaded issue shows an icon in front of the publication name.
                val (text, inlineContent) = if (isDownloaded) {
                    // The key given to appendInlineContent must match the key in the map below,
                    // and "[icon]" is the alternate text stored in the icon's place.
                    buildAnnotatedString {
                        appendInlineContent("inlineContent", "[icon]")
                        append(publicationName)
                    } to mapOf(
                        "inlineContent" to InlineTextContent(
                            Placeholder(
                                width = CalnovoTheme.typography.cardTitle.fontSize,
                                height = CalnovoTheme.typography.cardTitle.fontSize,
                                placeholderVerticalAlign = PlaceholderVerticalAlign.Center,
                            )
                        ) {
                            // Fills a square slot whose sides equal the title font size, centred
                            // vertically on the line. Its description repeats the publication
                            // name.
                            Icon(
                                painter = painterResource(R.drawable.ic_downloaded),
                                contentDescription = publicationName,
                                tint = CalnovoTheme.colors.icon,
                            )
                        }
                    )
                } else {
                    // Without a download, the title is the plain name and no inline content is
                    // used.
                    AnnotatedString(publicationName) to emptyMap<String, InlineTextContent>()
                }

                // The title wraps to at most two lines, ending with an ellipsis. Its minimum width
                // is 0.6 of the item width, which is 91.2dp when compact or 108.6dp otherwise, so
                // the shimmer block stays visible even when the text is empty.
                Text(
                    text = text,
                    style = CalnovoTheme.typography.cardTitle,
                    overflow = TextOverflow.Ellipsis,
                    modifier = Modifier
                        .padding(end = 12.dp)
                        .withShimmer(isPlaceholder, CalnovoTheme.colors.placeholderSecondary, CalnovoTheme.shapes.large)
                        .widthIn(min = 0.6f * itemWidth),
                    maxLines = 2,
                    inlineContent = inlineContent,
                )

                // weight(1f) gives this row the height left in the 88dp column after the title and
                // the 4dp spacing. End padding is added only when there are no moreOptions.
                Row(
                    modifier = Modifier
                        .weight(1f)
                        .padding(end = if (moreOptions == null) 12.dp else 0.dp),
                ) {
                    // A single line with an ellipsis; weight(1f) lets it take the width left after
                    // the moreOptions content.
                    Text(
                        text = issueName,
                        style = CalnovoTheme.typography.cardSubtitle,
                        overflow = TextOverflow.Ellipsis,
                        modifier = Modifier
                            .withShimmer(isPlaceholder, CalnovoTheme.colors.placeholder, CalnovoTheme.shapes.large)
                            .weight(1f),
                        maxLines = 1,
                    )
                    // The extra controls are placed after the issue name, inside the row's scope.
                    moreOptions?.invoke(this)
                }
            }
        }
    }
}

/**
 * Clips to the shape before the placeholder is applied, so the element is clipped to that shape
 * even when visible is false. When visible is true, the placeholder draws the colour with a
 * shimmer highlight.
 */
@Composable
private fun Modifier.withShimmer(visible: Boolean, color: Color, shape: Shape): Modifier =
    clip(shape).placeholder(
        visible = visible,
        color = color,
        highlight = PlaceholderHighlight.shimmer(),
    )

/**
 * Returns 152dp when windowSize.isCompact() is true and 181dp for any other window size.
 */
fun issueItemMinSize(windowSize: WindowSize) = when {
    windowSize.isCompact() -> 152.dp
    else -> 181.dp
}
