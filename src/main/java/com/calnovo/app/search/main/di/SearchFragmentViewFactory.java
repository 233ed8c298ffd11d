/*
 * Supplies a CategoriesView to the search graph by passing the fragment to
 * SearchFragmentModule.provideView. It does so through the static provideView, which the component
 * may also call without a factory instance.
 */
package com.calnovo.app.search.main.di;

import androidx.fragment.app.Fragment;
import com.calnovo.app.search.main.presentation.view.fragment.CategoriesView;

import javax.inject.Provider;

/**
 * Casts the search screen fragment, taken again from the provider on every get(), to its CategoriesView.
 */
public final class SearchFragmentViewFactory implements dagger.internal.Factory<CategoriesView> {
  private final Provider<Fragment> fragmentProvider;

  public SearchFragmentViewFactory(Provider<Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public CategoriesView get() {
    return provideView(fragmentProvider.get());
  }

  public static SearchFragmentViewFactory create(Provider<Fragment> fragmentProvider) {
    return new SearchFragmentViewFactory(fragmentProvider);
  }

  public static CategoriesView provideView(Fragment fragment) {
    // This CategoriesView is the one in presentation.view.fragment, not the one in the categories
    // package used by SearchMainViewFactory. A null from the module throws NullPointerException
    // here.
    return dagger.internal.Preconditions.checkNotNullFromProvides(SearchFragmentModule.Companion.provideView(fragment));
  }
}
