/*
 * Assigns ReadLatestIssueDialogFragment's presenter field: injectMembers takes a
 * ReadLatestIssuePresenter from the stored provider and passes it to the static injectPresenter,
 * which can also be used directly when a presenter is already in hand.
 */
package com.calnovo.app.issue.latestissues.presentation;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Sets the read-latest-issue dialog's presenter, a fresh value from the provider on each injection.
 */
public final class ReadLatestIssueDialogFragmentMembersInjector implements MembersInjector<ReadLatestIssueDialogFragment> {
  /**
   * Asked once per injectMembers call; the constructor and create() only store it.
   */
  private final Provider<ReadLatestIssuePresenter> presenterProvider;

  public ReadLatestIssueDialogFragmentMembersInjector(Provider<ReadLatestIssuePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ReadLatestIssueDialogFragment> create(Provider<ReadLatestIssuePresenter> presenterProvider) {
    return new ReadLatestIssueDialogFragmentMembersInjector(presenterProvider);
  }

  /**
   * A plain field write with no null check, so the presenter field must be visible from this
   * package.
   */
  public static void injectPresenter(ReadLatestIssueDialogFragment instance, ReadLatestIssuePresenter presenter) {
    instance.presenter = presenter;
  }

  @Override
  public void injectMembers(ReadLatestIssueDialogFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }
}
