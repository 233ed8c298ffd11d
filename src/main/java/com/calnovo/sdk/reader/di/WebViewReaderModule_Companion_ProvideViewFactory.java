/*
 * Supplies the ReaderWebViewContract.View from an Android View. get() pulls a View from the
 * provider and passes it to WebViewReaderModule's companion, which returns the contract view.
 */
package com.calnovo.sdk.reader.di;

import android.view.View;

import com.calnovo.sdk.reader.presentation.ReaderWebViewContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WebViewReaderModule_Companion_ProvideViewFactory implements Factory<ReaderWebViewContract.View> {
  private final Provider<View> viewProvider;

  public WebViewReaderModule_Companion_ProvideViewFactory(Provider<View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public ReaderWebViewContract.View get() {
    return provideView(viewProvider.get());
  }

  public static WebViewReaderModule_Companion_ProvideViewFactory create(
      Provider<View> viewProvider) {
    return new WebViewReaderModule_Companion_ProvideViewFactory(viewProvider);
  }

  public static ReaderWebViewContract.View provideView(View view) {
    // A null contract view makes this call throw, so callers of get() always receive a non-null
    // value.
    return Preconditions.checkNotNullFromProvides(WebViewReaderModule.Companion.provideView(view));
  }
}
