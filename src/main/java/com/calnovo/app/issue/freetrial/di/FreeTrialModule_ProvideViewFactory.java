/*
 * Supplies FreeTrialView: get() takes an Activity from the stored provider, and the static
 * provideView passes it to FreeTrialModule's companion provideView.
 */
package com.calnovo.app.issue.freetrial.di;

import android.app.Activity;
import com.calnovo.app.issue.freetrial.presentation.FreeTrialView;
import javax.inject.Provider;

/**
 * The free-trial activity as its FreeTrialView, taken again from the provider on every get().
 */
public final class FreeTrialModule_ProvideViewFactory implements dagger.internal.Factory<FreeTrialView> {
  /**
   * Asked once per get(); the constructor and create() never call it.
   */
  private final Provider<Activity> activityProvider;

  public FreeTrialModule_ProvideViewFactory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public FreeTrialView get() {
    return provideView(activityProvider.get());
  }

  public static FreeTrialModule_ProvideViewFactory create(Provider<Activity> activityProvider) {
    return new FreeTrialModule_ProvideViewFactory(activityProvider);
  }

  /**
   * checkNotNullFromProvides throws if the module method returns null, so get() never hands out
   * null.
   */
  public static FreeTrialView provideView(Activity activity) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(FreeTrialModule.Companion.provideView(activity));
  }
}
