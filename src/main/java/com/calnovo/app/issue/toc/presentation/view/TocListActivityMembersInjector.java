/*
 * Sets the presenter field of TocListActivity. injectMembers takes one TocListPresenter from the
 * provider and stores it through the static injectPresenter, which can also be called on its own.
 */
package com.calnovo.app.issue.toc.presentation.view;

import com.calnovo.app.issue.toc.presentation.TocListPresenter;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Sets the table of contents' presenter, a fresh value from the provider on each injection.
 */
public final class TocListActivityMembersInjector implements MembersInjector<TocListActivity> {
  private final Provider<TocListPresenter> presenterProvider;

  public TocListActivityMembersInjector(Provider<TocListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TocListActivity> create(Provider<TocListPresenter> presenterProvider) {
    return new TocListActivityMembersInjector(presenterProvider);
  }

  public static void injectPresenter(TocListActivity instance, TocListPresenter presenter) {
    // A direct field write, so the activity's presenter field must be visible within this package.
    instance.presenter = presenter;
  }

  @Override
  public void injectMembers(TocListActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }
}
