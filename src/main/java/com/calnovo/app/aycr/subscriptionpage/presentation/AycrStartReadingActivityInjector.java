/*
 * Fills the members of AycrStartReadingActivity from two held providers. injectMembers sets the
 * navigation dispatcher through BaseActivityOldMembersInjector, since that field belongs to the
 * base class. It then sets this class's own dialogNavigator field, and each provider is asked for
 * a value on every call.
 */
package com.calnovo.app.aycr.subscriptionpage.presentation;

import javax.inject.Provider;

import app.dialogs.AlertDialogHelper;
import com.calnovo.app.base.presentation.activity.BaseActivityOldMembersInjector;
import com.calnovo.core.navigation.NavigationDispatcher;

import dagger.MembersInjector;

public final class AycrStartReadingActivityInjector implements
    MembersInjector<AycrStartReadingActivity> {
  private final Provider<NavigationDispatcher> navigationDispatcherProvider;

  private final Provider<AlertDialogHelper> dialogNavigatorProvider;

  public AycrStartReadingActivityInjector(
      Provider<NavigationDispatcher> navigationDispatcherProvider,
      Provider<AlertDialogHelper> dialogNavigatorProvider) {
    this.navigationDispatcherProvider = navigationDispatcherProvider;
    this.dialogNavigatorProvider = dialogNavigatorProvider;
  }

  public static MembersInjector<AycrStartReadingActivity> create(
      Provider<NavigationDispatcher> navigationDispatcherProvider,
      Provider<AlertDialogHelper> dialogNavigatorProvider) {
    return new AycrStartReadingActivityInjector(navigationDispatcherProvider, dialogNavigatorProvider);
  }

  public static void injectDialogNavigator(AycrStartReadingActivity instance,
      AlertDialogHelper dialogNavigator) {
    // A plain field write, so dialogNavigator cannot be private in AycrStartReadingActivity.
    instance.dialogNavigator = dialogNavigator;
  }

  @Override
  public void injectMembers(AycrStartReadingActivity instance) {
    // The superclass member is filled first through its own injector, and this class's field
    // follows.
    BaseActivityOldMembersInjector.injectNavigationDispatcher(instance, navigationDispatcherProvider.get());
    injectDialogNavigator(instance, dialogNavigatorProvider.get());
  }
}
