/*
 * Binds the article reader's contract inside Hilt's activity component. The presenter interface
 * resolves to ArticleReaderPresenter, and the view interface resolves to the current activity cast
 * to ArticleReaderActivity.
 */
package com.calnovo.sdk.article.di

import android.app.Activity
import com.calnovo.sdk.article.presentation.ArticleReaderContract
import com.calnovo.sdk.article.presentation.activity.ArticleReaderActivity
import com.calnovo.sdk.article.presentation.viewmodel.ArticleReaderPresenter
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

@Module
@InstallIn(ActivityComponent::class)
internal abstract class ArticleReaderModule {

    @Binds
    abstract fun bindPresenter(presenter: ArticleReaderPresenter): ArticleReaderContract.Presenter

    /**
     * Asking for the view from any other activity ends in a ClassCastException.
     */
    companion object {
        /** The article reader is its presenter's view. */
        @Provides
        fun provideView(activity: Activity): ArticleReaderContract.View =
            activity as ArticleReaderActivity
    }
}
