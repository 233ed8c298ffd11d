/*
 * Wires the article player for one activity. The presenter is bound to its actions interface, the
 * activity is cast to the view, and a resource manager is built from the application. All three
 * are activity-scoped, so each activity gets one instance of each.
 */
package com.calnovo.sdk.tts.di

import android.app.Activity
import android.app.Application
import com.calnovo.sdk.tts.presentation.presenter.ArticlePlayerPresenter
import com.calnovo.sdk.tts.presentation.presenter.ArticlePlayerResourceManager
import com.calnovo.sdk.tts.presentation.view.ArticlePlayerContract
import com.calnovo.sdk.tts.presentation.view.activity.ArticlePlayerActivity
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.scopes.ActivityScoped

@Module
@InstallIn(ActivityComponent::class)
abstract class TtsModule {

    /**
     * Whenever the actions interface is requested, Dagger supplies the presenter built through its
     * own injectable constructor.
     */
    @Binds
    @ActivityScoped
    abstract fun bindPresenter(presenter: ArticlePlayerPresenter): ArticlePlayerContract.ViewActions

    /**
     * provideView casts without a check, so it throws ClassCastException when the view is
     * requested in any activity other than ArticlePlayerActivity.
     */
    companion object {
        /** The player activity is the presenter's view. */
        @Provides
        @ActivityScoped
        fun provideView(activity: Activity): ArticlePlayerContract.View =
            activity as ArticlePlayerActivity

        @Provides
        @ActivityScoped
        fun provideArticlePlayerResourceManager(application: Application) =
            ArticlePlayerResourceManager(application)
    }
}
