/*
 * Supplies IssueOptionsView for injection by taking a Fragment from its provider and passing it to
 * IssueOptionsBottomSheetModule.Companion.provideView. The static create and provideView let
 * callers build the factory or run the provision directly.
 */
package com.calnovo.app.issue.main.di;

import androidx.fragment.app.Fragment;
import com.calnovo.app.issue.main.presentation.view.IssueOptionsView;
import javax.inject.Provider;

/**
 * The issue options sheet as its IssueOptionsView, taken again from the provider on every get().
 */
public final class IssueOptionsViewFactory implements dagger.internal.Factory<IssueOptionsView> {
  private final Provider<Fragment> fragmentProvider;

  public IssueOptionsViewFactory(Provider<Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public IssueOptionsView get() {
    return provideView(fragmentProvider.get());
  }

  public static IssueOptionsViewFactory create(Provider<Fragment> fragmentProvider) {
    return new IssueOptionsViewFactory(fragmentProvider);
  }

  public static IssueOptionsView provideView(Fragment fragment) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(IssueOptionsBottomSheetModule.Companion.provideView(fragment));
  }
}
