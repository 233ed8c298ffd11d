/*
 * Supplies LibrarySyncItemView by casting the injected View, so that View must implement the
 * interface or injection throws ClassCastException.
 */
package com.calnovo.app.profile.preferences.libraryandstorage.synclibrary.di

import android.view.View
import com.calnovo.app.profile.preferences.libraryandstorage.synclibrary.presentation.LibrarySyncItemView
import dagger.Module
import dagger.Provides

@Module
interface LibrarySyncViewModule {
    companion object {
        @Provides
        fun provideView(librarySyncItemView: View): LibrarySyncItemView = librarySyncItemView as LibrarySyncItemView
    }
}
