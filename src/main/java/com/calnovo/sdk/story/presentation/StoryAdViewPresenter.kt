package com.calnovo.sdk.story.presentation

import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import com.calnovo.core.presentation.presenter.BasePresenter
import com.calnovo.sdk.story.domain.StoryAdViewInteractor
import com.calnovo.sdk.story.presentation.model.StoryAdViewItem
import javax.inject.Inject
import timber.log.Timber

/**
 * Shows an ad's image once its file is on disk. While the ad is still downloading the page keeps
 * its loading indicator; the fragment asks again when the ad's download completes.
 */
class StoryAdViewPresenter @Inject constructor(
    private val interactor: StoryAdViewInteractor,
    private val view: StoryAdViewContract.View,
    private val dispatchers: CoroutineDispatchers
) : BasePresenter(), StoryAdViewContract.ViewActions {

    override fun loadAd(item: StoryAdViewItem) {
        view.showLoading()
        runTask(
            task = { interactor.getAdFile(item) },
            doOnSuccess = { file ->
                view.loadAd(file, interactor.getReaderThemeFromPreferences())
                view.hideLoading()
            },
            doOnError = { error ->
                if (error !is CalnovoErrorType.ContentError) {
                    Timber.e(error, "Error loading ad ${item.adId}")
                    view.hideLoading()
                }
            },
            dispatchers = dispatchers
        )
    }
}
