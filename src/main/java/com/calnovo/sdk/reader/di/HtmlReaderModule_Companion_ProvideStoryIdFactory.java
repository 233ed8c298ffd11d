/*
 * Supplies the story id. On each get() it passes the Activity from the provider to
 * HtmlReaderModule's companion and returns what the companion computes.
 */
package com.calnovo.sdk.reader.di;

import android.app.Activity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HtmlReaderModule_Companion_ProvideStoryIdFactory implements Factory<Integer> {
  private final Provider<Activity> activityProvider;

  public HtmlReaderModule_Companion_ProvideStoryIdFactory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public Integer get() {
    return provideStoryId(activityProvider.get());
  }

  public static HtmlReaderModule_Companion_ProvideStoryIdFactory create(
      Provider<Activity> activityProvider) {
    return new HtmlReaderModule_Companion_ProvideStoryIdFactory(activityProvider);
  }

  /**
   * Returns a primitive int, so no null check is needed. get() autoboxes the value into an
   * Integer.
   */
  public static int provideStoryId(Activity activity) {
    return HtmlReaderModule.Companion.provideStoryId(activity);
  }
}
