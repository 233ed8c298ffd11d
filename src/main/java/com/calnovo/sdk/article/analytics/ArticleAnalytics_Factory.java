/*
 * Builds ArticleAnalytics objects for Dagger: get() takes an AnalyticsTracker from the stored
 * provider and passes it to newInstance, which calls the constructor directly.
 */
package com.calnovo.sdk.article.analytics;

import analytics.AnalyticsTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ArticleAnalytics_Factory implements Factory<ArticleAnalytics> {
  private final Provider<AnalyticsTracker> analyticsRepositoryProvider;

  public ArticleAnalytics_Factory(Provider<AnalyticsTracker> analyticsRepositoryProvider) {
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
  }

  @Override
  public ArticleAnalytics get() {
    // The provider is asked again on each call, so whether two instances share a tracker depends
    // on how that binding is scoped.
    return newInstance(analyticsRepositoryProvider.get());
  }

  public static ArticleAnalytics_Factory create(
      Provider<AnalyticsTracker> analyticsRepositoryProvider) {
    return new ArticleAnalytics_Factory(analyticsRepositoryProvider);
  }

  public static ArticleAnalytics newInstance(AnalyticsTracker analyticsTracker) {
    return new ArticleAnalytics(analyticsTracker);
  }
}
