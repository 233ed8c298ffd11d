/*
 * Supplies an ArticlesListView to the injection graph: get() takes a Fragment from the held
 * provider and hands it to provideView, which builds the view through
 * ArticleBindingModule.Companion.
 */
package com.calnovo.app.article.di;

import androidx.fragment.app.Fragment;

import com.calnovo.app.article.presentation.view.ArticlesListView;

import javax.inject.Provider;

public final class ArticlesViewFactory implements dagger.internal.Factory<ArticlesListView> {
  private final Provider<Fragment> fragmentProvider;

  public ArticlesViewFactory(Provider<Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  public static ArticlesViewFactory create(Provider<Fragment> fragmentProvider) {
    return new ArticlesViewFactory(fragmentProvider);
  }

  public static ArticlesListView provideView(Fragment fragment) {
    // checkNotNullFromProvides throws if the module method returns null, so get() never hands back
    // a null view.
    return dagger.internal.Preconditions.checkNotNullFromProvides(ArticleBindingModule.Companion.provideView(fragment));
  }

  @Override
  public ArticlesListView get() {
    return provideView(fragmentProvider.get());
  }
}
