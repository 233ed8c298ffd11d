/*
 * Provides the stories search as a KFunction returning List<StoryView>, built by
 * SearchStoriesModule from the SearchResultsInteractor resolved at each get().
 */
package com.calnovo.app.search.main.di;

import com.calnovo.app.search.main.domain.SearchResultsInteractor;
import java.util.List;
import kotlin.reflect.KFunction;
import story.StoryView;

import javax.inject.Provider;

/**
 * The stories search of the interactor, as the function the stories presenter calls with a query and a page.
 */
public final class SearchFunctionFactory implements dagger.internal.Factory<KFunction<List<StoryView>>> {
  private final Provider<SearchResultsInteractor> interactorProvider;

  public SearchFunctionFactory(Provider<SearchResultsInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public KFunction<List<StoryView>> get() {
    return provideSearchFunction(interactorProvider.get());
  }

  public static SearchFunctionFactory create(Provider<SearchResultsInteractor> interactorProvider) {
    return new SearchFunctionFactory(interactorProvider);
  }

  /**
   * The result is a function reference, not search results, so no search runs here. A null
   * reference makes checkNotNullFromProvides throw NullPointerException.
   */
  public static KFunction<List<StoryView>> provideSearchFunction(SearchResultsInteractor interactor) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(SearchStoriesModule.Companion.provideSearchFunction(interactor));
  }
}
