/*
 * Dagger wiring for the HTML reader: binds HtmlReaderPresenter as the contract presenter and takes
 * both the view and the story id from the host Activity, which must be an HtmlReaderActivity.
 */
package com.calnovo.sdk.reader.di

import android.app.Activity
import com.calnovo.sdk.CalnovoPro
import com.calnovo.sdk.reader.presentation.HtmlReaderActivity
import com.calnovo.sdk.reader.presentation.HtmlReaderContract
import com.calnovo.sdk.reader.presentation.HtmlReaderPresenter
import dagger.Binds
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
internal abstract class HtmlReaderModule {

  @Binds internal abstract fun bindPresenter(presenter: HtmlReaderPresenter): HtmlReaderContract.Presenter

  @Module
  companion object {
    @Provides fun provideView(activity: Activity): HtmlReaderContract.View {
      return activity as HtmlReaderActivity
    }

    @Provides @Named("storyId")
    fun provideStoryId(activity: Activity): Int {
      return (activity as HtmlReaderActivity).storyId
    }

    @Provides @Named("hasThankYouPage")
    fun provideHasThankYouPage(): Boolean {
      // Read from the SDK preferences each time this unscoped provider runs, so later changes are
      // seen by new injections.
      return CalnovoPro.sdk().preferences.hasThankYouPage()
    }
  }
}
