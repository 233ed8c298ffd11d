/*
 * Supplies the stories results view, typed SearchResultsView<StoryView>, by passing the fragment
 * from its provider to SearchStoriesModule.provideView on each get().
 */
package com.calnovo.app.search.main.di;

import androidx.fragment.app.Fragment;
import com.calnovo.app.search.main.presentation.view.fragment.results.SearchResultsView;
import story.StoryView;

import javax.inject.Provider;

/**
 * The stories results page as its SearchResultsView; only the raw type is checked by the cast.
 */
public final class SearchItemsViewFactory implements dagger.internal.Factory<SearchResultsView<StoryView>> {
  private final Provider<Fragment> fragmentProvider;

  public SearchItemsViewFactory(Provider<Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public SearchResultsView<StoryView> get() {
    return provideView(fragmentProvider.get());
  }

  public static SearchItemsViewFactory create(Provider<Fragment> fragmentProvider) {
    return new SearchItemsViewFactory(fragmentProvider);
  }

  public static SearchResultsView<StoryView> provideView(Fragment fragment) {
    // This view shares SearchStoriesModule with the stories search function and presenter, while
    // the publications view comes from SearchPublicationsModule. A null from the module throws
    // NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(SearchStoriesModule.Companion.provideView(fragment));
  }
}
