/*
 * Fills the injectable fields of a PaymentSummaryActivity from three providers. Each injectMembers
 * call takes one value from every provider and assigns them in a fixed order: the navigation
 * dispatcher through the base activity's injector, then the presenter, then the dialog helper. The
 * static inject methods let other generated code set a single field without an injector instance.
 */
package com.calnovo.app.purchases.summary.presentation;

import com.calnovo.app.base.presentation.activity.BaseActivityOldMembersInjector;
import com.calnovo.core.navigation.NavigationDispatcher;

import app.dialogs.AlertDialogHelper;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class PaymentSummaryActivityMembersInjector implements MembersInjector<PaymentSummaryActivity> {
  private final Provider<NavigationDispatcher> navigationDispatcherProvider;

  private final Provider<PaymentSummaryPresenterApi> presenterProvider;

  private final Provider<AlertDialogHelper> dialogNavigatorProvider;

  public PaymentSummaryActivityMembersInjector(
      Provider<NavigationDispatcher> navigationDispatcherProvider,
      Provider<PaymentSummaryPresenterApi> presenterProvider,
      Provider<AlertDialogHelper> dialogNavigatorProvider) {
    this.navigationDispatcherProvider = navigationDispatcherProvider;
    this.presenterProvider = presenterProvider;
    this.dialogNavigatorProvider = dialogNavigatorProvider;
  }

  @Override
  public void injectMembers(PaymentSummaryActivity instance) {
    // The inherited dispatcher field is set through the base activity's own injector rather than
    // assigned here.
    BaseActivityOldMembersInjector.injectNavigationDispatcher(instance, navigationDispatcherProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectDialogNavigator(instance, dialogNavigatorProvider.get());
  }

  public static MembersInjector<PaymentSummaryActivity> create(
      Provider<NavigationDispatcher> navigationDispatcherProvider,
      Provider<PaymentSummaryPresenterApi> presenterProvider,
      Provider<AlertDialogHelper> dialogNavigatorProvider) {
    return new PaymentSummaryActivityMembersInjector(navigationDispatcherProvider, presenterProvider, dialogNavigatorProvider);
  }

  public static void injectPresenter(PaymentSummaryActivity instance,
      PaymentSummaryPresenterApi presenter) {
    // Plain field write with no null check; the field must be visible to this package.
    instance.presenter = presenter;
  }

  public static void injectDialogNavigator(PaymentSummaryActivity instance,
      AlertDialogHelper dialogNavigator) {
    instance.dialogNavigator = dialogNavigator;
  }
}
