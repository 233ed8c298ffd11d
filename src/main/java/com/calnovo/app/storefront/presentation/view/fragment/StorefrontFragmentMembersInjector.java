/*
 * Dagger injector for the storefront fragment. injectMembers hands the provider's
 * StorefrontPresenter to the static injectPresenter, which writes it straight into the fragment's
 * presenter field.
 */
package com.calnovo.app.storefront.presentation.view.fragment;

import com.calnovo.app.storefront.presentation.viewmodel.StorefrontPresenter;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Sets the storefront's presenter, a fresh value from the provider on each injection.
 */
public final class StorefrontFragmentMembersInjector implements MembersInjector<StorefrontFragment> {
  private final Provider<StorefrontPresenter> presenterProvider;

  public StorefrontFragmentMembersInjector(Provider<StorefrontPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<StorefrontFragment> create(Provider<StorefrontPresenter> presenterProvider) {
    return new StorefrontFragmentMembersInjector(presenterProvider);
  }

  public static void injectPresenter(StorefrontFragment instance, StorefrontPresenter presenter) {
    // This is a direct field write, so presenter on StorefrontFragment must stay visible to this
    // package. Nothing here checks the value for null.
    instance.presenter = presenter;
  }

  @Override
  public void injectMembers(StorefrontFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }
}
