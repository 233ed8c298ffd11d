package com.calnovo.app.profile.preferences.download.presentation;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoSet;

/**
 * Hilt key module: puts the name of {@code DownloadPreferencesViewModel} into the set of view model keys, so the
 * fragment's default view model factory creates it through the view model component.
 */
@Module
@InstallIn(ActivityRetainedComponent.class)
public final class DownloadPreferencesModule {
  private DownloadPreferencesModule() {
  }

  @Provides
  @IntoSet
  @HiltViewModelMap.KeySet
  public static String provide() {
    return "com.calnovo.app.profile.preferences.download.presentation.DownloadPreferencesViewModel";
  }
}
