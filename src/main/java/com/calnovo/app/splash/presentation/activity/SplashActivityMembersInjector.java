/*
 * Dagger injector for the splash activity that fills three fields from providers. It sets the
 * navigation dispatcher declared in BaseActivityOld, then the presenter and dialog helper declared
 * on SplashActivity. Each injectMembers call takes a new value from each provider. The static
 * helpers write the fields directly, so those fields must stay non-private and reachable from this
 * package.
 */
package com.calnovo.app.splash.presentation.activity;

import app.dialogs.AlertDialogHelper;

import com.calnovo.app.base.presentation.activity.BaseActivityOldMembersInjector;
import com.calnovo.app.splash.presentation.presenter.SplashPresenterContract;
import com.calnovo.core.navigation.NavigationDispatcher;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class SplashActivityMembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<NavigationDispatcher> navigationDispatcherProvider;

  private final Provider<SplashPresenterContract> presenterProvider;

  private final Provider<AlertDialogHelper> dialogNavigatorProvider;

  public SplashActivityMembersInjector(Provider<NavigationDispatcher> navigationDispatcherProvider,
      Provider<SplashPresenterContract> presenterProvider,
      Provider<AlertDialogHelper> dialogNavigatorProvider) {
    this.navigationDispatcherProvider = navigationDispatcherProvider;
    this.presenterProvider = presenterProvider;
    this.dialogNavigatorProvider = dialogNavigatorProvider;
  }

  /**
   * create only stores the three providers. Nothing is resolved before injectMembers.
   */
  public static MembersInjector<SplashActivity> create(
      Provider<NavigationDispatcher> navigationDispatcherProvider,
      Provider<SplashPresenterContract> presenterProvider,
      Provider<AlertDialogHelper> dialogNavigatorProvider) {
    return new SplashActivityMembersInjector(navigationDispatcherProvider, presenterProvider, dialogNavigatorProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // Base-class field first, then this class's own.
    BaseActivityOldMembersInjector.injectNavigationDispatcher(instance, navigationDispatcherProvider.get());
    // The presenter is taken from its provider on each injection, so its scope decides whether it
    // is shared.
    injectPresenter(instance, presenterProvider.get());
    injectDialogNavigator(instance, dialogNavigatorProvider.get());
  }

  public static void injectPresenter(SplashActivity instance, SplashPresenterContract presenter) {
    // This is a direct field write, so SplashActivity.presenter must not be private or this class
    // will not compile.
    instance.presenter = presenter;
  }

  public static void injectDialogNavigator(SplashActivity instance,
      AlertDialogHelper dialogNavigator) {
    // The value is stored exactly as given, and this helper does no null check.
    instance.dialogNavigator = dialogNavigator;
  }
}
