/*
 * Sets the SharedPreferences field of a GalleryActivity from a provider. injectMembers asks the
 * provider for a value on each call and hands it to the static setter.
 */
package com.calnovo.sdk.gallery.presentation;

import android.content.SharedPreferences;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class GalleryActivity_MembersInjector implements MembersInjector<GalleryActivity> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public GalleryActivity_MembersInjector(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<GalleryActivity> create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new GalleryActivity_MembersInjector(sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(GalleryActivity instance) {
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  /**
   * Writes the field directly, so that field must not be private. Callers that already hold a
   * SharedPreferences can set it without a provider.
   */
  public static void injectSharedPreferences(GalleryActivity instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
