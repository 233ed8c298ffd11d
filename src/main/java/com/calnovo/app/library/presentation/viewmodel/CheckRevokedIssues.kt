/*
 * Refreshes revoked issues through the issues interactor and returns whatever it returns.
 */
package com.calnovo.app.library.presentation.viewmodel

suspend fun LibraryMagazinesViewModel.checkRevokedIssues() =
    issuesInteractor.updateRevokedIssues()
