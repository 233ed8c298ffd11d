/*
 * Supplies ArticleReaderPresenter objects for Dagger from nine providers covering the reader view,
 * two interactors, navigation, analytics, coroutine dispatchers, the network cache, the user
 * repository and preferences. The constructor and create only store the providers; get() resolves
 * all nine in field order and passes them to newInstance, which calls the presenter constructor
 * with the same order. Adding or reordering a presenter dependency means changing the fields, both
 * parameter lists and both call sites together.
 */
package com.calnovo.sdk.article.presentation.viewmodel;

import com.calnovo.core.presentation.coroutine.CoroutineDispatchers;
import com.calnovo.sdk.CalnovoProPreferences;
import com.calnovo.sdk.article.analytics.ArticleAnalytics;
import com.calnovo.sdk.article.domain.ArticleInteractor;
import com.calnovo.sdk.article.domain.ArticleReaderInteractor;
import com.calnovo.sdk.article.navigator.ArticleNavigator;
import com.calnovo.sdk.article.presentation.ArticleReaderContract;
import com.calnovo.sdk.base.data.api.NetworkCache;
import com.calnovo.sdk.configuration.domain.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ArticleReaderPresenter_Factory implements Factory<ArticleReaderPresenter> {
  /**
   * Each field holds a provider, not a value, so building the factory creates no dependency; only
   * get() does.
   */
  private final Provider<ArticleReaderContract.View> viewProvider;

  private final Provider<ArticleReaderInteractor> readerInteractorProvider;

  private final Provider<ArticleNavigator> articleNavigatorProvider;

  private final Provider<ArticleInteractor> articleInteractorProvider;

  private final Provider<ArticleAnalytics> articleAnalyticsProvider;

  private final Provider<CoroutineDispatchers> dispatchersProvider;

  private final Provider<NetworkCache> networkCacheProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<CalnovoProPreferences> calnovoProPreferencesProvider;

  public ArticleReaderPresenter_Factory(Provider<ArticleReaderContract.View> viewProvider,
      Provider<ArticleReaderInteractor> readerInteractorProvider,
      Provider<ArticleNavigator> articleNavigatorProvider,
      Provider<ArticleInteractor> articleInteractorProvider,
      Provider<ArticleAnalytics> articleAnalyticsProvider,
      Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<NetworkCache> networkCacheProvider, Provider<UserRepository> userRepositoryProvider,
      Provider<CalnovoProPreferences> calnovoProPreferencesProvider) {
    this.viewProvider = viewProvider;
    this.readerInteractorProvider = readerInteractorProvider;
    this.articleNavigatorProvider = articleNavigatorProvider;
    this.articleInteractorProvider = articleInteractorProvider;
    this.articleAnalyticsProvider = articleAnalyticsProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.networkCacheProvider = networkCacheProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.calnovoProPreferencesProvider = calnovoProPreferencesProvider;
  }

  @Override
  public ArticleReaderPresenter get() {
    // Every get() queries all nine providers afresh, so two presenters share a dependency only
    // when its binding is scoped, and an exception from any provider stops construction before the
    // presenter exists.
    return newInstance(viewProvider.get(), readerInteractorProvider.get(), articleNavigatorProvider.get(), articleInteractorProvider.get(), articleAnalyticsProvider.get(), dispatchersProvider.get(), networkCacheProvider.get(), userRepositoryProvider.get(), calnovoProPreferencesProvider.get());
  }

  public static ArticleReaderPresenter_Factory create(
      Provider<ArticleReaderContract.View> viewProvider,
      Provider<ArticleReaderInteractor> readerInteractorProvider,
      Provider<ArticleNavigator> articleNavigatorProvider,
      Provider<ArticleInteractor> articleInteractorProvider,
      Provider<ArticleAnalytics> articleAnalyticsProvider,
      Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<NetworkCache> networkCacheProvider, Provider<UserRepository> userRepositoryProvider,
      Provider<CalnovoProPreferences> calnovoProPreferencesProvider) {
    // Equivalent to calling the constructor with the same nine providers in the same order.
    return new ArticleReaderPresenter_Factory(viewProvider, readerInteractorProvider, articleNavigatorProvider, articleInteractorProvider, articleAnalyticsProvider, dispatchersProvider, networkCacheProvider, userRepositoryProvider, calnovoProPreferencesProvider);
  }

  /**
   * Static so a presenter can be built from ready-made dependencies without any providers; the
   * argument order here must match the presenter constructor.
   */
  public static ArticleReaderPresenter newInstance(ArticleReaderContract.View view,
      ArticleReaderInteractor readerInteractor, ArticleNavigator articleNavigator,
      ArticleInteractor articleInteractor, ArticleAnalytics articleAnalytics,
      CoroutineDispatchers dispatchers, NetworkCache networkCache, UserRepository userRepository,
      CalnovoProPreferences calnovoProPreferences) {
    return new ArticleReaderPresenter(view, readerInteractor, articleNavigator, articleInteractor, articleAnalytics, dispatchers, networkCache, userRepository, calnovoProPreferences);
  }
}
