/*
 * Fills the articlesPagePresenter field of ArticlesPageFragment with an ExploreArticlesView.
 * injectMembers asks the held provider for a value on each call and writes it through the static
 * injectArticlesPagePresenter, which callers can also use directly with a value they already have.
 */
package com.calnovo.app.article.presentation.view.fragment;

import javax.inject.Provider;

import com.calnovo.app.article.presentation.view.ExploreArticlesView;

import dagger.MembersInjector;

public final class ArticlesPageFragmentInjector implements MembersInjector<ArticlesPageFragment> {
  private final Provider<ExploreArticlesView> articlesPagePresenterProvider;

  public ArticlesPageFragmentInjector(Provider<ExploreArticlesView> articlesPagePresenterProvider) {
    this.articlesPagePresenterProvider = articlesPagePresenterProvider;
  }

  public static MembersInjector<ArticlesPageFragment> create(
      Provider<ExploreArticlesView> articlesPagePresenterProvider) {
    return new ArticlesPageFragmentInjector(articlesPagePresenterProvider);
  }

  public static void injectArticlesPagePresenter(ArticlesPageFragment instance,
      ExploreArticlesView articlesPagePresenter) {
    // A plain field write, so articlesPagePresenter cannot be private in ArticlesPageFragment.
    instance.articlesPagePresenter = articlesPagePresenter;
  }

  @Override
  public void injectMembers(ArticlesPageFragment instance) {
    injectArticlesPagePresenter(instance, articlesPagePresenterProvider.get());
  }
}
