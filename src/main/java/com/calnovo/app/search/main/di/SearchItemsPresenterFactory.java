/*
 * Supplies the search results presenter by passing the fragment, resolved at each get(), and both
 * presenter providers to SearchStoriesModule.providePresenter. The presenter comes back typed only
 * as SearchItemsPresenterContract, so callers see neither StoryView nor IssueView.
 */
package com.calnovo.app.search.main.di;

import androidx.fragment.app.Fragment;
import com.calnovo.app.search.main.presentation.view.fragment.results.SearchItemsPresenter;
import com.calnovo.app.search.main.presentation.view.fragment.results.SearchItemsPresenterContract;
import issue.IssueView;
import javax.inject.Provider;
import story.StoryView;

/**
 * Picks the results page's presenter by the fragment's type. The presenter providers are passed
 * on, not resolved, so only the presenter the module picks is built.
 */
public final class SearchItemsPresenterFactory implements dagger.internal.Factory<SearchItemsPresenterContract> {
  private final Provider<Fragment> fragmentProvider;

  /**
   * Builds the presenter for story results; its StoryView type argument tells it apart from the
   * provider below.
   */
  private final Provider<SearchItemsPresenter<StoryView>> storiesPresenterProvider;

  /**
   * Builds the presenter for publication results, typed by IssueView.
   */
  private final Provider<SearchItemsPresenter<IssueView>> publicationsPresenterProvider;

  public SearchItemsPresenterFactory(Provider<Fragment> fragmentProvider,
      Provider<SearchItemsPresenter<StoryView>> storiesPresenterProvider,
      Provider<SearchItemsPresenter<IssueView>> publicationsPresenterProvider) {
    this.fragmentProvider = fragmentProvider;
    this.storiesPresenterProvider = storiesPresenterProvider;
    this.publicationsPresenterProvider = publicationsPresenterProvider;
  }

  @Override
  public SearchItemsPresenterContract get() {
    return providePresenter(fragmentProvider.get(), storiesPresenterProvider, publicationsPresenterProvider);
  }

  public static SearchItemsPresenterFactory create(Provider<Fragment> fragmentProvider,
      Provider<SearchItemsPresenter<StoryView>> storiesPresenterProvider,
      Provider<SearchItemsPresenter<IssueView>> publicationsPresenterProvider) {
    return new SearchItemsPresenterFactory(fragmentProvider, storiesPresenterProvider, publicationsPresenterProvider);
  }

  /**
   * Static so the component can call it directly with its own providers, without a factory
   * instance.
   */
  public static SearchItemsPresenterContract providePresenter(Fragment fragment,
      Provider<SearchItemsPresenter<StoryView>> storiesPresenter,
      Provider<SearchItemsPresenter<IssueView>> publicationsPresenter) {
    // Both providers reach the module whichever presenter it returns. A null return throws
    // NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(SearchStoriesModule.Companion.providePresenter(fragment, storiesPresenter, publicationsPresenter));
  }
}
