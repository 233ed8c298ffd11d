/*
 * Builds HtmlReaderPresenter instances from fourteen injected providers. The static create method
 * only wraps the providers in a factory. get resolves them and hands the values to newInstance,
 * which is the one place that calls the presenter constructor, so any change to that constructor's
 * parameters must be mirrored in all three. Each get call resolves the providers again and returns
 * a new presenter. The exception is issue information, which is passed on as its provider rather
 * than as a value.
 */
package com.calnovo.sdk.reader.presentation;

import analytics.AnalyticsTracker;

import com.calnovo.core.presentation.coroutine.CoroutineDispatchers;
import com.calnovo.sdk.CalnovoProEngine;
import com.calnovo.sdk.article.navigator.ArticleNavigator;
import com.calnovo.sdk.base.domain.model.IssueInformation;
import com.calnovo.sdk.base.navigator.SdkNavigator;
import com.calnovo.sdk.bookmarks.domain.BookmarkInteractor;
import com.calnovo.sdk.configuration.domain.UserRepository;
import com.calnovo.sdk.reader.domain.HtmlReaderInteractor;
import com.calnovo.sdk.reader.domain.analytics.ReaderAnalytics;
import com.calnovo.sdk.story.presentation.StoryViewItemCreator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HtmlReaderPresenter_Factory implements Factory<HtmlReaderPresenter> {
  /**
   * Kept as a provider and forwarded without calling it, so the presenter itself decides when, and
   * how often, the issue information is fetched.
   */
  private final Provider<IssueInformation> issueInformationProvider;

  private final Provider<HtmlReaderContract.View> viewProvider;

  private final Provider<HtmlReaderInteractor> interactorProvider;

  private final Provider<BookmarkInteractor> bookmarkInteractorProvider;

  private final Provider<SdkNavigator> sdkNavigatorProvider;

  private final Provider<ArticleNavigator> articleNavigatorProvider;

  private final Provider<CalnovoProEngine> engineManagerProvider;

  /**
   * Unboxed to a primitive boolean in get, so if this provider returns null, get throws
   * NullPointerException before any presenter is built.
   */
  private final Provider<Boolean> hasThankYouPageProvider;

  /**
   * Follows the same unboxing rule as the flag above: a null Integer makes get fail, and any other
   * value is passed on as the int storyId.
   */
  private final Provider<Integer> storyIdProvider;

  private final Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<StoryViewItemCreator> storyViewItemCreatorProvider;

  private final Provider<CoroutineDispatchers> coroutineDispatchersProvider;

  private final Provider<ReaderAnalytics> readerAnalyticsProvider;

  public HtmlReaderPresenter_Factory(Provider<IssueInformation> issueInformationProvider,
      Provider<HtmlReaderContract.View> viewProvider,
      Provider<HtmlReaderInteractor> interactorProvider,
      Provider<BookmarkInteractor> bookmarkInteractorProvider,
      Provider<SdkNavigator> sdkNavigatorProvider,
      Provider<ArticleNavigator> articleNavigatorProvider,
      Provider<CalnovoProEngine> engineManagerProvider,
      Provider<Boolean> hasThankYouPageProvider, Provider<Integer> storyIdProvider,
      Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<StoryViewItemCreator> storyViewItemCreatorProvider,
      Provider<CoroutineDispatchers> coroutineDispatchersProvider,
      Provider<ReaderAnalytics> readerAnalyticsProvider) {
    // Providers are assigned as given with no null checks, so a null provider only fails once get
    // tries to call it.
    this.issueInformationProvider = issueInformationProvider;
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
    this.bookmarkInteractorProvider = bookmarkInteractorProvider;
    this.sdkNavigatorProvider = sdkNavigatorProvider;
    this.articleNavigatorProvider = articleNavigatorProvider;
    this.engineManagerProvider = engineManagerProvider;
    this.hasThankYouPageProvider = hasThankYouPageProvider;
    this.storyIdProvider = storyIdProvider;
    this.calnovoAnalyticsRepositoryProvider = calnovoAnalyticsRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.storyViewItemCreatorProvider = storyViewItemCreatorProvider;
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
    this.readerAnalyticsProvider = readerAnalyticsProvider;
  }

  @Override
  public HtmlReaderPresenter get() {
    // Java evaluates arguments left to right, so the thirteen resolved providers are called in
    // constructor-parameter order, once each per presenter. A presenter therefore gets whatever
    // each provider returns at that moment, and a null from the Boolean or Integer provider
    // surfaces here.
    return newInstance(issueInformationProvider, viewProvider.get(), interactorProvider.get(), bookmarkInteractorProvider.get(), sdkNavigatorProvider.get(), articleNavigatorProvider.get(), engineManagerProvider.get(), hasThankYouPageProvider.get(), storyIdProvider.get(), calnovoAnalyticsRepositoryProvider.get(), userRepositoryProvider.get(), storyViewItemCreatorProvider.get(), coroutineDispatchersProvider.get(), readerAnalyticsProvider.get());
  }

  /**
   * Only stores the providers and resolves nothing, so building the factory is cheap and can be
   * done before any dependency is built.
   */
  public static HtmlReaderPresenter_Factory create(
      Provider<IssueInformation> issueInformationProvider,
      Provider<HtmlReaderContract.View> viewProvider,
      Provider<HtmlReaderInteractor> interactorProvider,
      Provider<BookmarkInteractor> bookmarkInteractorProvider,
      Provider<SdkNavigator> sdkNavigatorProvider,
      Provider<ArticleNavigator> articleNavigatorProvider,
      Provider<CalnovoProEngine> engineManagerProvider,
      Provider<Boolean> hasThankYouPageProvider, Provider<Integer> storyIdProvider,
      Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<StoryViewItemCreator> storyViewItemCreatorProvider,
      Provider<CoroutineDispatchers> coroutineDispatchersProvider,
      Provider<ReaderAnalytics> readerAnalyticsProvider) {
    return new HtmlReaderPresenter_Factory(issueInformationProvider, viewProvider, interactorProvider, bookmarkInteractorProvider, sdkNavigatorProvider, articleNavigatorProvider, engineManagerProvider, hasThankYouPageProvider, storyIdProvider, calnovoAnalyticsRepositoryProvider, userRepositoryProvider, storyViewItemCreatorProvider, coroutineDispatchersProvider, readerAnalyticsProvider);
  }

  /**
   * Lets callers that already hold the values build a presenter without a factory. Parameter order
   * matches the presenter constructor exactly, and the issue-information argument stays a Provider
   * rather than a resolved value.
   */
  public static HtmlReaderPresenter newInstance(
      Provider<IssueInformation> issueInformationProvider, HtmlReaderContract.View view,
      HtmlReaderInteractor interactor, BookmarkInteractor bookmarkInteractor,
      SdkNavigator sdkNavigator, ArticleNavigator articleNavigator, CalnovoProEngine engineManager,
      boolean hasThankYouPage, int storyId, AnalyticsTracker calnovoAnalyticsRepository,
      UserRepository userRepository, StoryViewItemCreator storyViewItemCreator,
      CoroutineDispatchers coroutineDispatchers, ReaderAnalytics readerAnalytics) {
    return new HtmlReaderPresenter(issueInformationProvider, view, interactor, bookmarkInteractor, sdkNavigator, articleNavigator, engineManager, hasThankYouPage, storyId, calnovoAnalyticsRepository, userRepository, storyViewItemCreator, coroutineDispatchers, readerAnalytics);
  }
}
