/*
 * Dagger members injector that fills ReaderWebView's presenter field. injectMembers takes a value
 * from the provider on each call and passes it to the static injectPresenter, which assigns the
 * field directly, so that field must stay visible to this package.
 */
package com.calnovo.sdk.reader.presentation.custom;

import com.calnovo.sdk.reader.presentation.ReaderWebViewContract;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ReaderWebView_MembersInjector implements MembersInjector<ReaderWebView> {
  private final Provider<ReaderWebViewContract.Presenter> presenterProvider;

  public ReaderWebView_MembersInjector(Provider<ReaderWebViewContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ReaderWebView> create(
      Provider<ReaderWebViewContract.Presenter> presenterProvider) {
    return new ReaderWebView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ReaderWebView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ReaderWebView instance,
      ReaderWebViewContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
