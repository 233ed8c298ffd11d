/*
 * Supplies the publications results view, typed SearchResultsView<IssueView>, by passing the
 * fragment from its provider to SearchPublicationsModule.provideView on each get().
 */
package com.calnovo.app.search.main.di;

import androidx.fragment.app.Fragment;
import com.calnovo.app.search.main.presentation.view.fragment.results.SearchResultsView;
import issue.IssueView;

import javax.inject.Provider;

/**
 * The publications results page as its SearchResultsView; only the raw type is checked by the cast.
 */
public final class SearchResultsViewFactory implements dagger.internal.Factory<SearchResultsView<IssueView>> {
  private final Provider<Fragment> fragmentProvider;

  public SearchResultsViewFactory(Provider<Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public SearchResultsView<IssueView> get() {
    return provideView(fragmentProvider.get());
  }

  public static SearchResultsViewFactory create(Provider<Fragment> fragmentProvider) {
    return new SearchResultsViewFactory(fragmentProvider);
  }

  public static SearchResultsView<IssueView> provideView(Fragment fragment) {
    // The stories counterpart is SearchItemsViewFactory, which goes through SearchStoriesModule;
    // both take a plain Fragment and differ only in module and type argument. A null return throws
    // NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(SearchPublicationsModule.Companion.provideView(fragment));
  }
}
