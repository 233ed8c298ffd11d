/*
 * Passes the issue ids and the deleteBookmarks flag to the SDK interactor's delete call.
 */
package com.calnovo.app.library.presentation.viewmodel

suspend fun LibraryMagazinesViewModel.deleteIssues(
    issueIdentifiers: List<Int>,
    deleteBookmarks: Boolean
) =
    calnovoSdkInteractor.deleteIssues(issueIdentifiers, deleteBookmarks)
