package com.calnovo.app.profile.preferences.libraryandstorage.synclibrary.presentation

import com.calnovo.core.presentation.presenter.BasePresenter2

/**
 * Presenter of the library sync service: runs one sync of the library and the saved articles.
 */
interface LibrarySyncPresenter : BasePresenter2 {
    fun syncLibrary()
}
