/*
 * Pairs the ad page's view with its actions. The actions take the ad item, and the view gets
 * loading toggles and the image file with the theme.
 */
package com.calnovo.sdk.story.presentation

import com.calnovo.core.presentation.presenter.BasePresenter2
import com.calnovo.sdk.story.presentation.model.StoryAdViewItem
import com.calnovo.sdk.texttools.presentation.ReaderTheme
import java.io.File

/** A full-page ad between the stories of the text reader. */
interface StoryAdViewContract {

    interface View {
        fun loadAd(image: File, readerTheme: ReaderTheme)
        fun showLoading()
        fun hideLoading()
    }

    interface ViewActions : BasePresenter2 {
        fun loadAd(item: StoryAdViewItem)
    }
}
