/*
 * Builds WebViewReaderPresenter instances from seven injected providers. create only stores the
 * providers, get resolves all seven on every call and hands the values to newInstance, and
 * newInstance alone calls the presenter constructor. The three parameter lists must therefore keep
 * the constructor's order. Each get returns a new presenter.
 */
package com.calnovo.sdk.reader.presentation;

import android.app.Application;

import com.calnovo.core.presentation.coroutine.CoroutineDispatchers;
import com.calnovo.sdk.base.presentation.utils.LanguageIdentifierManager;
import com.calnovo.sdk.reader.domain.HtmlCleanerInteractor;
import com.calnovo.sdk.reader.domain.ReaderWebViewResourceManager;
import com.calnovo.sdk.wiki.domain.WikiInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebViewReaderPresenter_Factory implements Factory<WebViewReaderPresenter> {
  private final Provider<Application> applicationProvider;

  /**
   * The view is resolved like any other dependency, so each presenter is tied to whatever view
   * this provider returns when get runs.
   */
  private final Provider<ReaderWebViewContract.View> viewProvider;

  private final Provider<WikiInteractor> wikiInteractorProvider;

  private final Provider<HtmlCleanerInteractor> htmlCleanerInteractorProvider;

  private final Provider<LanguageIdentifierManager> languageIdentifierManagerProvider;

  private final Provider<ReaderWebViewResourceManager> readerWebViewResourceManagerProvider;

  private final Provider<CoroutineDispatchers> coroutineDispatchersProvider;

  public WebViewReaderPresenter_Factory(Provider<Application> applicationProvider,
      Provider<ReaderWebViewContract.View> viewProvider,
      Provider<WikiInteractor> wikiInteractorProvider,
      Provider<HtmlCleanerInteractor> htmlCleanerInteractorProvider,
      Provider<LanguageIdentifierManager> languageIdentifierManagerProvider,
      Provider<ReaderWebViewResourceManager> readerWebViewResourceManagerProvider,
      Provider<CoroutineDispatchers> coroutineDispatchersProvider) {
    // Stored without null checks, so a null provider only fails when get calls it.
    this.applicationProvider = applicationProvider;
    this.viewProvider = viewProvider;
    this.wikiInteractorProvider = wikiInteractorProvider;
    this.htmlCleanerInteractorProvider = htmlCleanerInteractorProvider;
    this.languageIdentifierManagerProvider = languageIdentifierManagerProvider;
    this.readerWebViewResourceManagerProvider = readerWebViewResourceManagerProvider;
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
  }

  @Override
  public WebViewReaderPresenter get() {
    // Arguments are evaluated left to right, so the providers are called in constructor-parameter
    // order, once each per presenter.
    return newInstance(applicationProvider.get(), viewProvider.get(), wikiInteractorProvider.get(), htmlCleanerInteractorProvider.get(), languageIdentifierManagerProvider.get(), readerWebViewResourceManagerProvider.get(), coroutineDispatchersProvider.get());
  }

  /**
   * Resolves nothing, so the factory can be built before its dependencies exist.
   */
  public static WebViewReaderPresenter_Factory create(Provider<Application> applicationProvider,
      Provider<ReaderWebViewContract.View> viewProvider,
      Provider<WikiInteractor> wikiInteractorProvider,
      Provider<HtmlCleanerInteractor> htmlCleanerInteractorProvider,
      Provider<LanguageIdentifierManager> languageIdentifierManagerProvider,
      Provider<ReaderWebViewResourceManager> readerWebViewResourceManagerProvider,
      Provider<CoroutineDispatchers> coroutineDispatchersProvider) {
    return new WebViewReaderPresenter_Factory(applicationProvider, viewProvider, wikiInteractorProvider, htmlCleanerInteractorProvider, languageIdentifierManagerProvider, readerWebViewResourceManagerProvider, coroutineDispatchersProvider);
  }

  /**
   * Builds a presenter from values the caller already holds and skips the providers; the argument
   * order is that of the presenter constructor.
   */
  public static WebViewReaderPresenter newInstance(Application application,
      ReaderWebViewContract.View view, WikiInteractor wikiInteractor,
      HtmlCleanerInteractor htmlCleanerInteractor,
      LanguageIdentifierManager languageIdentifierManager,
      ReaderWebViewResourceManager readerWebViewResourceManager,
      CoroutineDispatchers coroutineDispatchers) {
    return new WebViewReaderPresenter(application, view, wikiInteractor, htmlCleanerInteractor, languageIdentifierManager, readerWebViewResourceManager, coroutineDispatchers);
  }
}
