package com.calnovo.app.issue.filter.di;

import androidx.fragment.app.Fragment;

import com.calnovo.app.issue.filter.presentation.FilterView;

import javax.inject.Provider;

/**
 * Each get() asks the provider for the current Fragment and takes it as the filter view. This
 * class keeps no cached view.
 */
public final class FilterViewFactory implements dagger.internal.Factory<FilterView> {
  private final Provider<Fragment> fragmentProvider;

  public FilterViewFactory(Provider<Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  public static FilterViewFactory create(Provider<Fragment> fragmentProvider) {
    return new FilterViewFactory(fragmentProvider);
  }

  public static FilterView provideView(Fragment fragment) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(FilterTypesModule.Companion.provideView(fragment));
  }

  @Override
  public FilterView get() {
    return provideView(fragmentProvider.get());
  }
}
