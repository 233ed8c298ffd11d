/*
 * Fills the injectable fields of an ArticleReaderActivity from five providers. injectMembers hands
 * the first three values to the base reader activity's injector helpers, the article analytics to
 * the HTML reader activity's helper, and sets the main presenter itself, so the fields declared at
 * each class level are set through that level's helper. create and the constructor only store the
 * providers, and nothing is resolved until injectMembers runs.
 */
package com.calnovo.sdk.article.presentation.activity;

import com.calnovo.sdk.article.analytics.ArticleAnalytics;
import com.calnovo.sdk.article.presentation.ArticleReaderContract;
import com.calnovo.sdk.base.presentation.events.EventManager;
import com.calnovo.sdk.configuration.domain.UserRepository;
import com.calnovo.sdk.reader.domain.analytics.ReaderAnalytics;
import com.calnovo.sdk.reader.presentation.BaseHtmlReaderActivity_MembersInjector;
import com.calnovo.sdk.reader.presentation.BaseReaderActivity_MembersInjector;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ArticleReaderActivity_MembersInjector implements MembersInjector<ArticleReaderActivity> {
  private final Provider<EventManager> eventManagerProvider;

  private final Provider<ReaderAnalytics> readerAnalyticsProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ArticleAnalytics> articleAnalyticsProvider;

  private final Provider<ArticleReaderContract.Presenter> mainPresenterProvider;

  public ArticleReaderActivity_MembersInjector(Provider<EventManager> eventManagerProvider,
      Provider<ReaderAnalytics> readerAnalyticsProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ArticleAnalytics> articleAnalyticsProvider,
      Provider<ArticleReaderContract.Presenter> mainPresenterProvider) {
    this.eventManagerProvider = eventManagerProvider;
    this.readerAnalyticsProvider = readerAnalyticsProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.articleAnalyticsProvider = articleAnalyticsProvider;
    this.mainPresenterProvider = mainPresenterProvider;
  }

  public static MembersInjector<ArticleReaderActivity> create(
      Provider<EventManager> eventManagerProvider,
      Provider<ReaderAnalytics> readerAnalyticsProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ArticleAnalytics> articleAnalyticsProvider,
      Provider<ArticleReaderContract.Presenter> mainPresenterProvider) {
    return new ArticleReaderActivity_MembersInjector(eventManagerProvider, readerAnalyticsProvider, userRepositoryProvider, articleAnalyticsProvider, mainPresenterProvider);
  }

  @Override
  public void injectMembers(ArticleReaderActivity instance) {
    // Base-class fields are set first, following the hierarchy from BaseReaderActivity downward;
    // each provider's get() runs once per injection, so an unscoped binding gives this activity
    // its own instance.
    BaseReaderActivity_MembersInjector.injectEventManager(instance, eventManagerProvider.get());
    BaseReaderActivity_MembersInjector.injectReaderAnalytics(instance, readerAnalyticsProvider.get());
    BaseReaderActivity_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
    // The analytics field is set through BaseHtmlReaderActivity's injector helper, not through a
    // method of this class.
    BaseHtmlReaderActivity_MembersInjector.injectArticleAnalytics(instance, articleAnalyticsProvider.get());
    // The presenter is set last, after every base-class field is already in place.
    injectMainPresenter(instance, mainPresenterProvider.get());
  }

  /**
   * Assigns the field directly, so mainPresenter has to stay visible to this package; making it
   * private would break this assignment.
   */
  public static void injectMainPresenter(ArticleReaderActivity instance,
      ArticleReaderContract.Presenter mainPresenter) {
    instance.mainPresenter = mainPresenter;
  }
}
