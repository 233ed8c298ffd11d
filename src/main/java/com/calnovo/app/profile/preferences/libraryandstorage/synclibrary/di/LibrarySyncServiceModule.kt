/*
 * Dagger bindings for the sync service. LibrarySyncServicePresenter is supplied as
 * LibrarySyncPresenter. The view is the injected Service cast to LibrarySyncServiceView, and
 * injection throws ClassCastException if that Service does not implement the interface.
 */
package com.calnovo.app.profile.preferences.libraryandstorage.synclibrary.di

import android.app.Service
import com.calnovo.app.profile.preferences.libraryandstorage.synclibrary.presentation.LibrarySyncPresenter
import com.calnovo.app.profile.preferences.libraryandstorage.synclibrary.presentation.LibrarySyncServicePresenter
import com.calnovo.app.profile.preferences.libraryandstorage.synclibrary.presentation.LibrarySyncServiceView
import dagger.Binds
import dagger.Module
import dagger.Provides

@Module
interface LibrarySyncServiceModule {
    @Binds fun providePresenter(presenter: LibrarySyncServicePresenter): LibrarySyncPresenter

    companion object {
        @Provides
        fun provideView(librarySyncService: Service): LibrarySyncServiceView = librarySyncService as LibrarySyncServiceView
    }
}
