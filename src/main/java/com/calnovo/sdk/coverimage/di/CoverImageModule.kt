/*
 * Wires the cover page's presenter for the fragment component. Requests for
 * CoverImageContract.ViewActions get a CoverImagePresenter, and the presenter's
 * CoverImageContract.View is the current fragment, cast to that interface.
 */
package com.calnovo.sdk.coverimage.di

import androidx.fragment.app.Fragment
import com.calnovo.sdk.coverimage.presentation.CoverImageContract
import com.calnovo.sdk.coverimage.presentation.CoverImagePresenter
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent

@Module
@InstallIn(FragmentComponent::class)
abstract class CoverImageModule {

    /**
     * Any code that asks for ViewActions receives a CoverImagePresenter, whose own dependencies
     * come from the graph.
     */
    @Binds
    abstract fun bindPresenter(presenter: CoverImagePresenter): CoverImageContract.ViewActions

    /**
     * The companion lets this provider run without a module instance, which the abstract class
     * cannot supply; a fragment that is not a CoverImageContract.View throws ClassCastException
     * here.
     */
    companion object {
        /** The cover page is the presenter's view. */
        @Provides
        fun provideReadAdView(fragment: Fragment): CoverImageContract.View =
            fragment as CoverImageContract.View
    }
}
