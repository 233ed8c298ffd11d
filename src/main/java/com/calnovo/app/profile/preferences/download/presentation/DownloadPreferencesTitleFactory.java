/*
 * Dagger factory that supplies the String from DownloadPreferencesModule.provide(), rejecting a
 * null result.
 */
package com.calnovo.app.profile.preferences.download.presentation;

public final class DownloadPreferencesTitleFactory implements dagger.internal.Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(DownloadPreferencesModule.provide());
  }

  public static DownloadPreferencesTitleFactory create() {
    return InstanceHolder.instance();
  }

  /**
   * The JVM initializes this holder on the first create() call, so every caller gets one shared
   * instance without locking.
   */
  private static final class InstanceHolder {
    private static final DownloadPreferencesTitleFactory INSTANCE = new DownloadPreferencesTitleFactory();

    static DownloadPreferencesTitleFactory instance() {
      return INSTANCE;
    }
  }
}
