/*
 * Assigns FilterDialogFragment's presenter field: injectMembers takes a FilterPresenter from the
 * stored provider and hands it to the static injectPresenter, which can also be called directly
 * with a presenter already in hand.
 */
package com.calnovo.app.issue.filter.presentation;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Sets the filter dialog's presenter, a fresh value from the provider on each injection.
 */
public final class FilterDialogFragmentMembersInjector implements MembersInjector<FilterDialogFragment> {
  /**
   * Asked once per injectMembers call; the constructor only stores it.
   */
  private final Provider<FilterPresenter> presenterProvider;

  public FilterDialogFragmentMembersInjector(Provider<FilterPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FilterDialogFragment> create(Provider<FilterPresenter> presenterProvider) {
    return new FilterDialogFragmentMembersInjector(presenterProvider);
  }

  /**
   * A plain field write with no null check, so the field must be visible from this package.
   */
  public static void injectPresenter(FilterDialogFragment instance, FilterPresenter presenter) {
    instance.presenter = presenter;
  }

  @Override
  public void injectMembers(FilterDialogFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }
}
