/*
 * Plays a story as synthesized speech. loadStory fetches the story's plain contents and hands them
 * to the TTS interactor, which returns audio files in batches through the listeners set in
 * initializePresenter. Each batch is appended to one concatenating playlist on an ExoPlayer, and
 * the stored start offset of each file turns the position inside the current file into progress
 * through the whole story, reported every second. Audio focus, the media session, the notification
 * and the volume go through the resource manager. initializePresenter must run before loadStory or
 * any playback call, because those use the lateinit player.
 */
package com.calnovo.sdk.tts.presentation.presenter

import android.app.PendingIntent
import android.graphics.Bitmap
import android.net.Uri
import androidx.core.net.toUri
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.source.ConcatenatingMediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.PlayerNotificationManager
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import com.calnovo.core.presentation.coroutine.launchTask
import com.calnovo.core.presentation.presenter.BasePresenter
import com.calnovo.sdk.base.navigator.StoryType
import com.calnovo.sdk.configuration.domain.UserRepository
import com.calnovo.sdk.story.domain.StoryPlainContentsInteractor
import com.calnovo.sdk.texttools.presentation.getReaderTheme
import com.calnovo.sdk.tts.domain.interactor.TTSInteractor
import com.calnovo.sdk.tts.domain.model.TTSAudioFile
import com.calnovo.sdk.tts.domain.model.TTSAudioList
import com.calnovo.sdk.tts.presentation.model.Speed
import com.calnovo.sdk.tts.presentation.view.ArticlePlayerContract
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

class ArticlePlayerPresenter @Inject constructor(
  view: ArticlePlayerContract.View,
  private val ttsInteractor: TTSInteractor,
  private val coroutineDispatchers: CoroutineDispatchers,
  internal val resourceManager: ArticlePlayerResourceManager,
  private val storyPlainContentsInteractor: StoryPlainContentsInteractor,
  private val userRepository: UserRepository
) : BasePresenter(), ArticlePlayerContract.ViewActions {

  /**
   * Held weakly so the presenter does not keep the view alive; each view call goes through get()
   * and is skipped once the reference is cleared.
   */
  private val view: WeakReference<ArticlePlayerContract.View> = WeakReference(view)

  private var totalDuration: Long = 0
  private lateinit var notificationDescription: DescriptionAdapter

  private var previousVolume = 0f
  /**
   * Start offset of each audio file, indexed by playlist window, in the same unit as the files'
   * durations.
   */
  private val cumulativeDurations = mutableListOf<Long>()
  private var playbackFinished = false
  /**
   * Set on the player once in initPlayer; later batches are appended to it, so playback runs on
   * across batches without resetting the player.
   */
  private val playlist = ConcatenatingMediaSource()

  override var audioList = TTSAudioList()

  private var notificationManager: PlayerNotificationManager? = null

  private val audioAttributes by lazy {
    AudioAttributes.Builder()
      .setContentType(C.CONTENT_TYPE_SPEECH)
      .setUsage(C.USAGE_MEDIA)
      .build()
  }

  // Reports the playback progress once per second while the player is playing
  private val updateProgressJob by lazy {
    // launch starts the loop as soon as the lazy value is first read, and it runs on the main
    // dispatcher like the rest of the player calls.
    CoroutineScope(coroutineDispatchers.main()).launch {
      while (true) {
        if (player.isPlaying) {
          updateProgressCallbackTask()
        }
        delay(1000L)
      }
    }
  }
  private val dataSourceFactory by lazy { resourceManager.dataSourceFactory }

  override fun destroyPresenter() {
    launchTask(task = {
      ttsInteractor.release()
    })
    release()
    view.clear()
    // If the job was never read before, this line creates it and cancels it at once.
    updateProgressJob.cancel()
  }

  internal fun initializeNotification() {
    notificationManager = resourceManager.createNotificationManager(notificationDescription).apply {
      setUseStopAction(true)
      setUseNextAction(false)
      setUsePreviousAction(false)
      setPlayer(player)
      setMediaSessionToken(resourceManager.mediaToken)
    }
  }

  /**
   * Listeners are registered before the player exists, but they only touch the playlist, which is
   * built with the presenter. The final playTrack sets playWhenReady on an empty playlist, so
   * sound starts as soon as the first batch arrives.
   */
  override fun initializePresenter() {
    ttsInteractor.apply {
      setOnAudioListeners(
        { files, finished ->
          loadMediaFiles(files)
          view.get()?.hideLoading()
          if (finished) {
            view.get()?.onLoadingFilesFinished()
          }
        },
        {
          view.get()?.showError()
        }
      )
    }
    initPlayer()
    previousVolume = resourceManager.currentVolume
    prepareAudioFocusRequest()
    playTrack()
  }

  override var currentSpeed: Speed = Speed.Normal

  private lateinit var player: SimpleExoPlayer

  private val playerListener = object : Player.Listener {
    // Only STATE_ENDED is handled; the flag makes the next playTrack restart from the beginning.
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
      when (playbackState) {
        Player.STATE_ENDED -> {
          playbackFinished = true
        }
      }
    }

    // Fires when a new batch or the next file brings new tracks; it clears the ended flag and
    // resumes playback whenever the player is not playing.
    override fun onTracksChanged(tracks: Tracks) {
      playbackFinished = false
      if (!player.isPlaying) {
        playTrack()
      }
    }
  }

  override fun loadStory(
    storyType: StoryType,
    publicationId: Int,
    issueId: Int,
    storyId: Int,
    storyTitle: String,
    issueTitle: String,
    publicationTitle: String,
    cover: Uri?
  ) {
    // Must be assigned before initializeNotification, which reads this lateinit field.
    notificationDescription = DescriptionAdapter(publicationTitle, issueTitle, storyTitle, cover)
    synthFile(storyType, publicationId, issueId, storyId)
    initializeNotification()
  }

  private fun initPlayer() {
    player = resourceManager.player.apply {
      addListener(playerListener)
      setAudioAttributes(audioAttributes, false)
      repeatMode = Player.REPEAT_MODE_OFF
      setMediaSource(playlist)
      prepare()
    }
    view.get()?.setPlayer(player)
    view.get()?.setTheme(getReaderTheme(userRepository.getReaderTheme()))
  }

  override fun synthFile(storyType: StoryType, publicationId: Int, issueId: Int, storyId: Int) {
    // The loading indicator is hidden by the audio listener once files come back, and on failure
    // the error listener shows the error.
    view.get()?.showLoading()
    runTask({
      val contents = storyPlainContentsInteractor.getContents(storyType, publicationId, issueId, storyId)
      ttsInteractor.recordSpeech(contents)
    }, dispatchers = coroutineDispatchers)
  }

  private fun loadMediaFiles(audioFiles: List<TTSAudioFile>) {
    // Each file is added to audioList and wrapped as a progressive source, and the whole batch
    // goes into the playlist in one call; offsets are then recomputed from the full list.
    playlist.addMediaSources(
      audioFiles.map { audio ->
        audioList.add(audio)
        ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(audio.file.toUri()))
      }
    )
    updateTotalDuration()
  }

  override fun onUpdatedProgress(progress: Long) {
    view.get()?.updateProgress(totalDuration, progress)
  }

  private fun onVolumeIsZero() {
    view.get()?.showVolumeZeroWarning()
  }

  private fun checkVolume() {
    if (0f >= resourceManager.currentVolume) {
      onVolumeIsZero()
    }
  }

  internal fun playTrack() {
    startUpdatingCallbackWithPosition()
    // When playback has ended, it first seeks to the start. playWhenReady is only set inside the
    // focus callback, so nothing plays unless audio focus is granted.
    if (!player.isPlaying) {
      if (playbackFinished) {
        onReplayClicked()
        playbackFinished = false
      }
      resourceManager.setMediaSession(player)
      resourceManager.requestAudioFocus {
        player.playWhenReady = true
      }
      checkVolume()
    }
  }

  override fun pauseTrack(isProgressDrag: Boolean) {
    if (player.isPlaying) {
      resourceManager.unsetMediaSession()
      player.playWhenReady = false
      // While dragging the progress bar, focus is kept so playback can resume without asking for
      // it again.
      if (!isProgressDrag) {
        resourceManager.abandonAudioFocus()
      }
    }
  }

  private fun prepareAudioFocusRequest() {
    // These four handlers let audio-focus changes play, pause, lower or restore the volume.
    resourceManager.prepareAudioFocusRequestIfPossible(::playTrack, ::pauseTrack, ::recoverVolume, ::lowerVolume)
  }

  private fun release() {
    // The notification is detached from the player before the player is stopped, and the player is
    // released last.
    releaseNotification()
    resourceManager.releaseMediaSession()
    player.stop()
    resourceManager.abandonAudioFocus()
    player.release()
  }

  private fun releaseNotification() {
    notificationManager?.setPlayer(null)
    resourceManager.cancelNotification()
  }

  override fun onPlayNextClicked() {
    if (player.hasNext()) player.next()
    // Progress is pushed at once instead of waiting for the next one-second tick.
    updateProgressCallbackTask()
  }

  override fun onPlayPreviousClicked() {
    if (player.hasPrevious()) {
      player.previous()
    } else {
      // On the first file, "previous" restarts that file from zero.
      player.seekTo(0)
    }
    updateProgressCallbackTask()
  }

  override fun onPlayPauseClicked() {
    if (player.isPlaying) {
      pauseTrack()
    } else {
      playTrack()
    }
  }

  override fun onReplayClicked() {
    // Seeks to window 0 at position 0, which is the start of the whole story.
    player.seekTo(0, 0)
    updateProgressCallbackTask()
  }

  override fun switchToNextSpeed() {
    currentSpeed = currentSpeed.next
    setNewSpeed()
  }

  override fun resetSpeed() {
    currentSpeed = Speed.Normal
    setNewSpeed()
  }

  private fun setNewSpeed() {
    val playbackParameters = PlaybackParameters(currentSpeed.speed)
    // With a speed of 1.5 the label reads "1.5x".
    view.get()?.setSpeedLabel("${currentSpeed.speed}x")
    player.setPlaybackParameters(playbackParameters)
  }

  override fun lowerVolume() {
    previousVolume = resourceManager.currentVolume
    // The volume read here is saved for recoverVolume. With a volume of 0.5, 0.5 − 0.2 = 0.3 > 0,
    // so the player drops to 0.2. With 0.1 the result is negative, so it goes silent.
    player.volume = if (previousVolume - 0.2f > 0.0f) 0.2f else 0.0f
  }

  override fun recoverVolume() {
    player.volume = previousVolume
  }

  private fun startUpdatingCallbackWithPosition() {
    // start() only acts on a job that has not started; a cancelled job stays cancelled.
    if (!updateProgressJob.isActive) updateProgressJob.start()
  }

  internal fun updateProgressCallbackTask() {
    // Progress is the current file's start offset plus the position inside it: with offsets [0,
    // 4000, 9000] and window 2 at 1500, it reports 10500.
    val currentWindowTimeBar = player.currentPosition
    val windowProgress = cumulativeDurations.getOrNull(player.currentWindowIndex) ?: 0L
    onUpdatedProgress(windowProgress + currentWindowTimeBar)
  }

  // Stores the start offset of every audio file and sums up the whole duration
  private fun updateTotalDuration() {
    // All offsets are recomputed on each batch and inserted at indices 0 to n−1, so those first
    // entries always hold the current offsets. Durations 3000 and 4000 give offsets 0 and 3000 and
    // a total of 7000.
    var duration = 0L
    audioList.list.forEachIndexed { index, audio ->
      cumulativeDurations.add(index, duration)
      duration += audio.duration.toLong()
    }
    totalDuration = duration
  }

  /**
   * Supplies the notification's texts and cover; it is an inner class so it can use the
   * presenter's resource manager and dispatchers.
   */
  inner class DescriptionAdapter(
    private val publicationName: String,
    private val issueName: String,
    private val storyName: String,
    private val cover: Uri?
  ) : PlayerNotificationManager.MediaDescriptionAdapter {

    private var readyCover: Bitmap? = null

    /**
     * No content intent is given, so the notification carries none.
     */
    override fun createCurrentContentIntent(player: Player): PendingIntent? = null

    override fun getCurrentContentText(player: Player) = issueName

    override fun getCurrentContentTitle(player: Player) = storyName

    override fun getCurrentLargeIcon(player: Player, callback: PlayerNotificationManager.BitmapCallback): Bitmap? =
      if (readyCover == null) {
        cover?.apply {
          launchTask(
            task = {
              resourceManager.getCover(this)
            },
            onSuccess = { cover ->
              readyCover = cover
              callback.onBitmap(cover)
            },
            onError = {
              it.printStackTrace()
            },
            dispatchers = coroutineDispatchers
          )
        }
        resourceManager.coverPlaceholder
      } else {
        readyCover
      }

    /**
     * The publication title is shown as the notification's sub-text.
     */
    override fun getCurrentSubText(player: Player) = publicationName
  }
}
