/*
 * Wires the categories fragment's presenter in. create wraps a provider in this injector,
 * injectMembers takes one value from it per call, and the static injectInjectedPresenter passes
 * that value to the fragment's setter. Since that last step is static, a presenter already in hand
 * can be set without going through a provider.
 */
package com.calnovo.app.search.main.presentation.view.fragment.categories;

import com.calnovo.app.search.main.presentation.presenter.CategoriesPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the categories page's presenter, a fresh value from the provider on each injection.
 */
public final class CategoriesFragmentMembersInjector implements MembersInjector<CategoriesFragment> {
  private final Provider<CategoriesPresenter> injectedPresenterProvider;

  public CategoriesFragmentMembersInjector(Provider<CategoriesPresenter> injectedPresenterProvider) {
    this.injectedPresenterProvider = injectedPresenterProvider;
  }

  public static MembersInjector<CategoriesFragment> create(Provider<CategoriesPresenter> injectedPresenterProvider) {
    return new CategoriesFragmentMembersInjector(injectedPresenterProvider);
  }

  @Override
  public void injectMembers(CategoriesFragment instance) {
    // Nothing is cached here: each call reads the provider again and sets the fragment's presenter
    // again.
    injectInjectedPresenter(instance, injectedPresenterProvider.get());
  }

  public static void injectInjectedPresenter(CategoriesFragment instance, CategoriesPresenter injectedPresenter) {
    instance.setInjectedPresenter(injectedPresenter);
  }
}
