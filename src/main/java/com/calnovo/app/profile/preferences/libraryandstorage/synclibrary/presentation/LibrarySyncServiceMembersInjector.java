/*
 * Dagger members injector that sets LibrarySyncService's presenter field, fetching a value from
 * the provider on each injectMembers call.
 */
package com.calnovo.app.profile.preferences.libraryandstorage.synclibrary.presentation;

import javax.inject.Provider;

public final class LibrarySyncServiceMembersInjector implements dagger.MembersInjector<LibrarySyncService> {
  private final Provider<LibrarySyncPresenter> presenterProvider;

  public LibrarySyncServiceMembersInjector(Provider<LibrarySyncPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<LibrarySyncService> create(
      Provider<LibrarySyncPresenter> presenterProvider) {
    return new LibrarySyncServiceMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LibrarySyncService instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static, so a component can assign the field directly without building an injector; the field
   * must stay visible within this package.
   */
  public static void injectPresenter(LibrarySyncService instance,
      LibrarySyncPresenter presenter) {
    instance.presenter = presenter;
  }
}
