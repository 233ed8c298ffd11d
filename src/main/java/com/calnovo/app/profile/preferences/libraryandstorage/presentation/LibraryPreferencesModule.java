package com.calnovo.app.profile.preferences.libraryandstorage.presentation;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoSet;

/**
 * Hilt key module: puts the name of {@code LibraryPreferencesViewModel} into the set of view model keys, so the
 * fragment's default view model factory creates it through the view model component.
 */
@Module
@InstallIn(ActivityRetainedComponent.class)
public final class LibraryPreferencesModule {
  private LibraryPreferencesModule() {
  }

  @Provides
  @IntoSet
  @HiltViewModelMap.KeySet
  public static String provide() {
    return "com.calnovo.app.profile.preferences.libraryandstorage.presentation.LibraryPreferencesViewModel";
  }
}
