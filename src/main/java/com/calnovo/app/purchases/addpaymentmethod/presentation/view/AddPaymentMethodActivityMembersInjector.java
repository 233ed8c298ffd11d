/*
 * Sets the three injected fields of an add-payment-method activity from the providers it was built
 * with. injectMembers always runs in the same order: the navigation dispatcher through the shared
 * base injector, then the presenter, then the dialog helper. If a provider throws, the fields
 * after it stay unset. The constructor and the static create method take the same three providers.
 * The static inject methods write single fields and can be called without an instance of this
 * class.
 */
package com.calnovo.app.purchases.addpaymentmethod.presentation.view;

import com.calnovo.app.purchases.addpaymentmethod.presentation.AddPaymentMethodPresenter;

import com.calnovo.app.base.presentation.activity.BaseActivityOldMembersInjector;
import com.calnovo.core.navigation.NavigationDispatcher;

import app.dialogs.AlertDialogHelper;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Fills AddPaymentMethodActivity's injected fields, pulling a fresh value from each provider on
 * every injectMembers call.
 */
public final class AddPaymentMethodActivityMembersInjector implements MembersInjector<AddPaymentMethodActivity> {
  private final Provider<NavigationDispatcher> navigationDispatcherProvider;

  private final Provider<AddPaymentMethodPresenter> presenterProvider;

  private final Provider<AlertDialogHelper> dialogNavigatorProvider;

  public AddPaymentMethodActivityMembersInjector(
      Provider<NavigationDispatcher> navigationDispatcherProvider,
      Provider<AddPaymentMethodPresenter> presenterProvider,
      Provider<AlertDialogHelper> dialogNavigatorProvider) {
    this.navigationDispatcherProvider = navigationDispatcherProvider;
    this.presenterProvider = presenterProvider;
    this.dialogNavigatorProvider = dialogNavigatorProvider;
  }

  @Override
  public void injectMembers(AddPaymentMethodActivity instance) {
    // The dispatcher is a field of the base activity, so its setter lives in the base activity's
    // injector rather than here, and it is set before this class's own fields.
    BaseActivityOldMembersInjector.injectNavigationDispatcher(instance, navigationDispatcherProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectDialogNavigator(instance, dialogNavigatorProvider.get());
  }

  public static MembersInjector<AddPaymentMethodActivity> create(
      Provider<NavigationDispatcher> navigationDispatcherProvider,
      Provider<AddPaymentMethodPresenter> presenterProvider,
      Provider<AlertDialogHelper> dialogNavigatorProvider) {
    return new AddPaymentMethodActivityMembersInjector(navigationDispatcherProvider, presenterProvider, dialogNavigatorProvider);
  }

  public static void injectPresenter(AddPaymentMethodActivity instance,
      AddPaymentMethodPresenter presenter) {
    // Assigns the field directly, so the activity's presenter field must stay visible from this
    // package for this line to compile.
    instance.presenter = presenter;
  }

  public static void injectDialogNavigator(AddPaymentMethodActivity instance,
      AlertDialogHelper dialogNavigator) {
    // Same direct assignment as injectPresenter, with the same visibility rule for the activity's
    // dialogNavigator field.
    instance.dialogNavigator = dialogNavigator;
  }
}
