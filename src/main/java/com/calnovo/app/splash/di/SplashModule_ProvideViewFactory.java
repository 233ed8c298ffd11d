/*
 * Dagger factory that turns the splash screen's Activity into its SplashView. It passes the
 * Activity to the module's companion provideView and applies Dagger's null check to the result.
 */
package com.calnovo.app.splash.di;

import android.app.Activity;
import com.calnovo.app.splash.presentation.activity.SplashView;
import javax.inject.Provider;

/**
 * The splash activity as its SplashView, taken again from the provider on every get().
 */
public final class SplashModule_ProvideViewFactory implements dagger.internal.Factory<SplashView> {
  private final Provider<Activity> activityProvider;

  public SplashModule_ProvideViewFactory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public SplashView get() {
    return provideView(activityProvider.get());
  }

  public static SplashModule_ProvideViewFactory create(Provider<Activity> activityProvider) {
    return new SplashModule_ProvideViewFactory(activityProvider);
  }

  public static SplashView provideView(Activity activity) {
    // A null view from the module throws here instead of being injected.
    return dagger.internal.Preconditions.checkNotNullFromProvides(SplashModule.Companion.provideView(activity));
  }
}
