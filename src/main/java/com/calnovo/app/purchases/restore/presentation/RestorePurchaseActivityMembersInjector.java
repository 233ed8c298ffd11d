/*
 * Injects RestorePurchaseActivity's presenter field. injectMembers takes one value from the
 * presenter provider and assigns it through the static injectPresenter, which the component may
 * also call directly.
 */
package com.calnovo.app.purchases.restore.presentation;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Sets the restore-purchases screen's presenter, a fresh value from the provider on each injection.
 */
public final class RestorePurchaseActivityMembersInjector implements MembersInjector<RestorePurchaseActivity> {
  private final Provider<RestorePurchasesPresenterContract> presenterProvider;

  public RestorePurchaseActivityMembersInjector(Provider<RestorePurchasesPresenterContract> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RestorePurchaseActivity> create(Provider<RestorePurchasesPresenterContract> presenterProvider) {
    return new RestorePurchaseActivityMembersInjector(presenterProvider);
  }

  public static void injectPresenter(RestorePurchaseActivity instance, RestorePurchasesPresenterContract presenter) {
    // This is a direct field write, so the presenter field must not be private in
    // RestorePurchaseActivity, and any earlier value is replaced.
    instance.presenter = presenter;
  }

  @Override
  public void injectMembers(RestorePurchaseActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }
}
