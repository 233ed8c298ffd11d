/*
 * Supplies the issue list screen's IssueListContract for injection. get() pulls an Activity from
 * its provider and hands it to IssuePresentationModule.Companion.provideIssueListContract. The
 * static create and provide methods let callers build the factory or run the provision without an
 * instance.
 */
package com.calnovo.app.issue.main.di;

import android.app.Activity;
import com.calnovo.app.issue.main.presentation.IssueListContract;
import javax.inject.Provider;

/**
 * The issue list activity as its IssueListContract, taken again from the provider on every get().
 */
public final class IssueListModule_ProvideIssueListContractFactory implements dagger.internal.Factory<IssueListContract> {
  private final Provider<Activity> activityProvider;

  public IssueListModule_ProvideIssueListContractFactory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public IssueListContract get() {
    return provideIssueListContract(activityProvider.get());
  }

  public static IssueListModule_ProvideIssueListContractFactory create(Provider<Activity> activityProvider) {
    return new IssueListModule_ProvideIssueListContractFactory(activityProvider);
  }

  public static IssueListContract provideIssueListContract(Activity activity) {
    // A null from the module method fails here with NullPointerException, since the binding is not
    // nullable.
    return dagger.internal.Preconditions.checkNotNullFromProvides(IssuePresentationModule.Companion.provideIssueListContract(activity));
  }
}
