/*
 * Assigns FreeTrialActivity's presenter field: injectMembers takes a FreeTrialPresenterContract
 * from the stored provider and hands it to the static injectPresenter, which can also be called
 * directly with a presenter already in hand.
 */
package com.calnovo.app.issue.freetrial.presentation;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Sets the free-trial screen's presenter, a fresh value from the provider on each injection.
 */
public final class FreeTrialActivityMembersInjector implements MembersInjector<FreeTrialActivity> {
  /**
   * Asked once per injectMembers call; the constructor only stores it.
   */
  private final Provider<FreeTrialPresenterContract> presenterProvider;

  public FreeTrialActivityMembersInjector(Provider<FreeTrialPresenterContract> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FreeTrialActivity> create(Provider<FreeTrialPresenterContract> presenterProvider) {
    return new FreeTrialActivityMembersInjector(presenterProvider);
  }

  /**
   * A plain field write with no null check, so the field must be visible from this package.
   */
  public static void injectPresenter(FreeTrialActivity instance, FreeTrialPresenterContract presenter) {
    instance.presenter = presenter;
  }

  @Override
  public void injectMembers(FreeTrialActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }
}
