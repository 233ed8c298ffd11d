/*
 * Dagger module for the results screen. It binds SearchResultsPresenter as the
 * SearchResultsPresenterContract and casts the injecting fragment to ResultsView. Injection throws
 * ClassCastException when the fragment does not implement ResultsView.
 */
package com.calnovo.app.search.main.di

import androidx.fragment.app.Fragment
import com.calnovo.app.search.main.presentation.presenter.SearchResultsPresenter
import com.calnovo.app.search.main.presentation.view.fragment.results.ResultsView
import com.calnovo.app.search.main.presentation.view.fragment.results.SearchResultsPresenterContract
import dagger.Binds
import dagger.Module
import dagger.Provides

@Module
interface SearchResultsModule {

    @Binds
    fun bindPresenter(SearchResultsPresenter: SearchResultsPresenter): SearchResultsPresenterContract

    companion object {
        @Provides
        @Suppress("UnsafeCast")
        @JvmName("provideView\$app_release")
        internal fun provideView(fragment: Fragment) = fragment as ResultsView
    }
}
