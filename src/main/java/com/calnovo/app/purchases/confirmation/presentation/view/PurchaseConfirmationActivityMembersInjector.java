package com.calnovo.app.purchases.confirmation.presentation.view;

import com.calnovo.app.purchases.confirmation.presentation.PurchaseConfirmationPresenterContract;

import com.calnovo.app.base.presentation.activity.BaseActivityOldMembersInjector;
import com.calnovo.core.navigation.NavigationDispatcher;

import app.dialogs.AlertDialogHelper;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Fills PurchaseConfirmationActivity's injected fields, pulling a fresh value from each provider on
 * every injectMembers call.
 */
public final class PurchaseConfirmationActivityMembersInjector implements MembersInjector<PurchaseConfirmationActivity> {
  private final Provider<NavigationDispatcher> navigationDispatcherProvider;

  private final Provider<PurchaseConfirmationPresenterContract> presenterProvider;

  private final Provider<AlertDialogHelper> dialogNavigatorProvider;

  public PurchaseConfirmationActivityMembersInjector(
      Provider<NavigationDispatcher> navigationDispatcherProvider,
      Provider<PurchaseConfirmationPresenterContract> presenterProvider,
      Provider<AlertDialogHelper> dialogNavigatorProvider) {
    this.navigationDispatcherProvider = navigationDispatcherProvider;
    this.presenterProvider = presenterProvider;
    this.dialogNavigatorProvider = dialogNavigatorProvider;
  }

  @Override
  public void injectMembers(PurchaseConfirmationActivity instance) {
    // Order is fixed: navigation dispatcher, then presenter, then dialog navigator; a provider
    // that throws leaves the later fields unset.
    BaseActivityOldMembersInjector.injectNavigationDispatcher(instance, navigationDispatcherProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectDialogNavigator(instance, dialogNavigatorProvider.get());
  }

  public static MembersInjector<PurchaseConfirmationActivity> create(
      Provider<NavigationDispatcher> navigationDispatcherProvider,
      Provider<PurchaseConfirmationPresenterContract> presenterProvider,
      Provider<AlertDialogHelper> dialogNavigatorProvider) {
    return new PurchaseConfirmationActivityMembersInjector(navigationDispatcherProvider, presenterProvider, dialogNavigatorProvider);
  }

  /**
   * These setters write the fields directly, so presenter and dialogNavigator must stay
   * non-private for this same-package class to reach them.
   */
  public static void injectPresenter(PurchaseConfirmationActivity instance,
      PurchaseConfirmationPresenterContract presenter) {
    instance.presenter = presenter;
  }

  public static void injectDialogNavigator(PurchaseConfirmationActivity instance,
      AlertDialogHelper dialogNavigator) {
    instance.dialogNavigator = dialogNavigator;
  }
}
