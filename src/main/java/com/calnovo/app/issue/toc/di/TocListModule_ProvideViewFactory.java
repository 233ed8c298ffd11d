/*
 * Gives the table-of-contents graph its TocListView by passing the current Activity to TocModule's
 * provideView. get() fetches the activity again on each call. The static provideView builds the
 * view without a factory instance.
 */
package com.calnovo.app.issue.toc.di;

import android.app.Activity;
import com.calnovo.app.issue.toc.presentation.TocListView;
import javax.inject.Provider;

/**
 * The table-of-contents activity as its TocListView, taken again from the provider on every get().
 */
public final class TocListModule_ProvideViewFactory implements dagger.internal.Factory<TocListView> {
  private final Provider<Activity> activityProvider;

  public TocListModule_ProvideViewFactory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public TocListView get() {
    return provideView(activityProvider.get());
  }

  public static TocListModule_ProvideViewFactory create(Provider<Activity> activityProvider) {
    return new TocListModule_ProvideViewFactory(activityProvider);
  }

  public static TocListView provideView(Activity activity) {
    // A null from the module method throws here instead of being returned.
    return dagger.internal.Preconditions.checkNotNullFromProvides(TocModule.Companion.provideView(activity));
  }
}
