/*
 * Wires the search fragment's presenter in. create wraps a provider in this injector,
 * injectMembers takes one value from the provider per call, and the static injectInjectedPresenter
 * hands that value to the fragment's setter. Because that last step is static, a caller can set a
 * presenter it already holds without a provider.
 */
package com.calnovo.app.search.main.presentation.view.fragment;

import com.calnovo.app.search.main.presentation.presenter.SearchCategoriesPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the search screen's categories presenter, a fresh value from the provider on each injection.
 */
public final class SearchFragmentMembersInjector implements MembersInjector<SearchFragment> {
  private final Provider<SearchCategoriesPresenter> injectedPresenterProvider;

  public SearchFragmentMembersInjector(Provider<SearchCategoriesPresenter> injectedPresenterProvider) {
    this.injectedPresenterProvider = injectedPresenterProvider;
  }

  public static MembersInjector<SearchFragment> create(Provider<SearchCategoriesPresenter> injectedPresenterProvider) {
    return new SearchFragmentMembersInjector(injectedPresenterProvider);
  }

  @Override
  public void injectMembers(SearchFragment instance) {
    // The provider is asked on every call, so injecting the same fragment twice sets its presenter
    // twice.
    injectInjectedPresenter(instance, injectedPresenterProvider.get());
  }

  public static void injectInjectedPresenter(SearchFragment instance, SearchCategoriesPresenter injectedPresenter) {
    instance.setInjectedPresenter(injectedPresenter);
  }
}
