/*
 * Dagger bindings for the ad view: StoryAdViewPresenter serves as the view actions, and the host
 * Fragment is cast to the view contract.
 */
package com.calnovo.sdk.story.di

import androidx.fragment.app.Fragment
import com.calnovo.sdk.story.presentation.StoryAdViewContract
import com.calnovo.sdk.story.presentation.StoryAdViewPresenter
import dagger.Binds
import dagger.Module
import dagger.Provides

@Module
abstract class StoryAdModule {

    @Binds
    abstract fun bindPresenter(presenter: StoryAdViewPresenter)
            : StoryAdViewContract.ViewActions

    @Module
    companion object {
        @Provides
        fun provideView(fragment: Fragment): StoryAdViewContract.View {
            // The cast throws ClassCastException if the fragment does not implement the view
            // contract.
            return fragment as StoryAdViewContract.View
        }
    }
}
