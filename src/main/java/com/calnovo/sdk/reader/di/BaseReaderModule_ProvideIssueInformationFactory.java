/*
 * Supplies IssueInformation by calling provideIssueInformation on the given BaseReaderModule
 * instance, with the Activity taken from the provider. get() repeats this on every call. The
 * static method can be used directly when the module and activity are already at hand.
 */
package com.calnovo.sdk.reader.di;

import android.app.Activity;

import com.calnovo.sdk.base.domain.model.IssueInformation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseReaderModule_ProvideIssueInformationFactory implements Factory<IssueInformation> {
  private final BaseReaderModule module;

  private final Provider<Activity> activityProvider;

  public BaseReaderModule_ProvideIssueInformationFactory(BaseReaderModule module,
      Provider<Activity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public IssueInformation get() {
    return provideIssueInformation(module, activityProvider.get());
  }

  public static BaseReaderModule_ProvideIssueInformationFactory create(BaseReaderModule module,
      Provider<Activity> activityProvider) {
    return new BaseReaderModule_ProvideIssueInformationFactory(module, activityProvider);
  }

  public static IssueInformation provideIssueInformation(BaseReaderModule instance,
      Activity activity) {
    // A null result from the module raises an exception here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideIssueInformation(activity));
  }
}
