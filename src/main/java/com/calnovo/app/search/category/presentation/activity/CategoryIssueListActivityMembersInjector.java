/*
 * Injects a CategoryIssueListActivity's fields from two providers: injectMembers first sets the
 * inherited navigation dispatcher through BaseActivityOldMembersInjector, then assigns a
 * CategoryIssueFilterPresenter to the presenter field. The static create and injectPresenter let
 * generated code build an injector or set the presenter on its own.
 */
package com.calnovo.app.search.category.presentation.activity;

import com.calnovo.app.base.presentation.activity.BaseActivityOldMembersInjector;
import com.calnovo.core.navigation.NavigationDispatcher;

import javax.inject.Provider;

import app.issue.filter.CategoryIssueFilterPresenter;

import dagger.MembersInjector;

public final class CategoryIssueListActivityMembersInjector implements MembersInjector<CategoryIssueListActivity> {
  private final Provider<NavigationDispatcher> navigationDispatcherProvider;

  private final Provider<CategoryIssueFilterPresenter> presenterProvider;

  public CategoryIssueListActivityMembersInjector(
      Provider<NavigationDispatcher> navigationDispatcherProvider,
      Provider<CategoryIssueFilterPresenter> presenterProvider) {
    this.navigationDispatcherProvider = navigationDispatcherProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(CategoryIssueListActivity instance) {
    BaseActivityOldMembersInjector.injectNavigationDispatcher(instance, navigationDispatcherProvider.get());
    // Runs after the dispatcher, so the presenter field is filled last; each call takes a new
    // value from the provider.
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<CategoryIssueListActivity> create(
      Provider<NavigationDispatcher> navigationDispatcherProvider,
      Provider<CategoryIssueFilterPresenter> presenterProvider) {
    return new CategoryIssueListActivityMembersInjector(navigationDispatcherProvider, presenterProvider);
  }

  public static void injectPresenter(CategoryIssueListActivity instance,
      CategoryIssueFilterPresenter presenter) {
    // Direct assignment with no null check; the activity's presenter field must be accessible from
    // this package.
    instance.presenter = presenter;
  }
}
