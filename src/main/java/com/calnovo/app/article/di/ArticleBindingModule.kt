/*
 * Dagger module for the article screens. It binds each presenter class to the interface it is
 * injected as, and it supplies both view interfaces by casting the Fragment available in the
 * graph.
 */
package com.calnovo.app.article.di

import androidx.fragment.app.Fragment
import com.calnovo.app.article.presentation.presenter.ArticlesListPresenter
import com.calnovo.app.article.presentation.presenter.ArticlesPagePresenter
import com.calnovo.app.article.presentation.view.ArticlesListView
import com.calnovo.app.article.presentation.view.ArticlesPageView
import com.calnovo.app.article.presentation.view.ArticlesPresenter
import com.calnovo.app.article.presentation.view.ExploreArticlesView
import dagger.Binds
import dagger.Module
import dagger.Provides

@Module
interface ArticleBindingModule {

    @Binds
    fun bindPresenter(presenter: ArticlesListPresenter): ArticlesPresenter

    @Binds
    fun bindPagePresenter(presenter: ArticlesPagePresenter): ExploreArticlesView

    companion object {
        @Provides
        fun provideView(fragment: Fragment): ArticlesListView {
            // The cast throws ClassCastException if the bound Fragment does not implement
            // ArticlesListView, and the same holds for ArticlesPageView below.
            return (fragment as ArticlesListView)
        }

        @Provides
        fun providePageView(fragment: Fragment): ArticlesPageView {
            return (fragment as ArticlesPageView)
        }
    }
}
