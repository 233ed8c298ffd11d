/*
 * Draws the placeholder shown when a library section (bookmarks, magazines, archive, downloads,
 * saved articles) has nothing to list. Each public composable picks one of two paths: when
 * isFromSearch is true it calls LibraryEmptySearch with only its section's image, otherwise it
 * passes its own title, message and image straight to LibraryEmptyState. Every path ends in the
 * private LibraryEmptyState, which stacks an optional title, an optional message, the required
 * image and then either a button or a fixed spacer in one scrollable column.
 */
package com.calnovo.app.library.presentation.components

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.dennis.theweek.us.R
import com.calnovo.app.base.presentation.components.MediumButton
import com.calnovo.styles.CalnovoTheme

/**
 * Bookmark is empty
 */
@Composable
fun LibraryBookmarksEmptyState(
    isFromSearch: Boolean = false,
) {
    // The search variant replaces this section's title and message with the shared "nothing found"
    // texts and keeps only its image.
    if (isFromSearch) {
        LibraryEmptySearch(image = R.drawable.empty_state_library_bookmarks)
    } else {
        LibraryEmptyState(
            title = R.string.no_articles_bookmarked_title,
            message = R.string.no_articles_bookmarked,
            image = R.drawable.empty_state_library_bookmarks,
        )
    }
}

/**
 * Magazine is empty
 */
@Composable
fun LibraryMagazinesEmptyState(
    isFromSearch: Boolean = false,
    onClick: (() -> Unit)? = null,
) {
    if (isFromSearch) {
        LibraryEmptySearch(image = R.drawable.empty_state_library_magazines)
    } else {
        // No title is passed, so LibraryEmptyState skips the heading and the message is the first
        // text shown.
        LibraryEmptyState(
            message = R.string.no_entitlements,
            image = R.drawable.empty_state_library_magazines,
            buttonText = R.string.discover_magazines,
            onClick = onClick,
        )
    }
}

/**
 * Archive is empty
 */
@Composable
fun LibraryArchivedEmptyState(
    isFromSearch: Boolean = false,
) {
    if (isFromSearch) {
        LibraryEmptySearch(image = R.drawable.empty_state_library_archived)
    } else {
        LibraryEmptyState(
            title = R.string.no_issues_archived_title,
            message = R.string.no_issues_archived,
            image = R.drawable.empty_state_library_archived,
        )
    }
}

/**
 * Downloads is empty
 */
@Composable
fun LibraryDownloadsEmptyState(
    isFromSearch: Boolean = false,
) {
    if (isFromSearch) {
        LibraryEmptySearch(image = R.drawable.empty_state_library_downloads)
    } else {
        LibraryEmptyState(
            title = R.string.no_issues_downloaded_title,
            message = R.string.no_issues_downloaded,
            image = R.drawable.empty_state_library_downloads,
        )
    }
}

/**
 * Saved Articles is empty
 */
@Composable
fun LibrarySavedArticlesEmptyState(
    isFromSearch: Boolean = false,
    onClick: (() -> Unit)? = null,
) {
    // Like the magazines state, the button appears only if both the button text and a non-null
    // onClick reach LibraryEmptyState; in search mode it is dropped even when onClick is set.
    if (isFromSearch) {
        LibraryEmptySearch(image = R.drawable.empty_state_library_saved_articles)
    } else {
        LibraryEmptyState(
            title = R.string.library_articles_list_empty_title,
            message = R.string.library_articles_list_empty_message,
            image = R.drawable.empty_state_library_saved_articles,
            buttonText = R.string.library_articles_list_empty_cta,
            onClick = onClick,
        )
    }
}

/**
 * Empty search state
 */
@Composable
private fun LibraryEmptySearch(
    @DrawableRes image: Int,
) {
    // Shared by every section's search path, so only the image differs between sections when a
    // search finds nothing.
    LibraryEmptyState(
        title = R.string.no_entitlements_found_title,
        message = R.string.no_entitlements_found_message,
        image = image,
    )
}

/**
 * Base empty state
 */
@Composable
private fun LibraryEmptyState(
    @StringRes title: Int? = null,
    @StringRes message: Int? = null,
    @DrawableRes image: Int,
    @StringRes buttonText: Int? = null,
    onClick: (() -> Unit)? = null,
) {
    // Remembered so the scroll position survives recomposition instead of resetting to the top.
    val scrollState = rememberScrollState()
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = 32.dp)
            .verticalScroll(
                state = scrollState,
                enabled = true,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        if (title != null) {
            // Padding comes before fillMaxWidth, so the text fills the width left after the 16dp
            // side insets, for example 360dp − 32dp = 328dp.
            Text(
                modifier = Modifier
                    .padding(bottom = 8.dp)
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth(),
                text = stringResource(title),
                style = CalnovoTheme.typography.h1Bold,
                textAlign = TextAlign.Center,
            )
        }

        if (message != null) {
            // The wider 48dp insets make the message narrower than the title: on a 360dp screen it
            // gets 264dp.
            Text(
                modifier = Modifier
                    .padding(horizontal = 48.dp)
                    .fillMaxWidth(),
                text = stringResource(message),
                textAlign = TextAlign.Center,
                color = CalnovoTheme.colors.quadColor,
                style = CalnovoTheme.typography.bodyRegular,
            )
        }

        // contentDescription is null, so accessibility services treat the image as decorative and
        // do not announce it.
        Image(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight(0.75f)
                .padding(top = 32.dp),
            painter = painterResource(image),
            contentDescription = null,
        )

        // Both values are needed: a button text with no handler, or a handler with no text, falls
        // through to the spacer.
        if (buttonText != null && onClick != null) {
            MediumButton(
                modifier = Modifier
                    .padding(horizontal = 32.dp)
                    .padding(top = 32.dp, bottom = 72.dp),
                text = stringResource(buttonText),
                onClick = onClick,
            )
        } else {
            // Stands in for the button so the layout keeps bottom space when no button is shown.
            Spacer(
                modifier = Modifier.height(150.dp),
            )
        }
    }
}
