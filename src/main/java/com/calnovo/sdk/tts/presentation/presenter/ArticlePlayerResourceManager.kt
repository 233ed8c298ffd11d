package com.calnovo.sdk.tts.presentation.presenter

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.graphics.Bitmap
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerNotificationManager
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.calnovo.sdk.R

/**
 * What the article player needs from the system: the ExoPlayer instance, the media session and
 * notification that show it outside the app, audio focus, the stream volume and the cover image.
 */
class ArticlePlayerResourceManager(private val context: Application) {

    private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    private val mediaSession by lazy { MediaSessionCompat(context, MEDIA_SESSION_TAG) }

    private var focusRequest: AudioFocusRequest? = null
    private var focusListener: AudioManager.OnAudioFocusChangeListener? = null

    val player: SimpleExoPlayer by lazy { SimpleExoPlayer.Builder(context).build() }

    val dataSourceFactory: DataSource.Factory by lazy { DefaultDataSource.Factory(context) }

    val mediaToken: MediaSessionCompat.Token
        get() = mediaSession.sessionToken

    /** The music stream's volume as a fraction of its maximum, 0 when muted. */
    val currentVolume: Float
        get() = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC).toFloat() /
            audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC).coerceAtLeast(1)

    /** Shown in the notification until the real cover has been loaded. */
    val coverPlaceholder: Bitmap? by lazy {
        ContextCompat.getDrawable(context, R.drawable.ic_card_article_placeholder)
            ?.toBitmap(COVER_SIZE, COVER_SIZE)
    }

    fun createNotificationManager(
        descriptionAdapter: PlayerNotificationManager.MediaDescriptionAdapter
    ): PlayerNotificationManager =
        PlayerNotificationManager.Builder(context, NOTIFICATION_ID, NOTIFICATION_CHANNEL_ID)
            .setMediaDescriptionAdapter(descriptionAdapter)
            .setChannelNameResourceId(R.string.zsdk_tts_notification_channel)
            .build()

    fun cancelNotification() {
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
            .cancel(NOTIFICATION_ID)
    }

    /** Shows the session as playing from the player's position, at the player's speed. */
    fun setMediaSession(player: Player) {
        mediaSession.setPlaybackState(
            PlaybackStateCompat.Builder()
                .setState(
                    PlaybackStateCompat.STATE_PLAYING,
                    player.currentPosition,
                    player.playbackParameters.speed
                )
                .build()
        )
        mediaSession.isActive = true
    }

    fun unsetMediaSession() {
        mediaSession.isActive = false
    }

    fun releaseMediaSession() {
        mediaSession.isActive = false
        mediaSession.release()
    }

    /**
     * Prepares how the player answers other apps taking the audio: it pauses on a loss, lowers its
     * volume when it may duck, and plays again at its volume when the focus comes back.
     */
    fun prepareAudioFocusRequestIfPossible(
        play: () -> Unit,
        pause: () -> Unit,
        recoverVolume: () -> Unit,
        lowerVolume: () -> Unit
    ) {
        val listener = AudioManager.OnAudioFocusChangeListener { change ->
            when (change) {
                AudioManager.AUDIOFOCUS_GAIN -> {
                    recoverVolume()
                    play()
                }
                AudioManager.AUDIOFOCUS_LOSS,
                AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> pause()
                AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> lowerVolume()
            }
        }
        focusListener = listener
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            focusRequest = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                .setAudioAttributes(
                    AudioAttributes.Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                        .setUsage(AudioAttributes.USAGE_MEDIA)
                        .build()
                )
                .setOnAudioFocusChangeListener(listener)
                .build()
        }
    }

    /** Runs [onGranted] when the system gives this player the audio focus. */
    fun requestAudioFocus(onGranted: () -> Unit) {
        val request = focusRequest
        val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && request != null) {
            audioManager.requestAudioFocus(request)
        } else {
            @Suppress("DEPRECATION")
            audioManager.requestAudioFocus(
                focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN
            )
        }
        if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            onGranted()
        }
    }

    fun abandonAudioFocus() {
        val request = focusRequest
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && request != null) {
            audioManager.abandonAudioFocusRequest(request)
        } else {
            @Suppress("DEPRECATION")
            audioManager.abandonAudioFocus(focusListener)
        }
    }

    /** Loads the cover (a file or a web address) as a bitmap; call it off the main thread. */
    fun getCover(uri: Uri): Bitmap =
        Glide.with(context).asBitmap().load(uri).submit(COVER_SIZE, COVER_SIZE).get()

    private companion object {
        const val MEDIA_SESSION_TAG = "ArticlePlayer"
        const val NOTIFICATION_ID = 0x7775
        const val NOTIFICATION_CHANNEL_ID = "calnovo_tts_channel"
        const val COVER_SIZE = 256
    }
}
