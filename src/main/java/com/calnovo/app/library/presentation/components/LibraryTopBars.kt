/*
 * Renders the library screen's top app bars, choosing one from view model state: a search field
 * while a query is active, a default title bar otherwise, an edit bar with bulk actions and a
 * select-all row in magazine edit mode, or a titled bar with a back arrow when a publication is
 * open. The two public entry points read the view models and pass their methods as callbacks to
 * private bar composables. Those bars own no state apart from the search field's focus requester.
 * Search mode and edit mode each install a BackHandler, so system back leaves that mode rather
 * than the screen.
 */
package com.calnovo.app.library.presentation.components

import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.Checkbox
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.List
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dennis.theweek.us.R
import com.calnovo.app.library.presentation.model.LibrarySelectionItem
import com.calnovo.app.library.presentation.model.LibraryTabId
import com.calnovo.app.library.presentation.viewmodel.LibraryArticlesViewModel
import com.calnovo.app.library.presentation.viewmodel.LibraryMagazinesViewModel
import com.calnovo.app.library.presentation.viewmodel.LibraryTab
import com.calnovo.styles.CalnovoTheme

@Composable
fun LibraryArticlesTopContent(viewModel: LibraryArticlesViewModel) {
    // A null query means search mode is off. The elvis returns early after emitting the default
    // bar, which gets only a search callback, so articles show no edit or sort buttons.
    val query = viewModel.currentQuery ?: return LibraryDefaultTopBar(
        onClickSearch = viewModel::toggleSearchMode,
    )

    // Any non-null query, including an empty string, keeps the search bar up. An empty value shows
    // the hint instead.
    LibrarySearchTopBar(
        value = query,
        onBack = viewModel::toggleSearchMode,
        onValue = viewModel::updateQuery,
    )
}

/**
 * Title-only bar with no actions, for users who are not logged in.
 */
@Composable
fun LibraryUnloggedTopBar() {
    TopAppBar(
        title = {
            Text(
                text = stringResource(R.string.library_title),
                style = CalnovoTheme.typography.title,
            )
        },
        backgroundColor = CalnovoTheme.colors.surface,
    )
}

@Suppress("LongMethod", "CyclomaticComplexMethod")
@Composable
fun LibraryMagazinesTopContent(
    viewModel: LibraryMagazinesViewModel,
) {
    // Branch order matters: an active query is checked first, so search replaces the publication
    // bar even while a publication is open.
    if (!viewModel.editMode) {
        val query = viewModel.currentQuery
        when {
            query != null -> LibrarySearchTopBar(
                value = query,
                onBack = viewModel::toggleSearchMode,
                onValue = viewModel::updateQuery,
            )
            // Both the publication id and name must be non-null. The title shown comes from the
            // selected tab, not from publicationName, and falls back to an empty string when no
            // tab is selected.
            viewModel.publicationId != null && viewModel.publicationName != null -> {
                val backDispatcher = LocalOnBackPressedDispatcherOwner.current

                // Back forwards to the activity's back dispatcher so it behaves like system back.
                // If no dispatcher owner is provided, the click does nothing.
                LibrarySingleTabTopBar(
                    title = viewModel.selectedTab?.title.orEmpty(),
                    onBack = { backDispatcher?.onBackPressedDispatcher?.onBackPressed() },
                )
            }
            else -> LibraryDefaultTopBar(
                onClickSearch = viewModel::toggleSearchMode,
                onClickEdit = { viewModel.toggleEditMode(trackAction = true) },
                editEnabled = viewModel.editAllowed,
                onClickSort = viewModel::onSortClick,
            )
        }
    } else {
        // In edit mode without a selected tab, nothing at all is rendered, not even a bar.
        val tab = viewModel.selectedTab ?: return

        Column {
            // Back exits through toggleEditMode called with no trackAction argument, unlike the
            // edit button, which passes trackAction = true.
            LibraryEditTopBar(
                tab,
                viewModel.selectedItems,
                onBack = viewModel::toggleEditMode,
                onClickDownload = viewModel::downloadSelectedItems,
                onClickArchive = viewModel::archiveSelectedItems,
                onClickUnarchive = viewModel::unarchiveSelectedItems,
                onClickDelete = viewModel::deleteSelectedItems,
            )

            val items = tab.current.items
            Row(
                Modifier
                    .clickable(onClick = viewModel::toggleSelectAll)
                    .fillMaxWidth()
                    .height(48.dp)
                    .padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Checked only when the tab has items and the selection count equals the item
                // count. For example, 5 items with 5 selected is checked, 5 with 4 is not, and 0
                // with 0 stays unchecked because of isNotEmpty. Only counts are compared, not
                // membership. A null onCheckedChange leaves the box non-interactive, so taps go to
                // the row's toggleSelectAll.
                Checkbox(
                    items.isNotEmpty() && items.size == viewModel.selectedItems.size,
                    onCheckedChange = null,
                )

                Text(
                    stringResource(R.string.select_all),
                    style = CalnovoTheme.typography.label,
                )
            }
        }
    }
}

@Suppress("LongMethod")
@Composable
private fun LibraryEditTopBar(
    selectedTab: LibraryTab,
    selectedItems: Set<LibrarySelectionItem>,
    onBack: () -> Unit,
    onClickDownload: () -> Unit,
    onClickArchive: () -> Unit,
    onClickUnarchive: () -> Unit,
    onClickDelete: () -> Unit,
) {
    // While this bar is composed, system back runs onBack instead of leaving the screen.
    BackHandler(onBack = onBack)

    TopAppBar(
        title = {
            Text(
                text = when {
                    // The title shows the selected count whenever anything is selected. Otherwise
                    // it shows a hint that differs for the Bookmarks tab.
                    selectedItems.isNotEmpty() -> stringResource(R.string.my_lib_n_selected, selectedItems.size)
                    selectedTab.id == LibraryTabId.V1.Bookmarks -> stringResource(R.string.bulk_select_hint_bookmarks)
                    else -> stringResource(R.string.bulk_select_hint_issues)
                },
                style = CalnovoTheme.typography.body,
            )
        },
        backgroundColor = CalnovoTheme.colors.surface,
        navigationIcon = {
            IconButton(onClick = onBack) {
                Icon(Icons.Default.ArrowBack, contentDescription = null)
            }
        },
        actions = {
            val id = selectedTab.id

            if (id == LibraryTabId.V1.Magazines || id == LibraryTabId.V1.Archived) {
                // Download is enabled for 1 to 20 selected items when at least one is not yet
                // downloaded. For example, 21 selected items disable it even if none are
                // downloaded.
                LibraryActionButton(
                    enabled = selectedItems.isNotEmpty() &&
                        selectedItems.size <= 20 &&
                        selectedItems.any { !it.isDownloaded },
                    onClick = onClickDownload,
                    iconRes = R.drawable.ic_action_download,
                    contentDescriptionRes = R.string.download_button,
                )
            }

            if (id == LibraryTabId.V1.Magazines || id == LibraryTabId.V1.Downloaded) {
                // Archive appears on the Magazines and Downloaded tabs and needs at least one
                // selected item that is not archived.
                LibraryActionButton(
                    enabled = selectedItems.isNotEmpty() && selectedItems.any { !it.isArchived },
                    onClick = onClickArchive,
                    iconRes = R.drawable.ic_action_archive,
                    contentDescriptionRes = R.string.my_library_issue_archive,
                )
            }

            if (id == LibraryTabId.V1.Downloaded || id == LibraryTabId.V1.Archived) {
                // Unarchive appears on the Downloaded and Archived tabs and needs at least one
                // archived item in the selection.
                LibraryActionButton(
                    enabled = selectedItems.isNotEmpty() && selectedItems.any { it.isArchived },
                    onClick = onClickUnarchive,
                    iconRes = R.drawable.ic_action_unarchive,
                    contentDescriptionRes = R.string.my_library_issue_unarchive,
                )
            }

            LibraryActionButton(
                enabled = selectedItems.isNotEmpty() && when (id) {
                    // Delete is the only action shown on every tab, which makes it the sole button
                    // on Bookmarks. There, any non-empty selection enables it; other tabs need at
                    // least one downloaded item.
                    LibraryTabId.V1.Bookmarks -> true
                    else -> selectedItems.any { it.isDownloaded }
                },
                onClick = onClickDelete,
                iconRes = R.drawable.ic_action_delete,
                contentDescriptionRes = R.string.delete,
            )
        }
    )
}

/**
 * The tint is chosen explicitly, so a disabled button also recolors its painter icon. The tint
 * parameter applies only while the button is enabled.
 */
@Composable
private fun LibraryActionButton(
    enabled: Boolean,
    onClick: () -> Unit,
    @DrawableRes iconRes: Int,
    @StringRes contentDescriptionRes: Int,
    tint: Color = CalnovoTheme.colors.onSurface,
) {
    IconButton(
        onClick = onClick,
        enabled = enabled,
    ) {
        Icon(
            painter = painterResource(iconRes),
            contentDescription = stringResource(contentDescriptionRes),
            tint = when {
                !enabled -> CalnovoTheme.colors.disabled
                else -> tint
            },
        )
    }
}

/**
 * Search is always shown. Edit and sort buttons appear only when their callbacks are passed, and
 * editEnabled matters only alongside onClickEdit.
 */
@Composable
private fun LibraryDefaultTopBar(
    editEnabled: Boolean = false,
    onClickSearch: () -> Unit,
    onClickEdit: (() -> Unit)? = null,
    onClickSort: (() -> Unit)? = null,
) {
    TopAppBar(
        title = {
            Text(
                text = stringResource(R.string.library_title),
                style = CalnovoTheme.typography.title,
            )
        },
        backgroundColor = CalnovoTheme.colors.surface,
        actions = {
            IconButton(onClick = onClickSearch) {
                Icon(Icons.Default.Search, contentDescription = null)
            }

            if (onClickEdit != null) {
                IconButton(
                    onClick = onClickEdit,
                    enabled = editEnabled,
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_action_edit_enabled),
                        contentDescription = stringResource(R.string.edit),
                        tint = when {
                            // An enabled edit icon uses the primary color rather than the
                            // onSurface tint used by the action buttons.
                            !editEnabled -> CalnovoTheme.colors.disabled
                            else -> CalnovoTheme.colors.primary
                        },
                    )
                }
            }

            if (onClickSort != null) {
                IconButton(onClick = onClickSort) {
                    Icon(Icons.Default.List, contentDescription = null)
                }
            }
        },
    )
}

@Composable
private fun LibrarySearchTopBar(
    value: String,
    onValue: (String) -> Unit,
    onBack: () -> Unit,
) {
    val focusManager = LocalFocusManager.current
    // The requester is remembered so the same instance stays attached to the text field across
    // recompositions.
    val focusRequester = remember { FocusRequester() }
    // Both system back and the close icon clear focus before calling onBack, so the field does not
    // keep focus after search mode ends.
    val onBackWithFocusClear = {
        focusManager.clearFocus()
        onBack()
    }
    // Keyed on Unit, so it runs once when the search bar enters composition and focuses the field
    // then, not on every keystroke.
    LaunchedEffect(Unit) { focusRequester.requestFocus() }
    BackHandler(onBack = onBackWithFocusClear)

    // The field is controlled: it displays value as given and sends each edit to onValue, so its
    // text changes only when the caller supplies the new value.
    TopAppBar(
        title = {
            BasicTextField(
                value = value,
                onValueChange = onValue,
                modifier = Modifier.focusRequester(focusRequester),
                textStyle = CalnovoTheme.typography.body.copy(color = CalnovoTheme.colors.cursor),
                singleLine = true,
                cursorBrush = SolidColor(CalnovoTheme.colors.cursor),
                decorationBox = { innerTextField ->
                    // Hint shown while the query is empty
                    if (value.isEmpty()) {
                        Text(
                            stringResource(R.string.search_library_hint),
                            color = CalnovoTheme.colors.disabled,
                            style = CalnovoTheme.typography.body,
                        )
                    }
                    innerTextField()
                },
            )
        },
        navigationIcon = {
            IconButton(onClick = onBackWithFocusClear) {
                Icon(Icons.Default.Close, contentDescription = null)
            }
        },
        backgroundColor = CalnovoTheme.colors.surface,
    )
}

/**
 * Title and back arrow only. Unlike the search and edit bars, it installs no BackHandler, so
 * system back is not intercepted here.
 */
@Composable
private fun LibrarySingleTabTopBar(
    title: String,
    onBack: () -> Unit,
) {
    TopAppBar(
        title = {
            Text(
                text = title,
                style = CalnovoTheme.typography.title,
            )
        },
        navigationIcon = {
            IconButton(onClick = onBack) {
                Icon(Icons.Default.ArrowBack, contentDescription = null)
            }
        },
        backgroundColor = CalnovoTheme.colors.surface,
    )
}
