/*
 * Dagger factory that turns the current Activity into a SyncLibraryView through
 * LibrarySyncActivityModule. It reads the activity from its provider on every get() call and
 * rejects a null result from the module.
 */
package com.calnovo.app.profile.preferences.libraryandstorage.synclibrary.di;

import android.app.Activity;

import com.calnovo.app.profile.preferences.libraryandstorage.synclibrary.presentation.SyncLibraryView;

import javax.inject.Provider;

public final class SyncLibraryActivityViewFactory implements dagger.internal.Factory<SyncLibraryView> {
  private final Provider<Activity> activityProvider;

  public SyncLibraryActivityViewFactory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public SyncLibraryView get() {
    return provideView(activityProvider.get());
  }

  /**
   * Each call builds a new factory around the given provider; nothing is cached between factories.
   */
  public static SyncLibraryActivityViewFactory create(Provider<Activity> activityProvider) {
    return new SyncLibraryActivityViewFactory(activityProvider);
  }

  public static SyncLibraryView provideView(Activity activity) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(LibrarySyncActivityModule.Companion.provideView(activity));
  }
}
