/*
 * Sets PublicationIssueListActivity.presenter during member injection. injectMembers takes a
 * presenter from the provider and writes it through the static injectPresenter, which can also be
 * called directly with a presenter chosen by the caller.
 */
package com.calnovo.app.issue.publication.presentation;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Sets the publication issue list's presenter, a fresh value from the provider on each injection.
 */
public final class PublicationIssueListMembersInjector implements MembersInjector<PublicationIssueListActivity> {
  private final Provider<PublicationIssuePresenter> presenterProvider;

  public PublicationIssueListMembersInjector(Provider<PublicationIssuePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PublicationIssueListActivity> create(Provider<PublicationIssuePresenter> presenterProvider) {
    return new PublicationIssueListMembersInjector(presenterProvider);
  }

  public static void injectPresenter(PublicationIssueListActivity instance, PublicationIssuePresenter presenter) {
    instance.presenter = presenter;
  }

  @Override
  public void injectMembers(PublicationIssueListActivity instance) {
    // Calling this again replaces the field with whatever the provider returns next.
    injectPresenter(instance, presenterProvider.get());
  }
}
