/*
 * The same injection path as for BaseActivity, but for BaseActivityOld: create() wraps a
 * NavigationDispatcher provider, and injectMembers fetches one dispatcher from it and assigns it
 * to the instance's field.
 */
package com.calnovo.app.base.presentation.activity;

import com.calnovo.core.navigation.NavigationDispatcher;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class BaseActivityOldMembersInjector implements MembersInjector<BaseActivityOld> {
  private final Provider<NavigationDispatcher> navigationDispatcherProvider;

  public BaseActivityOldMembersInjector(Provider<NavigationDispatcher> navigationDispatcherProvider) {
    this.navigationDispatcherProvider = navigationDispatcherProvider;
  }

  public static MembersInjector<BaseActivityOld> create(
      Provider<NavigationDispatcher> navigationDispatcherProvider) {
    return new BaseActivityOldMembersInjector(navigationDispatcherProvider);
  }

  @Override
  public void injectMembers(BaseActivityOld instance) {
    injectNavigationDispatcher(instance, navigationDispatcherProvider.get());
  }

  public static void injectNavigationDispatcher(BaseActivityOld instance,
      NavigationDispatcher navigationDispatcher) {
    // The static form lets callers set the field directly with a dispatcher they already hold,
    // skipping the provider; it assigns the value as given, null included.
    instance.navigationDispatcher = navigationDispatcher;
  }
}
