/*
 * Dagger wiring for the library sort sheet: it binds LibrarySortBottomSheetPresenter as the
 * LibraryPresenter and casts the injected Fragment to LibrarySortView, which throws if the
 * fragment does not implement it.
 */
package com.calnovo.app.library.di

import androidx.fragment.app.Fragment
import com.calnovo.app.library.presentation.view.LibraryPresenter
import com.calnovo.app.library.presentation.view.LibrarySortView
import dagger.Binds
import dagger.Module
import dagger.Provides
import librarysort.LibrarySortBottomSheetPresenter

@Module
interface LibraryViewModule {

  @Binds
  fun bindPresenter(presenter: LibrarySortBottomSheetPresenter): LibraryPresenter

  companion object {
    @Provides
    fun provideView(fragment: Fragment) = fragment as LibrarySortView
  }
}
