/*
 * Builds ArticleNavigator objects for Dagger, each constructed around the Application taken from
 * the stored provider, and create and newInstance let callers skip the provider or the factory
 * instance.
 */
package com.calnovo.sdk.article.navigator;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ArticleNavigator_Factory implements Factory<ArticleNavigator> {
  private final Provider<Application> applicationProvider;

  public ArticleNavigator_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ArticleNavigator get() {
    // The Application is fetched at each call, not captured when the factory is built.
    return newInstance(applicationProvider.get());
  }

  public static ArticleNavigator_Factory create(Provider<Application> applicationProvider) {
    return new ArticleNavigator_Factory(applicationProvider);
  }

  public static ArticleNavigator newInstance(Application application) {
    return new ArticleNavigator(application);
  }
}
