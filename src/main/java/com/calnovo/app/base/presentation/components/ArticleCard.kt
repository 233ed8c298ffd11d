/*
 * Renders an article summary as a clickable Compose card, built from a saved article, a story, or
 * raw fields. The two model-based overloads copy their fields into the field-based ArticleCard,
 * which does all the drawing. Only the saved-article overload picks a layout, through
 * getArticleType; the story overload keeps the default. A HORIZONTAL card has a full-width image
 * above the text, while a SQUARE card puts a small thumbnail beside a longer excerpt.
 * ArticleCardShimmer reuses the same composable in placeholder mode, so the loading skeleton has
 * the same shape as a real card.
 */
package com.calnovo.app.base.presentation.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.material.shimmer
import com.calnovo.styles.CalnovoTheme
import sh.SavedArticle
import app.model.newsstand.Story
import app.ui.util.TextUtils
import com.dennis.theweek.us.R

/**
 * Passes each field through unchanged and lets getArticleType choose the layout from the
 * thumbnail, the excerpt and the image ratio.
 */
@Composable
fun ArticleCard(article: SavedArticle, onClick: () -> Unit) {
    ArticleCard(
        title = article.title,
        excerpt = article.excerpt,
        publication = article.publication,
        issue = article.issue,
        thumbnailUrl = article.thumbnailUrl,
        readingTime = article.readingTime,
        type = getArticleType(article),
        onClick = onClick
    )
}

@Preview
@Composable
fun ArticleCardPreview() {
    // The card reads colors, shapes and typography from CalnovoTheme, so previews must be wrapped
    // in it.
    CalnovoTheme {
        ArticleCard(
            title = "Article title",
            excerpt = "Article excerpt",
            publication = "Publication",
            issue = "Issue",
            thumbnailUrl = "https://cdn.example/thumbnail.jpg",
            readingTime = 2,
            type = ArticleCardType.HORIZONTAL
        )
    }
}

@Preview
@Composable
fun ArticleCardPreviewShimmer() {
    CalnovoTheme {
        ArticleCardShimmer()
    }
}

/**
 * Empty strings with isPlaceholder set make every section draw as a shimmer block. readingTime is
 * 1 because the reading-time row only appears when it is above zero, so its block is drawn too.
 * HORIZONTAL adds the tall top image slot to the skeleton.
 */
@Composable
fun ArticleCardShimmer() {
    ArticleCard(title = "", excerpt = "", publication = "", issue = "", thumbnailUrl = "", readingTime = 1, type = ArticleCardType.HORIZONTAL, isPlaceholder = true)
}

/**
 * With no thumbnail and no excerpt, the card is HORIZONTAL. With no thumbnail but an excerpt, it
 * is SQUARE. With a thumbnail, imageRatio decides: 0.75 gives HORIZONTAL, while 1.0 or 1.5 gives
 * SQUARE.
 */
private fun getArticleType(article: SavedArticle): ArticleCardType {
    return if (TextUtils.isEmpty(article.thumbnailUrl) && TextUtils.isEmpty(article.excerpt)) {
        ArticleCardType.HORIZONTAL
    } else if (TextUtils.isEmpty(article.thumbnailUrl)) {
        ArticleCardType.SQUARE
    } else {
        if (article.imageRatio < 1f) ArticleCardType.HORIZONTAL else ArticleCardType.SQUARE
    }
}

/**
 * No type is passed here, so every story card uses the default SQUARE layout. The model's
 * thumbnail field feeds thumbnailUrl.
 */
@Composable
fun ArticleCard(
    article: Story,
    onClick: () -> Unit
) {

    ArticleCard(
        title = article.title,
        excerpt = article.excerpt,
        publication = article.publication,
        issue = article.issue,
        thumbnailUrl = article.thumbnail,
        readingTime = article.readingTime,
        onClick = onClick
    )

}

/**
 * Every parameter has a default, so callers such as the shimmer and the previews set only what
 * differs. The type value selects the image position, the excerpt line limit and the padding above
 * the excerpt row.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun ArticleCard(
    title: String = "",
    excerpt: String = "",
    publication: String = "",
    issue: String = "",
    thumbnailUrl: String = "",
    readingTime: Int = 0,
    type: ArticleCardType = ArticleCardType.SQUARE,
    onClick: () -> Unit = {},
    isPlaceholder: Boolean = false,
) {
    // The title is formatted into a string resource and set as the whole card's content
    // description, so accessibility services announce one label for the card.
    val description = stringResource(R.string.a11y_list_article_card, title)

    Card(
        modifier = Modifier
            .clickable(onClick = onClick)
            .semantics { contentDescription = description },
        shape = CalnovoTheme.shapes.card,
    ) {
        Column {
            // The top image fills the width, is capped at 232dp tall and is cropped to fit. The
            // Glide request shows the placeholder drawable while loading and again if the load
            // fails.
            if (type == ArticleCardType.HORIZONTAL) {
                GlideImage(
                    model = thumbnailUrl,
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(max = 232.dp)
                        .placeholder(
                            visible = isPlaceholder,
                            color = CalnovoTheme.colors.placeholder,
                            highlight = PlaceholderHighlight.shimmer(),
                        ),
                    contentScale = ContentScale.Crop,
                ) { it.placeholder(R.drawable.placeholder).error(R.drawable.placeholder) }
            }
            Column(
                modifier = Modifier.padding(12.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                // Empty texts would give this row almost no width. While in placeholder mode the
                // row is stretched to full width so the shimmer shows as a visible bar; otherwise
                // it wraps its content.
                Row(
                    modifier = Modifier
                        .composed { if (isPlaceholder) Modifier.fillMaxWidth() else Modifier }
                        .placeholder(
                            visible = isPlaceholder,
                            color = CalnovoTheme.colors.placeholder,
                            highlight = PlaceholderHighlight.shimmer(),
                        ),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The publication is capped at 250dp and ellipsized, so a long name cannot
                    // push the separator and issue out of the row.
                    Text(
                        text = publication.uppercase(),
                        modifier = Modifier.sizeIn(maxWidth = 250.dp),
                        color = CalnovoTheme.colors.accent,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = CalnovoTheme.typography.caption,
                    )
                    Text(text = "|")
                    Text(
                        text = issue,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = CalnovoTheme.typography.caption,
                    )
                }
                // Titles are limited to two lines. In placeholder mode the bar spans half the
                // width, so it reads as a shorter heading line.
                Text(
                    text = title,
                    modifier = Modifier
                        .composed { if (isPlaceholder) Modifier.fillMaxWidth(0.5f) else Modifier }
                        .placeholder(
                            visible = isPlaceholder,
                            color = CalnovoTheme.colors.placeholder,
                            highlight = PlaceholderHighlight.shimmer(),
                        ),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = CalnovoTheme.typography.title,
                )
                // A SQUARE card adds 28dp above this row, while a HORIZONTAL card adds none.
                Row(
                    modifier = Modifier.padding(top = if (type == ArticleCardType.SQUARE) 28.dp else 0.dp),
                    horizontalArrangement = Arrangement.spacedBy(20.dp),
                ) {
                    // weight(1f) gives the excerpt whatever width the 80x87dp thumbnail leaves in
                    // a SQUARE card, and the full width in a HORIZONTAL card.
                    Text(
                        text = excerpt,
                        modifier = Modifier
                            .weight(1f)
                            .composed { if (isPlaceholder) Modifier.fillMaxWidth() else Modifier }
                            .placeholder(
                                visible = isPlaceholder,
                                color = CalnovoTheme.colors.placeholder,
                                highlight = PlaceholderHighlight.shimmer(),
                            ),
                        color = CalnovoTheme.colors.secondaryText,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = when (type) {
                            // Two lines suit the compact text under a large image, while five
                            // lines fill the height beside the small thumbnail.
                            ArticleCardType.HORIZONTAL -> 2
                            ArticleCardType.SQUARE -> 5
                        },
                        style = CalnovoTheme.typography.body,
                    )
                    // This thumbnail is clipped to the theme's image shape and uses the same
                    // placeholder and error drawable as the top image.
                    if (type == ArticleCardType.SQUARE) {
                        GlideImage(
                            model = thumbnailUrl,
                            contentDescription = null,
                            modifier = Modifier
                                .size(80.dp, 87.dp)
                                .clip(CalnovoTheme.shapes.image),
                            contentScale = ContentScale.Crop,
                        ) { it.placeholder(R.drawable.placeholder).error(R.drawable.placeholder) }
                    }
                }
                // A reading time of zero or less, which is also the default, hides the whole row.
                if (readingTime > 0) {
                    Row(
                        modifier = Modifier
                            .padding(top = 12.dp)
                            .placeholder(
                                visible = isPlaceholder,
                                color = CalnovoTheme.colors.placeholder,
                                highlight = PlaceholderHighlight.shimmer(),
                            ),
                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The same string is both the icon's description and the visible caption.
                        // For example, readingTime 2 gives the number 2, a space, then the minutes
                        // resource text.
                        val readingTimeText = "$readingTime ${stringResource(R.string.product_minutes)}"
                        Icon(
                            painter = painterResource(R.drawable.ic_access_time),
                            contentDescription = readingTimeText,
                        )
                        Text(
                            text = readingTimeText,
                            style = CalnovoTheme.typography.caption,
                        )
                    }
                }
            }
        }
    }
}
