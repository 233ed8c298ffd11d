/*
 * Dagger module that hands out the injecting fragment as its CategoriesView, and throws
 * ClassCastException if the fragment does not implement it.
 */
package com.calnovo.app.search.main.di

import androidx.fragment.app.Fragment
import com.calnovo.app.search.main.presentation.view.fragment.categories.CategoriesView
import dagger.Module
import dagger.Provides

@Module
interface SearchCategoriesModule {

    companion object {
        @Provides
        fun provideView(fragment: Fragment) = fragment as CategoriesView
    }
}
