/*
 * Fills the articlesPresenter field of ArticlesFragment. injectMembers asks the held provider for
 * a presenter on each call and writes it through the static injectArticlesPresenter, which callers
 * can also use directly with a presenter they already have.
 */
package com.calnovo.app.article.presentation.view.fragment;

import javax.inject.Provider;

import com.calnovo.app.article.presentation.view.ArticlesPresenter;

import dagger.MembersInjector;

public final class ArticlesFragmentInjector implements MembersInjector<ArticlesFragment> {
  private final Provider<ArticlesPresenter> articlesPresenterProvider;

  public ArticlesFragmentInjector(Provider<ArticlesPresenter> articlesPresenterProvider) {
    this.articlesPresenterProvider = articlesPresenterProvider;
  }

  public static MembersInjector<ArticlesFragment> create(
      Provider<ArticlesPresenter> articlesPresenterProvider) {
    return new ArticlesFragmentInjector(articlesPresenterProvider);
  }

  public static void injectArticlesPresenter(ArticlesFragment instance,
      ArticlesPresenter articlesPresenter) {
    // A plain field write, so articlesPresenter cannot be private in ArticlesFragment.
    instance.articlesPresenter = articlesPresenter;
  }

  @Override
  public void injectMembers(ArticlesFragment instance) {
    injectArticlesPresenter(instance, articlesPresenterProvider.get());
  }
}
