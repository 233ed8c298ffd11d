/*
 * Dagger factory returning the String from LibraryPreferencesModule.provide(), rejecting a null
 * result.
 */
package com.calnovo.app.profile.preferences.libraryandstorage.presentation;

public final class LibraryPreferencesTitleFactory implements dagger.internal.Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(LibraryPreferencesModule.provide());
  }

  public static LibraryPreferencesTitleFactory create() {
    return InstanceHolder.instance();
  }

  /**
   * This holder class is initialized on the first create() call, giving every caller the same
   * instance with no locking.
   */
  private static final class InstanceHolder {
    private static final LibraryPreferencesTitleFactory INSTANCE = new LibraryPreferencesTitleFactory();

    static LibraryPreferencesTitleFactory instance() {
      return INSTANCE;
    }
  }
}
