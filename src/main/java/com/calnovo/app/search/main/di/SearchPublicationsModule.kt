/*
 * Dagger module for the publications results screen. It casts the injecting fragment to a results
 * view of IssueView and supplies the interactor's searchPublications as the search function.
 */
package com.calnovo.app.search.main.di

import androidx.fragment.app.Fragment
import com.calnovo.app.search.main.domain.SearchResultsInteractor
import com.calnovo.app.search.main.presentation.view.fragment.results.SearchResultsView
import dagger.Module
import dagger.Provides
import issue.IssueView
import kotlin.reflect.KSuspendFunction2

@Module
interface SearchPublicationsModule {

    companion object {
        @Provides
        fun provideView(fragment: Fragment): SearchResultsView<IssueView> = fragment as SearchResultsView<IssueView>

        /**
         * The function reference takes no default page, so callers must always pass a page.
         */
        @Provides
        fun provideSearchFunction(interactor: SearchResultsInteractor): KSuspendFunction2<String, Int, List<IssueView>> =
            interactor::searchPublications
    }
}
