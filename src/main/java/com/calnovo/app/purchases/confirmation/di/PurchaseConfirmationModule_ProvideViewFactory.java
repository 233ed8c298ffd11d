/*
 * Supplies the purchase confirmation view by passing the current Activity to the module's
 * companion provideView. get reads the activity provider afresh each time and delegates to the
 * static provideView, which create's callers and direct callers can use as well.
 */
package com.calnovo.app.purchases.confirmation.di;

import android.app.Activity;
import com.calnovo.app.purchases.confirmation.presentation.PurchaseConfirmationView;
import javax.inject.Provider;

/**
 * The purchase confirmation activity as its PurchaseConfirmationView, taken again from the provider on every get().
 */
public final class PurchaseConfirmationModule_ProvideViewFactory implements dagger.internal.Factory<PurchaseConfirmationView> {
  private final Provider<Activity> activityProvider;

  public PurchaseConfirmationModule_ProvideViewFactory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public PurchaseConfirmationView get() {
    return provideView(activityProvider.get());
  }

  public static PurchaseConfirmationModule_ProvideViewFactory create(Provider<Activity> activityProvider) {
    return new PurchaseConfirmationModule_ProvideViewFactory(activityProvider);
  }

  public static PurchaseConfirmationView provideView(Activity activity) {
    // checkNotNullFromProvides throws if the module returns null, so a caller of this method never
    // receives a null view.
    return dagger.internal.Preconditions.checkNotNullFromProvides(PurchaseConfirmationModule.Companion.provideView(activity));
  }
}
