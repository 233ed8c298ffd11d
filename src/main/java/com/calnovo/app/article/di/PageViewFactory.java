/*
 * Supplies an ArticlesPageView to the injection graph: get() takes a Fragment from the held
 * provider and hands it to providePageView, which builds the view through
 * ArticleBindingModule.Companion.
 */
package com.calnovo.app.article.di;

import androidx.fragment.app.Fragment;

import com.calnovo.app.article.presentation.view.ArticlesPageView;

import javax.inject.Provider;

public final class PageViewFactory implements dagger.internal.Factory<ArticlesPageView> {
  private final Provider<Fragment> fragmentProvider;

  public PageViewFactory(Provider<Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  public static PageViewFactory create(Provider<Fragment> fragmentProvider) {
    return new PageViewFactory(fragmentProvider);
  }

  public static ArticlesPageView providePageView(Fragment fragment) {
    // checkNotNullFromProvides throws if the module method returns null, so get() never hands back
    // a null page view.
    return dagger.internal.Preconditions.checkNotNullFromProvides(ArticleBindingModule.Companion.providePageView(fragment));
  }

  @Override
  public ArticlesPageView get() {
    return providePageView(fragmentProvider.get());
  }
}
