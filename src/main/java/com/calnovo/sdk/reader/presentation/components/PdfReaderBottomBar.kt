/*
 * Draws the PDF reader's bottom navigation bar. Each item calls a view model method when clicked
 * and reads view model state to decide what to show. The table-of-contents and text-mode items
 * appear only when the issue information allows HTML. The bookmark item shows whether the current
 * page is bookmarked by switching its icon, tint, label color and accessibility text.
 */
package com.calnovo.sdk.reader.presentation.components

import androidx.compose.material.BottomNavigation
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.calnovo.sdk.reader.presentation.PdfReaderViewModel
import com.calnovo.styles.ReaderColors
import com.calnovo.styles.CalnovoTheme

@Composable
internal fun PdfReaderBottomBar(viewModel: PdfReaderViewModel) {

	// This is read once so the icon and label branches agree, while `selected` reads the property
	// again directly.
	val isBookmarked = viewModel.currentPageBookmarked

	BottomNavigation(
		backgroundColor = ReaderColors.current.surface,
	) {
		// Comparing with `== true` treats null issue information the same as false, so this item
		// is hidden until that information is present.
		if (viewModel.issueInformation?.isAllowHtml == true) {
			BottomNavigationItem(
				selected = false,
				onClick = viewModel::openToc,
				icon = {
					Icon(
						painter = painterResource(id = com.calnovo.sdk.R.drawable.ic_fab_toc),
						contentDescription = null,
					)
				},
				label = {
					Text(text = stringResource(id = com.calnovo.sdk.R.string.zsdk_bottom_bar_toc))
				},
			)
		}
		// Clicking toggles the bookmark, after which the new state of `currentPageBookmarked`
		// picks which branch below is drawn.
		BottomNavigationItem(
			selected = viewModel.currentPageBookmarked,
			onClick = viewModel::toggleBookmark,
			icon = {
				if (isBookmarked) {
					// The filled icon's description says delete, because a click on a bookmarked
					// page removes the bookmark.
					Icon(
						painter = painterResource(id = com.calnovo.sdk.R.drawable.ic_bookmark_filled),
						contentDescription = stringResource(
							id = com.calnovo.sdk.R.string.zsdk_a11y_delete_bookmark,
						),
						tint = CalnovoTheme.colors.focused,
					)
				} else {
					Icon(
						painter = painterResource(id = com.calnovo.sdk.R.drawable.ic_bookmark_outlined),
						contentDescription = stringResource(
							id = com.calnovo.sdk.R.string.zsdk_a11y_add_bookmark,
						),
					)
				}
			},
			label = {
				Text(
					text = stringResource(id = com.calnovo.sdk.R.string.zsdk_bottom_bar_bookmark),
					color = if (isBookmarked) {
						CalnovoTheme.colors.focused
					} else {
						// This fixed white does not come from the theme, unlike the focused color
						// used in the bookmarked case.
						Color.White
					},
					style = CalnovoTheme.typography.bottomBarLabel,
				)
			},
		)
		BottomNavigationItem(
			selected = false,
			onClick = viewModel::openTextToolsDialog,
			icon = {
				Icon(
					painter = painterResource(id = com.calnovo.sdk.R.drawable.ic_fab_tools),
					contentDescription = stringResource(
						id = com.calnovo.sdk.R.string.zsdk_a11y_open_text_tools,
					),
				)
			},
			label = {
				Text(text = stringResource(id = com.calnovo.sdk.R.string.zsdk_bottom_bar_tools))
			},
		)
		// This is the same condition as the table-of-contents item, so both items appear or hide
		// together, placed first and last around the bookmark and tools items.
		if (viewModel.issueInformation?.isAllowHtml == true) {
			BottomNavigationItem(
				selected = false,
				onClick = viewModel::navigateToTextMode,
				icon = {
					Icon(
						painter = painterResource(id = com.calnovo.sdk.R.drawable.ic_fab_text_mode),
						contentDescription = stringResource(
							id = com.calnovo.sdk.R.string.zsdk_a11y_open_text_mode,
						),
					)
				},
				label = {
					Text(
						text = stringResource(
							id = com.calnovo.sdk.R.string.zsdk_bottom_bar_text_mode,
						),
					)
				},
			)
		}
	}
}
