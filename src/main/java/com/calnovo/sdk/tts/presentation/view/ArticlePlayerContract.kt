/*
 * Declares both sides of the article player screen: View gathers what the screen can display
 * (loading, error, a zero-volume warning, the speed label, progress, the player and the reader
 * theme), and ViewActions holds the playback state and the calls that change it.
 * ArticlePlayerActivity_MembersInjector assigns a ViewActions to the activity's presenter field,
 * so the activity reaches playback only through ViewActions.
 */
package com.calnovo.sdk.tts.presentation.view

import android.net.Uri
import com.google.android.exoplayer2.SimpleExoPlayer
import com.calnovo.sdk.base.navigator.StoryType
import com.calnovo.sdk.texttools.presentation.ReaderTheme
import com.calnovo.sdk.tts.domain.model.TTSAudioList
import com.calnovo.sdk.tts.presentation.model.Speed

/**
 * The article player: a story's text read aloud, with play/pause, previous/next piece, replay and
 * speed controls.
 */
interface ArticlePlayerContract {

    interface View {
        fun showLoading()
        fun hideLoading()
        fun onLoadingFilesFinished()
        fun showError()
        fun hideError()
        fun showVolumeZeroWarning()
        fun setSpeedLabel(newLabel: String)
        fun updateProgress(max: Long, progress: Long)
        fun setPlayer(exoPlayer: SimpleExoPlayer)
        fun setTheme(newTheme: ReaderTheme)
    }

    interface ViewActions {
        var audioList: TTSAudioList
        /**
         * Speed.next walks the enum in declaration order and wraps, so Fastest (ordinal 3) gives
         * Slow (4), and Slow gives (4 + 1) % 5 = 0, Normal.
         */
        var currentSpeed: Speed

        fun initializePresenter()
        fun destroyPresenter()

        fun loadStory(
            storyType: StoryType,
            publicationId: Int,
            issueId: Int,
            storyId: Int,
            storyTitle: String,
            issueTitle: String,
            publicationTitle: String,
            cover: Uri?
        )

        fun synthFile(storyType: StoryType, publicationId: Int, issueId: Int, storyId: Int)
        fun onUpdatedProgress(progress: Long)
        /**
         * isProgressDrag defaults to false, so a plain pauseTrack() call counts as not coming from
         * a progress drag.
         */
        fun pauseTrack(isProgressDrag: Boolean = false)
        fun onPlayNextClicked()
        fun onPlayPreviousClicked()
        fun onPlayPauseClicked()
        fun onReplayClicked()
        fun switchToNextSpeed()
        fun resetSpeed()
        fun lowerVolume()
        fun recoverVolume()
    }
}
