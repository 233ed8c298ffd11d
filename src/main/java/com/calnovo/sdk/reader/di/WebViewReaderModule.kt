/*
 * Dagger wiring for the web-view reader: binds WebViewReaderPresenter as the presenter, casts the
 * injected View to ReaderWebView, and builds a resource manager around the host Activity.
 */
package com.calnovo.sdk.reader.di

import android.app.Activity
import android.view.View
import com.calnovo.sdk.reader.domain.ReaderWebViewResourceManager
import com.calnovo.sdk.reader.presentation.ReaderWebViewContract
import com.calnovo.sdk.reader.presentation.WebViewReaderPresenter
import com.calnovo.sdk.reader.presentation.custom.ReaderWebView
import dagger.Binds
import dagger.Module
import dagger.Provides

@Module
abstract class WebViewReaderModule {

  @Binds abstract fun bindPresenter(presenter: WebViewReaderPresenter): ReaderWebViewContract.Presenter

  @Module
  companion object {
    @Provides fun provideView(view: View): ReaderWebViewContract.View {
      return view as ReaderWebView
    }

    @Provides
    fun provideReaderWebViewResourceManager(activity: Activity): ReaderWebViewResourceManager {
      // The provider has no scope, so every injection gets a fresh manager.
      return ReaderWebViewResourceManager(activity)
    }
  }
}
