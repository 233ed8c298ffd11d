/*
 * Supplies the results screen's ResultsView by passing the fragment from its provider to
 * SearchResultsModule on each get().
 */
package com.calnovo.app.search.main.di;

import androidx.fragment.app.Fragment;
import com.calnovo.app.search.main.presentation.view.fragment.results.ResultsView;

import javax.inject.Provider;

/**
 * The results screen fragment as its ResultsView. The module function is internal, hence the $app_release name.
 */
public final class SearchResultsReleaseViewFactory implements dagger.internal.Factory<ResultsView> {
  private final Provider<Fragment> fragmentProvider;

  public SearchResultsReleaseViewFactory(Provider<Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ResultsView get() {
    // get() goes through the static method, so both ways in share the same null check.
    return provideView$app_release(fragmentProvider.get());
  }

  public static SearchResultsReleaseViewFactory create(Provider<Fragment> fragmentProvider) {
    return new SearchResultsReleaseViewFactory(fragmentProvider);
  }

  /**
   * Static so the component can call it without a factory instance. A null return from the module
   * throws NullPointerException.
   */
  public static ResultsView provideView$app_release(Fragment fragment) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(SearchResultsModule.Companion.provideView$app_release(fragment));
  }
}
