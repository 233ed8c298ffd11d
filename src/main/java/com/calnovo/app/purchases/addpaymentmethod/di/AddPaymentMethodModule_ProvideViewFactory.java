/*
 * Dagger uses this factory to supply AddPaymentMethodView: create() wraps an Activity provider,
 * and each get() passes the activity it returns through the module's cast and a null check.
 */
package com.calnovo.app.purchases.addpaymentmethod.di;

import android.app.Activity;
import com.calnovo.app.purchases.addpaymentmethod.presentation.AddPaymentMethodView;
import javax.inject.Provider;

/**
 * The add payment method activity as its AddPaymentMethodView, taken again from the provider on every get().
 */
public final class AddPaymentMethodModule_ProvideViewFactory implements dagger.internal.Factory<AddPaymentMethodView> {
  private final Provider<Activity> activityProvider;

  public AddPaymentMethodModule_ProvideViewFactory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public AddPaymentMethodView get() {
    return provideView(activityProvider.get());
  }

  public static AddPaymentMethodModule_ProvideViewFactory create(Provider<Activity> activityProvider) {
    return new AddPaymentMethodModule_ProvideViewFactory(activityProvider);
  }

  /**
   * Static, so code holding an Activity can get the view without building a factory.
   */
  public static AddPaymentMethodView provideView(Activity activity) {
    // Throws NullPointerException if the module method returns null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(AddPaymentMethodModule.Companion.provideView(activity));
  }
}
