/*
 * Supplies the ReaderWebViewResourceManager by handing the Activity from the provider to
 * WebViewReaderModule's companion. create() only stores the provider, and the activity is first
 * requested when get() runs. Every get() call repeats the companion call rather than caching a
 * manager.
 */
package com.calnovo.sdk.reader.di;

import android.app.Activity;

import com.calnovo.sdk.reader.domain.ReaderWebViewResourceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WebViewReaderModule_Companion_ProvideReaderWebViewResourceManagerFactory implements Factory<ReaderWebViewResourceManager> {
  private final Provider<Activity> activityProvider;

  public WebViewReaderModule_Companion_ProvideReaderWebViewResourceManagerFactory(
      Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public ReaderWebViewResourceManager get() {
    return provideReaderWebViewResourceManager(activityProvider.get());
  }

  public static WebViewReaderModule_Companion_ProvideReaderWebViewResourceManagerFactory create(
      Provider<Activity> activityProvider) {
    return new WebViewReaderModule_Companion_ProvideReaderWebViewResourceManagerFactory(activityProvider);
  }

  public static ReaderWebViewResourceManager provideReaderWebViewResourceManager(
      Activity activity) {
    // Throws if the companion returns null, so a missing manager fails at injection time rather
    // than later in the reader.
    return Preconditions.checkNotNullFromProvides(WebViewReaderModule.Companion.provideReaderWebViewResourceManager(activity));
  }
}
