/*
 * Supplies the restore-purchases view to the dependency graph by passing the activity from its
 * provider to RestorePurchasesModule.provideView, either through a factory instance's get() or
 * through the static provideView, which the component can call directly without a factory.
 */
package com.calnovo.app.purchases.restore.di;

import android.app.Activity;
import com.calnovo.app.purchases.restore.presentation.RestorePurchasesView;
import javax.inject.Provider;

/**
 * The restore-purchases activity as its view, taken again from the provider on every get().
 */
public final class RestorePurchasesModule_ProvideViewFactory implements dagger.internal.Factory<RestorePurchasesView> {
  private final Provider<Activity> activityProvider;

  public RestorePurchasesModule_ProvideViewFactory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public RestorePurchasesView get() {
    return provideView(activityProvider.get());
  }

  public static RestorePurchasesModule_ProvideViewFactory create(Provider<Activity> activityProvider) {
    return new RestorePurchasesModule_ProvideViewFactory(activityProvider);
  }

  public static RestorePurchasesView provideView(Activity activity) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a null
    // view stops here instead of reaching the presenter that receives it.
    return dagger.internal.Preconditions.checkNotNullFromProvides(RestorePurchasesModule.Companion.provideView(activity));
  }
}
