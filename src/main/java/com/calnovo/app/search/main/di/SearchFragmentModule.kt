package com.calnovo.app.search.main.di

import androidx.fragment.app.Fragment
import com.calnovo.app.search.main.presentation.view.fragment.CategoriesView
import dagger.Module
import dagger.Provides

@Module
interface SearchFragmentModule {

    companion object {
        /**
         * The host fragment must implement CategoriesView, or injection throws ClassCastException.
         */
        @Provides
        @Suppress("UnsafeCast")
        fun provideView(fragment: Fragment) = fragment as CategoriesView
    }
}
