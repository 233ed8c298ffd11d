/*
 * Supplies the story view contract by casting the injected Fragment to StoryViewFragment, so any
 * other fragment type fails at injection.
 */
package com.calnovo.sdk.story.di

import androidx.fragment.app.Fragment
import com.calnovo.sdk.story.presentation.StoryViewContract
import com.calnovo.sdk.story.presentation.StoryViewFragment
import dagger.Module
import dagger.Provides

@Module
class StoryModule {

    @Provides
    fun provideView(fragment: Fragment): StoryViewContract.View {
        return fragment as StoryViewFragment
    }
}
