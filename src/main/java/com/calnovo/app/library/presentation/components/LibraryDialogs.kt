/*
 * Reads the view model's pending dialog list and shows only its first entry, choosing by the
 * LibraryAction subtype between an alert from AlertDialogHelper, a dialog fragment or a bottom
 * sheet. Each button or listener callback calls back into the view model, so the actual delete,
 * renew, cancel, archive or sort happens only when the user responds. After any branch has opened
 * its UI, the entry is reported through confirmDialogShown. Dialogs that use fragments are
 * attached to the host activity's supportFragmentManager.
 */
package com.calnovo.app.library.presentation.components

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.dennis.theweek.us.R
import com.calnovo.app.issue.main.presentation.ForbiddenDownloadDialogFragment
import com.calnovo.app.issue.main.presentation.view.IssueOptionsBottomSheet
import com.calnovo.app.issue.main.presentation.view.IssueOptionsListener
import com.calnovo.app.library.presentation.model.IssueItem
import com.calnovo.app.library.presentation.model.LibrarySelectionItem
import com.calnovo.app.library.presentation.model.LibraryTabId
import com.calnovo.app.library.presentation.view.custom.LibrarySortBottomSheet
import com.calnovo.app.library.presentation.viewmodel.LibraryAction
import com.calnovo.app.library.presentation.viewmodel.LibraryMagazinesViewModel
import app.dialogs.AlertDialogHelper
import app.ui.util.getActivity

/**
 * Shows the first pending dialog of the view model and then reports it as shown.
 */
@Composable
fun LibraryDialogs(viewModel: LibraryMagazinesViewModel) {
    // With an empty list the function returns here, so nothing is shown and confirmDialogShown is
    // not called.
    val dialog = viewModel.dialogs.firstOrNull() ?: return
    // The cast to AppCompatActivity fails at runtime if the host is any other kind of activity,
    // and the fragment-based branches need its supportFragmentManager.
    val activity = LocalContext.current.getActivity() as AppCompatActivity
    // Keyed on the activity, so the helper is rebuilt only when the activity changes, not on every
    // recomposition.
    val alertDialogHelper = remember(activity) { AlertDialogHelper(activity) }

    when (dialog) {
        is LibraryAction.CheckoutExpired -> alertDialogHelper.showResourceDialog(
            R.string.expired_checkout_message,
            positiveButtonTextResourceId = R.string.renew,
            positiveHandler = { _, _ ->
                viewModel.renewSubscription(
                    dialog.publicationId,
                    dialog.issueId,
                    activity.getString(R.string.an_value_open_issue_profile_source_screen_renew_sub),
                )
            },
        )
        is LibraryAction.DeleteBookmarks -> alertDialogHelper.showDialog(
            activity.resources.getQuantityString(
                R.plurals.my_lib_bookmark_deletion_confirmation,
                dialog.bookmarks.size,
                dialog.bookmarks.size,
            ),
            R.string.my_library_issue_deletion_title,
            R.string.confirm,
            positiveHandler = { _, _ -> viewModel.deleteBookmarks((dialog as LibraryAction.DeleteBookmarks).bookmarks) },
        )
        is LibraryAction.DeleteIssues -> {
            // The count is passed twice: once to pick the plural form and once as the format
            // argument. For example, 3 issues selects the plural form for 3 and inserts the number
            // 3.
            val countToDelete = dialog.issues.size
            // Confirming deletes with the flag set to true, and the negative button leaves edit
            // mode instead of deleting.
            alertDialogHelper.showDialog(
                activity.resources.getQuantityString(
                    R.plurals.my_library_entitlements_deletion_confirmation,
                    countToDelete,
                    countToDelete,
                ),
                positiveButtonTextResourceId = R.string.confirm,
                positiveHandler = { _, _ -> viewModel.deleteIssues((dialog as LibraryAction.DeleteIssues).issues, true) },
                negativeHandler = { _, _ -> viewModel.toggleEditMode(false) },
            )
        }
        is LibraryAction.DeleteIssuesWithBookmarks -> alertDialogHelper.showResourceDialog(
            R.string.delete_issues_bookmark,
            R.string.delete_issues,
            R.string.keep_bookmarks,
            R.string.delete_bookmarks,
            R.string.cancel,
            { _, _ -> viewModel.deleteIssues((dialog as LibraryAction.DeleteIssuesWithBookmarks).issues, false) },
            { _, _ -> viewModel.deleteIssues((dialog as LibraryAction.DeleteIssuesWithBookmarks).issues, true) },
            { _, _ -> viewModel.toggleEditMode(false) },
        )
        is LibraryAction.ForbiddenDownload -> {
            // A new fragment is created each time this branch runs.
            val fragment = ForbiddenDownloadDialogFragment.newInstance()

            // show() commits its fragment transaction asynchronously, so the listener set on the
            // next line is already in place when the fragment is added.
            fragment.show(activity.supportFragmentManager, ForbiddenDownloadDialogFragment.TAG)

            fragment.setForbiddenDownloadDialogListener(object : ForbiddenDownloadDialogFragment.ForbiddenDownloadDialogListener {
                override fun onDialogCancelIssueSuccess() {
                    // Cancels the items that were selected when the action was raised, not the
                    // current selection.
                    viewModel.cancelIssues((dialog as LibraryAction.ForbiddenDownload).itemsSelected)
                }

                // Closing needs no work here because the entry was already reported as shown.
                override fun onDialogClosed() {}
            })
        }
        // ReloadLibrary is matched by equality, so it is a single object, and it shows a message
        // with no button handlers.
        LibraryAction.ReloadLibrary -> alertDialogHelper.showResourceMessage(R.string.error_checkouts_no_internet)
        is LibraryAction.IssueOptions -> {
            // The sheet is built for the single issue carried by the action, always with the
            // Magazines tab.
            val sheet = IssueOptionsBottomSheet.newInstance(
                dialog.issue.publicationId,
                dialog.issue.issueId,
                LibraryTabId.V1.Magazines,
            )
            sheet.setIssueOptionsListener(object : IssueOptionsListener {
                override fun onItemArchived(issueItem: IssueItem, isArchived: Boolean) {
                    viewModel.toggleArchiveIssue(issueItem, isArchived)
                }

                override fun onItemDeleted(issueItem: IssueItem) {
                    // The issue is converted to a selection item inside the LibrarySelectionItem
                    // scope so it can reuse deleteItem.
                    viewModel.deleteItem(with(LibrarySelectionItem) { issueItem.toLibrarySelectedItem() })
                }

                override fun onItemDownloaded(issueItem: IssueItem) {
                    viewModel.downloadIssue(issueItem)
                }

                override fun onItemRemoved(issueItem: IssueItem) {
                    // Removal goes through showUncheckoutIssueDialog rather than calling
                    // uncheckoutIssue directly.
                    viewModel.showUncheckoutIssueDialog(issueItem)
                }
            })
            sheet.show(activity.supportFragmentManager, IssueOptionsBottomSheet.TAG)
        }
        is LibraryAction.ClearSelection -> {
            // The sort sheet opens with the view model's current sorting, and the user's choice is
            // sent back through setSorting.
            val sheet = LibrarySortBottomSheet.newInstance(viewModel.currentSorting)
            sheet.setLibrarySortListener { sorting -> viewModel.setSorting(sorting) }
            sheet.show(activity.supportFragmentManager, LibrarySortBottomSheet.TAG)
        }
        is LibraryAction.UncheckoutIssue -> alertDialogHelper.showResourceDialog(
            R.string.my_library_remove_checkout_confirmation,
            R.string.my_library_remove_checkout_title,
            R.string.confirm,
            positiveHandler = { _, _ -> viewModel.uncheckoutIssue((dialog as LibraryAction.UncheckoutIssue).issue) },
        )
    }

    // This runs right after the UI is opened, before the user answers. The callbacks above keep
    // their own references to dialog and viewModel, so they still act correctly later.
    viewModel.confirmDialogShown(dialog)
}
