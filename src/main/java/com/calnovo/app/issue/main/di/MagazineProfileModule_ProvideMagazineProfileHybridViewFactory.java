/*
 * Supplies MagazineProfileHybridView for injection. get() takes an Activity from its provider and
 * passes it to IssuePresentationModule.Companion.provideMagazineProfileHybridView. The static
 * create and provide methods let callers build the factory or run the provision without an
 * instance.
 */
package com.calnovo.app.issue.main.di;

import android.app.Activity;
import com.calnovo.app.issue.magazineprofile.presentation.MagazineProfileHybridView;
import javax.inject.Provider;

/**
 * The magazine profile activity as its MagazineProfileHybridView, taken again from the provider on every get().
 */
public final class MagazineProfileModule_ProvideMagazineProfileHybridViewFactory implements dagger.internal.Factory<MagazineProfileHybridView> {
  private final Provider<Activity> activityProvider;

  public MagazineProfileModule_ProvideMagazineProfileHybridViewFactory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public MagazineProfileHybridView get() {
    return provideMagazineProfileHybridView(activityProvider.get());
  }

  public static MagazineProfileModule_ProvideMagazineProfileHybridViewFactory create(Provider<Activity> activityProvider) {
    return new MagazineProfileModule_ProvideMagazineProfileHybridViewFactory(activityProvider);
  }

  public static MagazineProfileHybridView provideMagazineProfileHybridView(Activity activity) {
    // A null result from the companion method throws NullPointerException here instead of reaching
    // the injected field.
    return dagger.internal.Preconditions.checkNotNullFromProvides(IssuePresentationModule.Companion.provideMagazineProfileHybridView(activity));
  }
}
