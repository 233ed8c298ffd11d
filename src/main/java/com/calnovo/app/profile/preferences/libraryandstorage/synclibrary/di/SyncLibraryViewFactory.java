/*
 * Dagger factory that turns a View into a LibrarySyncItemView through LibrarySyncViewModule. It
 * reads the view from its provider on each get() call and rejects a null result.
 */
package com.calnovo.app.profile.preferences.libraryandstorage.synclibrary.di;

import android.view.View;

import com.calnovo.app.profile.preferences.libraryandstorage.synclibrary.presentation.LibrarySyncItemView;

import javax.inject.Provider;

public final class SyncLibraryViewFactory implements dagger.internal.Factory<LibrarySyncItemView> {
  private final Provider<View> viewProvider;

  public SyncLibraryViewFactory(Provider<View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public LibrarySyncItemView get() {
    return provideView(viewProvider.get());
  }

  /**
   * Returns a new factory per call, holding only the given provider.
   */
  public static SyncLibraryViewFactory create(Provider<View> viewProvider) {
    return new SyncLibraryViewFactory(viewProvider);
  }

  public static LibrarySyncItemView provideView(View view) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(LibrarySyncViewModule.Companion.provideView(view));
  }
}
