/*
 * Provides ReadLatestIssueDialogView: get() takes a Fragment from the stored provider and routes
 * it through the static provideView to ReadLatestIssueModule's companion provideView.
 */
package com.calnovo.app.issue.latestissues.di;

import androidx.fragment.app.Fragment;
import com.calnovo.app.issue.latestissues.presentation.ReadLatestIssueDialogView;
import javax.inject.Provider;

/**
 * The read-latest-issue dialog as its view, taken again from the provider on every get().
 */
public final class ReadLatestIssueViewFactory implements dagger.internal.Factory<ReadLatestIssueDialogView> {
  /**
   * Asked once per get(); the constructor and create() never call it.
   */
  private final Provider<Fragment> fragmentProvider;

  public ReadLatestIssueViewFactory(Provider<Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ReadLatestIssueDialogView get() {
    return provideView(fragmentProvider.get());
  }

  public static ReadLatestIssueViewFactory create(Provider<Fragment> fragmentProvider) {
    return new ReadLatestIssueViewFactory(fragmentProvider);
  }

  /**
   * Usable without a factory instance when the fragment is already at hand. It throws instead of
   * returning null if the module method gives null.
   */
  public static ReadLatestIssueDialogView provideView(Fragment fragment) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(ReadLatestIssueModule.Companion.provideView(fragment));
  }
}
