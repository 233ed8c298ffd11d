/*
 * Builds TocPresenter instances from a contract view, a table-of-contents interactor, coroutine
 * dispatchers and reader analytics. The get method pulls one value from each of the four providers
 * and passes them to newInstance in that order. The create method only stores the providers, so
 * nothing is resolved until get runs. The newInstance method can also be called on its own when
 * all four dependencies are already at hand.
 */
package com.calnovo.sdk.toc.presentation;

import com.calnovo.core.presentation.coroutine.CoroutineDispatchers;
import com.calnovo.sdk.reader.domain.analytics.ReaderAnalytics;
import com.calnovo.sdk.toc.domain.TocInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TocPresenter_Factory implements Factory<TocPresenter> {
  private final Provider<TocContract.View> viewProvider;

  private final Provider<TocInteractor> tocInteractorProvider;

  private final Provider<CoroutineDispatchers> coroutineDispatchersProvider;

  private final Provider<ReaderAnalytics> readerAnalyticsProvider;

  public TocPresenter_Factory(Provider<TocContract.View> viewProvider,
      Provider<TocInteractor> tocInteractorProvider,
      Provider<CoroutineDispatchers> coroutineDispatchersProvider,
      Provider<ReaderAnalytics> readerAnalyticsProvider) {
    this.viewProvider = viewProvider;
    this.tocInteractorProvider = tocInteractorProvider;
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
    this.readerAnalyticsProvider = readerAnalyticsProvider;
  }

  @Override
  public TocPresenter get() {
    // Each get call resolves all four providers again and constructs a new presenter. Any sharing
    // between presenters therefore comes from provider scoping, not from this factory.
    return newInstance(viewProvider.get(), tocInteractorProvider.get(), coroutineDispatchersProvider.get(), readerAnalyticsProvider.get());
  }

  public static TocPresenter_Factory create(Provider<TocContract.View> viewProvider,
      Provider<TocInteractor> tocInteractorProvider,
      Provider<CoroutineDispatchers> coroutineDispatchersProvider,
      Provider<ReaderAnalytics> readerAnalyticsProvider) {
    return new TocPresenter_Factory(viewProvider, tocInteractorProvider, coroutineDispatchersProvider, readerAnalyticsProvider);
  }

  public static TocPresenter newInstance(TocContract.View view, TocInteractor tocInteractor,
      CoroutineDispatchers coroutineDispatchers, ReaderAnalytics readerAnalytics) {
    return new TocPresenter(view, tocInteractor, coroutineDispatchers, readerAnalytics);
  }
}
