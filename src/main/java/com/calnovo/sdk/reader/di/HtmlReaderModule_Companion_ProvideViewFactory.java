/*
 * Supplies the HtmlReaderContract.View for the reader by passing the current Activity to
 * HtmlReaderModule's companion. Each get() asks the provider for the activity and repeats the
 * call.
 */
package com.calnovo.sdk.reader.di;

import android.app.Activity;

import com.calnovo.sdk.reader.presentation.HtmlReaderContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HtmlReaderModule_Companion_ProvideViewFactory implements Factory<HtmlReaderContract.View> {
  private final Provider<Activity> activityProvider;

  public HtmlReaderModule_Companion_ProvideViewFactory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public HtmlReaderContract.View get() {
    return provideView(activityProvider.get());
  }

  public static HtmlReaderModule_Companion_ProvideViewFactory create(
      Provider<Activity> activityProvider) {
    return new HtmlReaderModule_Companion_ProvideViewFactory(activityProvider);
  }

  public static HtmlReaderContract.View provideView(Activity activity) {
    // Rejects a null view from the companion with an exception, so consumers never receive null.
    return Preconditions.checkNotNullFromProvides(HtmlReaderModule.Companion.provideView(activity));
  }
}
