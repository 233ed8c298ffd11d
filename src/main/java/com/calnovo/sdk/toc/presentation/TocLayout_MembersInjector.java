/*
 * Fills TocLayout's presenter and reader analytics fields from two providers. The injectMembers
 * method fetches each value and assigns it through the static inject methods. Those methods write
 * the fields directly, so the fields must be visible within the package.
 */
package com.calnovo.sdk.toc.presentation;

import com.calnovo.sdk.reader.domain.analytics.ReaderAnalytics;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class TocLayout_MembersInjector implements MembersInjector<TocLayout> {
  private final Provider<TocContract.ViewActions> presenterProvider;

  private final Provider<ReaderAnalytics> readerAnalyticsProvider;

  public TocLayout_MembersInjector(Provider<TocContract.ViewActions> presenterProvider,
      Provider<ReaderAnalytics> readerAnalyticsProvider) {
    this.presenterProvider = presenterProvider;
    this.readerAnalyticsProvider = readerAnalyticsProvider;
  }

  public static MembersInjector<TocLayout> create(
      Provider<TocContract.ViewActions> presenterProvider,
      Provider<ReaderAnalytics> readerAnalyticsProvider) {
    return new TocLayout_MembersInjector(presenterProvider, readerAnalyticsProvider);
  }

  @Override
  public void injectMembers(TocLayout instance) {
    // The presenter is assigned before analytics. Both providers are queried on every
    // injectMembers call, so injecting twice replaces both fields with whatever the providers
    // return at that moment.
    injectPresenter(instance, presenterProvider.get());
    injectReaderAnalytics(instance, readerAnalyticsProvider.get());
  }

  public static void injectPresenter(TocLayout instance, TocContract.ViewActions presenter) {
    instance.presenter = presenter;
  }

  public static void injectReaderAnalytics(TocLayout instance, ReaderAnalytics readerAnalytics) {
    instance.readerAnalytics = readerAnalytics;
  }
}
