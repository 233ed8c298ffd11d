/*
 * Dagger bindings for the sync library screen. SyncLibraryPresenter is supplied wherever
 * SyncLibraryPresenterContract is asked for. The view is the injected Activity cast to
 * SyncLibraryView, so that Activity must implement the interface or the cast throws
 * ClassCastException.
 */
package com.calnovo.app.profile.preferences.libraryandstorage.synclibrary.di

import android.app.Activity
import com.calnovo.app.profile.preferences.libraryandstorage.synclibrary.presentation.SyncLibraryPresenter
import com.calnovo.app.profile.preferences.libraryandstorage.synclibrary.presentation.SyncLibraryPresenterContract
import com.calnovo.app.profile.preferences.libraryandstorage.synclibrary.presentation.SyncLibraryView
import dagger.Binds
import dagger.Module
import dagger.Provides

@Module
interface LibrarySyncActivityModule {
    @Binds fun bindPresenter(presenter: SyncLibraryPresenter): SyncLibraryPresenterContract

    companion object {
        @Provides
        fun provideView(librarySyncActivity: Activity): SyncLibraryView = librarySyncActivity as SyncLibraryView
    }
}
