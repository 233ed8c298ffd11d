/*
 * Field injection for LibrarySyncService. create wraps a presenter provider, and injectMembers
 * takes one presenter from it on each call and passes it to the static injectPresenter, which can
 * also be called alone.
 */
package com.calnovo.app.profile.preferences.libraryandstorage.synclibrary.presentation;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Sets the library sync service's presenter, a fresh value from the provider on each injection.
 */
public final class LibrarySyncService_MembersInjector implements MembersInjector<LibrarySyncService> {
  private final Provider<LibrarySyncPresenter> presenterProvider;

  public LibrarySyncService_MembersInjector(Provider<LibrarySyncPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LibrarySyncService> create(Provider<LibrarySyncPresenter> presenterProvider) {
    return new LibrarySyncService_MembersInjector(presenterProvider);
  }

  public static void injectPresenter(LibrarySyncService instance, LibrarySyncPresenter presenter) {
    // Writes the field directly from this package, so presenter must not be private in
    // LibrarySyncService.
    instance.presenter = presenter;
  }

  @Override
  public void injectMembers(LibrarySyncService instance) {
    injectPresenter(instance, presenterProvider.get());
  }
}
