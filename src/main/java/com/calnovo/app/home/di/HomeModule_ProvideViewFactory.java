/*
 * Supplies the home screen's HomeActivityView by passing the provider's current Activity to
 * HomeViewModule's provideView.
 */
package com.calnovo.app.home.di;

import android.app.Activity;
import com.calnovo.app.home.presentation.view.activity.HomeActivityView;
import javax.inject.Provider;

/**
 * The home screen activity as its HomeActivityView, taken again from the provider on every get().
 */
public final class HomeModule_ProvideViewFactory implements dagger.internal.Factory<HomeActivityView> {
  private final Provider<Activity> activityProvider;

  public HomeModule_ProvideViewFactory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public HomeActivityView get() {
    return provideView(activityProvider.get());
  }

  /**
   * Only wraps the provider; nothing is resolved until get() is called.
   */
  public static HomeModule_ProvideViewFactory create(Provider<Activity> activityProvider) {
    return new HomeModule_ProvideViewFactory(activityProvider);
  }

  public static HomeActivityView provideView(Activity activity) {
    // If provideView returns null, this throws a NullPointerException instead of injecting null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(HomeViewModule.Companion.provideView(activity));
  }
}
