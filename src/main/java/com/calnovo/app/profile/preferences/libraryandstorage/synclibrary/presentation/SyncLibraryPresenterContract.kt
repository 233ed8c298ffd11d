package com.calnovo.app.profile.preferences.libraryandstorage.synclibrary.presentation

import com.calnovo.core.presentation.presenter.BasePresenter2
import kotlinx.coroutines.CoroutineScope

interface SyncLibraryPresenterContract : BasePresenter2 {

    fun goToFaqsAndHelp()

    fun goToLibrary()

    /**
     * The sync's outcome reaches the view while [scope] lives.
     */
    fun startLibrarySync(scope: CoroutineScope)
}
