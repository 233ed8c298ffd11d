/*
 * Gives the library graph its LibrarySortView by passing the current Fragment to
 * LibraryViewModule's provideView. create() builds the factory, and the static provideView builds
 * a view without one.
 */
package com.calnovo.app.library.di;

import androidx.fragment.app.Fragment;

import com.calnovo.app.library.presentation.view.LibrarySortView;

import javax.inject.Provider;

/**
 * Builds the LibrarySortView from the Fragment, which is taken from the provider again on every
 * get() call.
 */
public final class LibraryViewFactory implements dagger.internal.Factory<LibrarySortView> {
  private final Provider<Fragment> fragmentProvider;

  public LibraryViewFactory(Provider<Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public LibrarySortView get() {
    return provideView(fragmentProvider.get());
  }

  public static LibraryViewFactory create(Provider<Fragment> fragmentProvider) {
    return new LibraryViewFactory(fragmentProvider);
  }

  public static LibrarySortView provideView(Fragment fragment) {
    // Throws instead of returning when the module method gives null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(LibraryViewModule.Companion.provideView(fragment));
  }
}
