/*
 * Hooks the thank-you-for-reading screen into Hilt's fragment component. The presenter is bound as
 * the ViewActions interface, and the View is the hosting fragment cast to the contract, so the
 * presenter and fragment are injected with references to each other.
 */
package com.calnovo.sdk.thankyouforreading.di

import androidx.fragment.app.Fragment
import com.calnovo.sdk.thankyouforreading.presentation.ThankYouForReadingContract
import com.calnovo.sdk.thankyouforreading.presentation.ThankYouForReadingPresenter
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent

@Module
@InstallIn(FragmentComponent::class)
internal abstract class ThankYouForReadingModule {

    @Binds
    abstract fun bindPresenter(presenter: ThankYouForReadingPresenter): ThankYouForReadingContract.ViewActions

    @Module
    companion object {
        @Provides
        fun provideView(fragment: Fragment): ThankYouForReadingContract.View {
            // Throws ClassCastException if a fragment in this component does not implement
            // ThankYouForReadingContract.View.
            return fragment as ThankYouForReadingContract.View
        }
    }
}
