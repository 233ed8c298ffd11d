/*
 * Supplies the categories screen's CategoriesView by passing the fragment to
 * SearchCategoriesModule.provideView, through a static method the component may call without a
 * factory instance.
 */
package com.calnovo.app.search.main.di;

import androidx.fragment.app.Fragment;
import com.calnovo.app.search.main.presentation.view.fragment.categories.CategoriesView;

import javax.inject.Provider;

/**
 * Casts the categories fragment, taken again from the provider on every get(), to its CategoriesView.
 */
public final class SearchMainViewFactory implements dagger.internal.Factory<CategoriesView> {
  private final Provider<Fragment> fragmentProvider;

  public SearchMainViewFactory(Provider<Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public CategoriesView get() {
    return provideView(fragmentProvider.get());
  }

  public static SearchMainViewFactory create(Provider<Fragment> fragmentProvider) {
    return new SearchMainViewFactory(fragmentProvider);
  }

  /**
   * This CategoriesView lives in the categories package, so it is a different type from the one
   * SearchFragmentViewFactory provides. A null from the module throws NullPointerException.
   */
  public static CategoriesView provideView(Fragment fragment) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(SearchCategoriesModule.Companion.provideView(fragment));
  }
}
