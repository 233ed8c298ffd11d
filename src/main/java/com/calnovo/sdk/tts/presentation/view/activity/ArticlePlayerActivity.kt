/*
 * Runs a text-to-speech article player screen: it reads the story identity and titles from the
 * launch intent, fills the header views, and passes the story to the injected presenter. The
 * presenter then drives the screen back through the contract callbacks (loading, error, progress,
 * speed label, player, theme). Clicks on the playback controls are logged to analytics and
 * forwarded to the presenter. The order in onCreate matters: bindings come before any view access,
 * and the presenter is initialized before the story loads and the speed resets. A receiver for
 * noisy audio is registered in onCreate and unregistered in onDestroy, and it pauses playback
 * through the presenter.
 */
package com.calnovo.sdk.tts.presentation.view.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.ColorStateList
import android.media.AudioManager
import android.os.Bundle
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import app.analytics3.AnalyticsTracker
import app.ui.util.hide
import app.ui.util.invisible
import app.ui.util.loadImageWithDefaults
import app.ui.util.show
import androidx.core.net.toUri
import com.google.android.exoplayer2.SimpleExoPlayer
import com.calnovo.sdk.R
import com.calnovo.sdk.base.navigator.StoryType
import com.calnovo.sdk.databinding.ActivityArticlePlayerBinding
import com.calnovo.sdk.databinding.ExoPlayerControlViewBinding
import com.calnovo.sdk.texttools.presentation.ReaderTheme
import com.calnovo.sdk.tts.presentation.view.ArticlePlayerContract
import javax.inject.Inject

class ArticlePlayerActivity : Hilt_ArticlePlayerActivity(), ArticlePlayerContract.View {

    /**
     * Binding for the whole activity layout; assigned first in onCreate, and every view method
     * reads through it.
     */
    private lateinit var articlePlayerActivity: ActivityArticlePlayerBinding
    /**
     * Bound to the same root view rather than inflated, so it refers to the control views already
     * inside the activity layout.
     */
    private lateinit var exoPlayerBinding: ExoPlayerControlViewBinding

    /**
     * Used right after super.onCreate, so it must already be injected by then; setupListeners and
     * NoisyReceiver keep references to it.
     */
    @Inject
    lateinit var presenter: ArticlePlayerContract.ViewActions

    /**
     * Lazy so each color is resolved on first use, after the activity has a context; setTheme
     * reads only the pair for the chosen theme.
     */
    private val lightThemeBackground by lazy { ContextCompat.getColor(this, R.color.reader_light_background) }
    private val sepiaThemeBackground by lazy { ContextCompat.getColor(this, R.color.reader_sepia_background) }
    private val greyThemeBackground by lazy { ContextCompat.getColor(this, R.color.reader_grey_background) }
    private val darkThemeBackground by lazy { ContextCompat.getColor(this, R.color.reader_dark_background) }

    /**
     * These text colors also tint the control buttons and the speed label in setTheme.
     */
    private val lightThemeText by lazy { ContextCompat.getColor(this, R.color.reader_light_primary_text) }
    private val sepiaThemeText by lazy { ContextCompat.getColor(this, R.color.reader_sepia_primary_text) }
    private val greyThemeText by lazy { ContextCompat.getColor(this, R.color.reader_grey_primary_text) }
    private val darkThemeText by lazy { ContextCompat.getColor(this, R.color.reader_dark_primary_text) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        articlePlayerActivity = ActivityArticlePlayerBinding.inflate(layoutInflater)
        // Binds the control bar to the root so that setupListeners and setTheme can reach its
        // buttons.
        exoPlayerBinding = ExoPlayerControlViewBinding.bind(articlePlayerActivity.root)
        setContentView(articlePlayerActivity.root)
        // If the intent carries no extras, the toolbar title falls back to an empty string.
        setupToolbar(intent.extras?.getPublicationTitle() ?: "")
        // Must run before getExtras, because getExtras calls presenter.loadStory, and before
        // resetSpeed.
        presenter.initializePresenter()
        getExtras()
        setupListeners()
        presenter.resetSpeed()
        // The receiver keeps the presenter so it can pause playback; the same instance must be
        // passed to unregisterReceiver in onDestroy.
        noisyReceiver = NoisyReceiver(presenter)
        registerReceiver(noisyReceiver, IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY))
    }

    private fun setupToolbar(publicationTitle: String) = with(articlePlayerActivity.toolbar) {
        withActivity(this@ArticlePlayerActivity)
        withBackButton(true)
        withTitle(publicationTitle)
        withTitleVisible(true)
    }

    /**
     * Returns null and skips loadStory entirely when the intent has no extras, so the presenter is
     * then never asked to load a story.
     */
    private fun getExtras() = intent.extras?.let { bundle ->
        val issueTitle = bundle.getIssueTitle()
        val storyTitle = bundle.getStoryTitle()
        val publicationTitle = bundle.getPublicationTitle()
        // A missing cover key yields the default string from getCoverImage, which is still
        // converted to a Uri and passed on.
        val coverImage = bundle.getCoverImage().toUri()
        articlePlayerActivity.tvIssueTitle.text = issueTitle
        articlePlayerActivity.tvStoryTitle.text = storyTitle
        articlePlayerActivity.ivCover.loadImageWithDefaults(coverImage)
        // Ids that are absent from the bundle arrive here as -1 (see the Bundle readers below).
        presenter.loadStory(
            bundle.getStoryType(),
            bundle.getPublicationId(),
            bundle.getIssueId(),
            bundle.getStoryId(),
            storyTitle,
            issueTitle,
            publicationTitle,
            coverImage
        )
    }

    /**
     * Each control logs its analytics parameter before it calls the presenter. Play and pause both
     * call onPlayPauseClicked, so the presenter decides the toggle. The speed button logs nothing.
     */
    private fun setupListeners() = with(exoPlayerBinding) {
        exoRew.setOnClickListener {
            trackClick(R.string.zsdk_an_tts_param_control_back)
            presenter.onPlayPreviousClicked()
        }
        exoPlay.setOnClickListener {
            trackClick(R.string.zsdk_an_tts_param_control_play)
            presenter.onPlayPauseClicked()
        }
        exoPause.setOnClickListener {
            trackClick(R.string.zsdk_an_tts_param_control_pause)
            presenter.onPlayPauseClicked()
        }
        exoFfwd.setOnClickListener {
            trackClick(R.string.zsdk_an_tts_param_control_forward)
            presenter.onPlayNextClicked()
        }
        exoReplay.setOnClickListener {
            trackClick(R.string.zsdk_an_tts_param_control_restart)
            presenter.onReplayClicked()
        }
        exoVelocity.setOnClickListener {
            presenter.switchToNextSpeed()
        }
    }

    /**
     * The event name string doubles as the parameter key; only the value changes per control, e.g.
     * the play click sends the play parameter under that key.
     */
    private fun trackClick(@StringRes eventParam: Int) {
        AnalyticsTracker.logEvent(
            getString(R.string.zsdk_an_tts_click_control),
            hashMapOf(getString(R.string.zsdk_an_tts_click_control) to getString(eventParam))
        )
    }

    /**
     * Switches the bar to determinate mode so the values from updateProgress become visible.
     */
    override fun onLoadingFilesFinished() = with(articlePlayerActivity.progressBar) {
        isIndeterminate = false
    }

    override fun setSpeedLabel(newLabel: String) = with(exoPlayerBinding.exoVelocity) {
        text = newLabel
    }

    /**
     * The error view is made invisible, not hidden, so it keeps its layout space while the loading
     * view shows.
     */
    override fun showLoading() = with(articlePlayerActivity) {
        overlay.show()
        loadingView.show()
        errorView.invisible()
        progressBar.isIndeterminate = true
    }

    override fun showVolumeZeroWarning() {
        Toast.makeText(this, R.string.zsdk_tts_turn_volume_up, Toast.LENGTH_LONG).show()
    }

    /**
     * Stops the indeterminate animation, because no progress is expected while the error is shown.
     */
    override fun showError() = with(articlePlayerActivity) {
        overlay.show()
        loadingView.invisible()
        errorView.show()
        progressBar.isIndeterminate = false
    }

    /**
     * Max is set before progress so the progress is clamped against the new range; e.g. max 120000
     * and progress 30000 show a quarter-filled bar.
     */
    override fun updateProgress(max: Long, progress: Long) = with(articlePlayerActivity.progressBar) {
        setMax(max.toInt())
        setProgress(progress.toInt())
    }

    /**
     * Only the overlay is hidden; the loading and error views keep their last visibility until the
     * next showLoading or showError resets them.
     */
    override fun hideError() = with(articlePlayerActivity.overlay) {
        hide()
    }

    /**
     * Identical to hideError: both callbacks hide the shared overlay.
     */
    override fun hideLoading() = with(articlePlayerActivity.overlay) {
        hide()
    }

    /**
     * Attaching the player lets the PlayerView render and control playback; the custom buttons
     * still go through the presenter.
     */
    override fun setPlayer(exoPlayer: SimpleExoPlayer) {
        articlePlayerActivity.playerView.player = exoPlayer
    }

    /**
     * Every branch recolors the same set of views: the root, both titles, the overlay, the speed
     * label and the five buttons. The toolbar is then handed to setToolbarTheme together with its
     * title view and the theme.
     */
    override fun setTheme(newTheme: ReaderTheme) = with(articlePlayerActivity) {
        val toolbarTitle = toolbar.findViewById<TextView>(R.id.toolbar_title)
        val allThemeButtons = listOf(
            exoPlayerBinding.exoReplay,
            exoPlayerBinding.exoRew,
            exoPlayerBinding.exoPlay,
            exoPlayerBinding.exoPause,
            exoPlayerBinding.exoFfwd
        )
        when (newTheme) {
            ReaderTheme.LIGHT -> {
                root.setBackgroundColor(lightThemeBackground)
                tvStoryTitle.setTextColor(lightThemeText)
                tvIssueTitle.setTextColor(lightThemeText)
                overlay.setBackgroundColor(lightThemeBackground)
                exoPlayerBinding.exoVelocity.setTextColor(lightThemeText)
                allThemeButtons.forEach { it.imageTintList = ColorStateList.valueOf(lightThemeText) }
            }

            ReaderTheme.SEPIA -> {
                root.setBackgroundColor(sepiaThemeBackground)
                tvStoryTitle.setTextColor(sepiaThemeText)
                tvIssueTitle.setTextColor(sepiaThemeText)
                overlay.setBackgroundColor(sepiaThemeBackground)
                exoPlayerBinding.exoVelocity.setTextColor(sepiaThemeText)
                allThemeButtons.forEach { it.imageTintList = ColorStateList.valueOf(sepiaThemeText) }
            }

            ReaderTheme.GREY -> {
                root.setBackgroundColor(greyThemeBackground)
                tvStoryTitle.setTextColor(greyThemeText)
                tvIssueTitle.setTextColor(greyThemeText)
                overlay.setBackgroundColor(greyThemeBackground)
                exoPlayerBinding.exoVelocity.setTextColor(greyThemeText)
                allThemeButtons.forEach { it.imageTintList = ColorStateList.valueOf(greyThemeText) }
            }

            ReaderTheme.DARK -> {
                root.setBackgroundColor(darkThemeBackground)
                tvStoryTitle.setTextColor(darkThemeText)
                tvIssueTitle.setTextColor(darkThemeText)
                overlay.setBackgroundColor(darkThemeBackground)

                exoPlayerBinding.exoVelocity.setTextColor(darkThemeText)
                // The control buttons in this branch are tinted with darkThemeText.
                allThemeButtons.forEach { it.imageTintList = ColorStateList.valueOf(darkThemeText) }
            }
        }
        setToolbarTheme(toolbar, toolbarTitle, newTheme)
    }

    /**
     * Relies on onCreate having reached the registration of noisyReceiver; the receiver is removed
     * before the presenter is destroyed, so a late broadcast cannot reach a destroyed presenter.
     */
    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(noisyReceiver)
        presenter.destroyPresenter()
    }

    // Pauses playback when the audio output becomes noisy.
    private class NoisyReceiver(
        private val presenter: ArticlePlayerContract.ViewActions
    ) : BroadcastReceiver() {
        /**
         * Checks the action again even though the filter registers only this one action.
         */
        override fun onReceive(context: Context, intent: Intent) {
            if (AudioManager.ACTION_AUDIO_BECOMING_NOISY == intent.action) {
                presenter.pauseTrack()
            }
        }
    }

    /**
     * Set in onCreate and read in onDestroy.
     */
    private lateinit var noisyReceiver: NoisyReceiver

    /**
     * These keys are shared by getCallingIntent, which writes them, and the private Bundle
     * readers, which read them back, so both sides must use the same constants.
     */
    companion object {
        private const val EXTRA_STORY_TYPE = "STORY_TYPE"
        private const val EXTRA_PUBLICATION_ID = "PUBLICATION_ID"
        private const val EXTRA_ISSUE_ID = "ISSUE_ID"
        private const val EXTRA_STORY_ID = "STORY_ID"
        private const val EXTRA_PUBLICATION_TITLE = "PUBLICATION_TITLE"
        private const val EXTRA_ISSUE_TITLE = "ISSUE_TITLE"
        private const val EXTRA_STORY_TITLE = "STORY_TITLE"
        private const val EXTRA_COVER_IMAGE = "COVER_IMAGE"

        /**
         * The cast assumes the extra is present; getCallingIntent always sets it, but a bundle
         * built elsewhere without it fails here.
         */
        private fun Bundle.getStoryType(): StoryType = getSerializable(EXTRA_STORY_TYPE) as StoryType
        /**
         * -1 marks an absent id; it is passed to the presenter unchanged.
         */
        private fun Bundle.getPublicationId(): Int = getInt(EXTRA_PUBLICATION_ID, -1)
        private fun Bundle.getIssueId(): Int = getInt(EXTRA_ISSUE_ID, -1)
        private fun Bundle.getStoryId(): Int = getInt(EXTRA_STORY_ID, -1)
        /**
         * An absent title or cover yields an empty string instead of null.
         */
        private fun Bundle.getPublicationTitle(): String = getString(EXTRA_PUBLICATION_TITLE, "")
        private fun Bundle.getIssueTitle(): String = getString(EXTRA_ISSUE_TITLE, "")
        private fun Bundle.getStoryTitle(): String = getString(EXTRA_STORY_TITLE, "")
        private fun Bundle.getCoverImage(): String = getString(EXTRA_COVER_IMAGE, "")

        /**
         * The returned intent is the supported way to launch this screen with every extra the
         * Bundle readers expect.
         */
        fun getCallingIntent(
            context: Context,
            storyType: StoryType,
            publicationId: Int,
            issueId: Int,
            storyId: Int,
            publicationTitle: String,
            issueTitle: String,
            storyTitle: String,
            coverImage: String
        ): Intent = Intent(context, ArticlePlayerActivity::class.java).apply {
            putExtra(EXTRA_STORY_TYPE, storyType)
            putExtra(EXTRA_PUBLICATION_ID, publicationId)
            putExtra(EXTRA_ISSUE_ID, issueId)
            putExtra(EXTRA_STORY_ID, storyId)
            putExtra(EXTRA_PUBLICATION_TITLE, publicationTitle)
            putExtra(EXTRA_ISSUE_TITLE, issueTitle)
            putExtra(EXTRA_STORY_TITLE, storyTitle)
            putExtra(EXTRA_COVER_IMAGE, coverImage)
            // Assigning flags replaces any earlier flags; NEW_TASK allows the intent to be started
            // from a context that is not an activity.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
    }
}
