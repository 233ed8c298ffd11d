/*
 * Dagger module for the stories results screen, and for picking the items presenter by fragment
 * type. It binds the stories presenter to the stories contract, casts the injecting fragment to a
 * results view of StoryView, and supplies the interactor's searchStories as the search function.
 * providePresenter receives Providers for both presenter kinds, so only the one that matches the
 * fragment is requested.
 */
package com.calnovo.app.search.main.di

import androidx.fragment.app.Fragment
import com.calnovo.app.search.main.domain.SearchResultsInteractor
import com.calnovo.app.search.main.presentation.view.fragment.results.SearchItemsPresenter
import com.calnovo.app.search.main.presentation.view.fragment.results.SearchItemsPresenterContract
import com.calnovo.app.search.main.presentation.view.fragment.results.SearchPublicationsFragment
import com.calnovo.app.search.main.presentation.view.fragment.results.SearchResultsView
import com.calnovo.app.search.main.presentation.view.fragment.results.SearchStoriesFragment
import com.calnovo.app.search.main.presentation.view.fragment.results.SearchStoriesPresenterContract
import dagger.Binds
import dagger.Module
import dagger.Provides
import issue.IssueView
import javax.inject.Provider
import kotlin.reflect.KSuspendFunction2
import story.StoryView

@Module
interface SearchStoriesModule {

    @Binds
    fun bindStoriesPresenter(presenter: SearchItemsPresenter<StoryView>): SearchStoriesPresenterContract

    companion object {
        @Provides
        fun provideView(fragment: Fragment): SearchResultsView<StoryView> = fragment as SearchResultsView<StoryView>

        @Provides
        fun provideSearchFunction(interactor: SearchResultsInteractor): KSuspendFunction2<String, Int, List<StoryView>> =
            interactor::searchStories

        /**
         * A SearchStoriesFragment gets the StoryView presenter and a SearchPublicationsFragment
         * gets the IssueView one. Any other fragment makes error throw an IllegalStateException,
         * so injection fails.
         */
        @Provides
        fun providePresenter(
            fragment: Fragment,
            storiesPresenter: Provider<SearchItemsPresenter<StoryView>>,
            publicationsPresenter: Provider<SearchItemsPresenter<IssueView>>
        ): SearchItemsPresenterContract =
            when (fragment) {
                is SearchStoriesFragment -> storiesPresenter.get()
                is SearchPublicationsFragment -> publicationsPresenter.get()
                else -> error("Invalid fragment type to inject search items presenter")
            }
    }
}
