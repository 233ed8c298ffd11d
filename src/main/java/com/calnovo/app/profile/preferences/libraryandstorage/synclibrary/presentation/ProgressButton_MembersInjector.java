/*
 * Field injection for ProgressButton. create wraps a provider of SyncLibraryStateController, and
 * injectMembers passes one value from it to the static injectPresenter, which assigns the button's
 * presenter field.
 */
package com.calnovo.app.profile.preferences.libraryandstorage.synclibrary.presentation;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Sets the sync button's presenter, a fresh value from the provider on each injection.
 */
public final class ProgressButton_MembersInjector implements MembersInjector<ProgressButton> {
  private final Provider<SyncLibraryStateController> presenterProvider;

  public ProgressButton_MembersInjector(Provider<SyncLibraryStateController> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ProgressButton> create(Provider<SyncLibraryStateController> presenterProvider) {
    return new ProgressButton_MembersInjector(presenterProvider);
  }

  public static void injectPresenter(ProgressButton instance, SyncLibraryStateController presenter) {
    instance.presenter = presenter;
  }

  @Override
  public void injectMembers(ProgressButton instance) {
    // Nothing about the instance is recorded, so injecting the same button twice overwrites the
    // first controller.
    injectPresenter(instance, presenterProvider.get());
  }
}
