/*
 * Dagger runs this injector on a results fragment to give it its presenter. injectMembers takes
 * one value from the provider and passes it to the static injectPresenter, which stores it through
 * the fragment's setter rather than writing a field.
 */
package com.calnovo.app.search.main.presentation.view.fragment.results;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the presenter of the results screen that holds the publications and stories pages.
 */
public final class SearchResultsFragmentMembersInjector implements MembersInjector<SearchResultsFragment> {
  private final Provider<SearchResultsPresenter2> presenterProvider;

  public SearchResultsFragmentMembersInjector(Provider<SearchResultsPresenter2> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SearchResultsFragment> create(Provider<SearchResultsPresenter2> presenterProvider) {
    return new SearchResultsFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SearchResultsFragment instance) {
    // Each call asks the provider again, so whether two fragments share a presenter depends on how
    // the provider is scoped.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SearchResultsFragment instance, SearchResultsPresenter2 presenter) {
    instance.setPresenter(presenter);
  }
}
