/*
 * Dagger members injector that fills ProgressButton's presenter field with a
 * SyncLibraryStateController taken from the provider on each injectMembers call.
 */
package com.calnovo.app.profile.preferences.libraryandstorage.synclibrary.presentation;

import javax.inject.Provider;

public final class ProgressButtonMembersInjector implements dagger.MembersInjector<ProgressButton> {
  private final Provider<SyncLibraryStateController> presenterProvider;

  public ProgressButtonMembersInjector(Provider<SyncLibraryStateController> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<ProgressButton> create(
      Provider<SyncLibraryStateController> presenterProvider) {
    return new ProgressButtonMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ProgressButton instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static, so the component can call it without an injector instance; it writes the
   * package-visible field directly.
   */
  public static void injectPresenter(ProgressButton instance,
      SyncLibraryStateController presenter) {
    instance.presenter = presenter;
  }
}
