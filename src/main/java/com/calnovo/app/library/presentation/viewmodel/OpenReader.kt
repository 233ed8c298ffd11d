/*
 * Opens an issue in the reader at a page, at a story, or from its start, then clears loading and
 * turns failures into a dialog or a snackbar.
 */
package com.calnovo.app.library.presentation.viewmodel

import com.dennis.theweek.us.R
import com.calnovo.app.library.presentation.model.LibrarySelectionItem
import com.calnovo.core.domain.exception.CalnovoErrorType

private suspend fun LibraryMagazinesViewModel.openReader(
    pageIndex: Int?,
    publicationId: Int,
    issueId: Int,
    isCheckout: Boolean,
    storyId: Int?,
) {
    runCatching {
        // A page index takes priority over a story id, and with both null the reader opens
        // normally; isCheckout is passed as the ephemeral flag.
        when {
            pageIndex != null -> calnovoSdkInteractor.openPdfByPage(
                publicationId = publicationId,
                issueId = issueId,
                pageIndex = pageIndex,
                isEphemeral = isCheckout,
            )

            storyId != null -> calnovoSdkInteractor.openStoryById(
                publicationId = publicationId,
                issueId = issueId,
                storyWebId = storyId,
                isEphemeral = isCheckout,
            )

            else -> calnovoSdkInteractor.openReader(
                publicationId = publicationId,
                issueId = issueId,
                isEphemeral = isCheckout,
            )
        }
    }.onSuccess {
        setLoading(false)
    }.onFailure { error ->
        setLoading(false)
        // A blocked mobile-data download shows a forbidden-download dialog for this issue, and an
        // expired checkout reloads the library only when opened as a checkout; otherwise the
        // generic snackbar appears.
        when {
            error is CalnovoErrorType.MobileDataDownloadNotAllowed -> dialogs +=
                LibraryAction.ForbiddenDownload(setOf(LibrarySelectionItem(issueId)))

            error is CalnovoErrorType.CheckoutExpiredException && isCheckout -> dialogs +=
                LibraryAction.ReloadLibrary

            else -> showSnackbar(messageResId = R.string.unexpected_error)
        }
    }
}
