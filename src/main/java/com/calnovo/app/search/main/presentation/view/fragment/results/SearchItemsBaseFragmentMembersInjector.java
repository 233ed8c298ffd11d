package com.calnovo.app.search.main.presentation.view.fragment.results;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the presenter of a results page (publications or stories), declared on their base class.
 */
public final class SearchItemsBaseFragmentMembersInjector implements MembersInjector<SearchItemsBaseFragment<?>> {
  private final Provider<SearchItemsPresenterContract> presenterProvider;

  public SearchItemsBaseFragmentMembersInjector(Provider<SearchItemsPresenterContract> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SearchItemsBaseFragment<?>> create(Provider<SearchItemsPresenterContract> presenterProvider) {
    return new SearchItemsBaseFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SearchItemsBaseFragment<?> instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SearchItemsBaseFragment<?> instance, SearchItemsPresenterContract presenter) {
    // The base class's own field, which its search reads; the stories page's setter sets only its
    // redeclared one.
    instance.presenter = presenter;
  }
}
