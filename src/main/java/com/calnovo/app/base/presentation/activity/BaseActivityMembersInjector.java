/*
 * Dagger members injector for BaseActivity: it holds a provider of NavigationDispatcher, and
 * injectMembers asks that provider for a dispatcher and writes it into the activity's
 * navigationDispatcher field through the static helper.
 */
package com.calnovo.app.base.presentation.activity;

import com.calnovo.core.navigation.NavigationDispatcher;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class BaseActivityMembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<NavigationDispatcher> navigationDispatcherProvider;

  public BaseActivityMembersInjector(Provider<NavigationDispatcher> navigationDispatcherProvider) {
    this.navigationDispatcherProvider = navigationDispatcherProvider;
  }

  public static MembersInjector<BaseActivity> create(
      Provider<NavigationDispatcher> navigationDispatcherProvider) {
    return new BaseActivityMembersInjector(navigationDispatcherProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // The provider is queried on every call, so each injected activity gets whatever the provider
    // returns at that moment.
    injectNavigationDispatcher(instance, navigationDispatcherProvider.get());
  }

  public static void injectNavigationDispatcher(BaseActivity instance,
      NavigationDispatcher navigationDispatcher) {
    instance.navigationDispatcher = navigationDispatcher;
  }
}
