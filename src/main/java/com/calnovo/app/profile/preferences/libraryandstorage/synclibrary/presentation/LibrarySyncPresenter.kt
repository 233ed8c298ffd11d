package com.calnovo.app.profile.preferences.libraryandstorage.synclibrary.presentation

import com.calnovo.core.presentation.presenter.BasePresenter2

interface LibrarySyncPresenter : BasePresenter2 {
    /**
     * Loads the library's issues and saved articles; the view hears how it ended.
     */
    fun syncLibrary()
}
