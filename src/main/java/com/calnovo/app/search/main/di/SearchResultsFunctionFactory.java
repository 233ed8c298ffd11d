/*
 * Provides the publications search as a KFunction returning List<IssueView>, built by
 * SearchPublicationsModule from the SearchResultsInteractor resolved at each get().
 */
package com.calnovo.app.search.main.di;

import com.calnovo.app.search.main.domain.SearchResultsInteractor;
import issue.IssueView;
import java.util.List;
import kotlin.reflect.KFunction;

import javax.inject.Provider;

/**
 * The publications search of the interactor, as the function the publications presenter calls with a query and a page.
 */
public final class SearchResultsFunctionFactory implements dagger.internal.Factory<KFunction<List<IssueView>>> {
  private final Provider<SearchResultsInteractor> interactorProvider;

  public SearchResultsFunctionFactory(Provider<SearchResultsInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public KFunction<List<IssueView>> get() {
    return provideSearchFunction(interactorProvider.get());
  }

  public static SearchResultsFunctionFactory create(Provider<SearchResultsInteractor> interactorProvider) {
    return new SearchResultsFunctionFactory(interactorProvider);
  }

  /**
   * Returns a function reference rather than running a search. It is the publications counterpart
   * of SearchFunctionFactory, which takes the same interactor type but goes through
   * SearchStoriesModule. A null reference throws NullPointerException.
   */
  public static KFunction<List<IssueView>> provideSearchFunction(SearchResultsInteractor interactor) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(SearchPublicationsModule.Companion.provideSearchFunction(interactor));
  }
}
