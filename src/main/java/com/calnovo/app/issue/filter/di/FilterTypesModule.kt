package com.calnovo.app.issue.filter.di

import androidx.fragment.app.Fragment
import com.calnovo.app.issue.filter.domain.model.FilterType
import com.calnovo.app.issue.filter.presentation.FilterView
import dagger.Module
import dagger.Provides

@Module
internal interface FilterTypesModule {

    companion object {
        /**
         * Throws ClassCastException if the bound Fragment does not implement FilterView.
         */
        @Provides
        fun provideView(fragment: Fragment): FilterView = fragment as FilterView

        /**
         * The filter types the dialog was created with; none when it was created without them.
         */
        @Provides
        fun provideFilterTypes(fragment: Fragment): List<@JvmSuppressWildcards FilterType> =
            provideView(fragment).getFilterTypes().orEmpty()
    }
}
