/*
 * Dagger runs this injector on a stories page. injectMembers takes one
 * SearchItemsPresenterContract from the provider and hands it to the static injectPresenter, which
 * stores it through the fragment's setter.
 */
package com.calnovo.app.search.main.presentation.view.fragment.results;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the presenter that the stories page declares again over its base class's.
 */
public final class SearchStoriesFragmentMembersInjector implements MembersInjector<SearchStoriesFragment> {
  /**
   * The provider is typed to the general items contract, so any binding of that contract is what
   * the stories page receives.
   */
  private final Provider<SearchItemsPresenterContract> presenterProvider;

  public SearchStoriesFragmentMembersInjector(Provider<SearchItemsPresenterContract> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SearchStoriesFragment> create(Provider<SearchItemsPresenterContract> presenterProvider) {
    return new SearchStoriesFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SearchStoriesFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SearchStoriesFragment instance, SearchItemsPresenterContract presenter) {
    instance.setPresenter(presenter);
  }
}
