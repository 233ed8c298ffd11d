/*
 * Shows one ad page inside a story reader: the ad image, a background tinted to the reader theme,
 * and background taps passed on to the host activity. Each time the fragment resumes, it asks the
 * injected presenter to load its ad. The presenter answers through loadAd, showLoading and
 * hideLoading. Events from EventManager recolour the background or reload the ad while the
 * fragment is resumed. The ad item is read from the arguments in onActivityCreated, before
 * onResume first uses it.
 */
package com.calnovo.sdk.story.presentation

import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.calnovo.sdk.R
import com.calnovo.sdk.base.presentation.events.Event
import com.calnovo.sdk.base.presentation.events.EventManager
import com.calnovo.sdk.databinding.ZsdkFragmentStoryAdViewBinding
import com.calnovo.sdk.reader.presentation.HtmlReaderActivityInterface
import com.calnovo.sdk.story.presentation.model.StoryAdViewItem
import com.calnovo.sdk.texttools.presentation.ReaderTheme
import kotlinx.coroutines.launch
import app.ui.util.loadImageWithDefaults
import app.ui.util.toUri
import java.io.File
import java.sql.SQLException
import javax.inject.Inject

internal class StoryAdViewFragment : Hilt_StoryAdViewFragment(), StoryAdViewContract.View {

    @Inject
    lateinit var presenter: StoryAdViewContract.ViewActions

    @Inject
    lateinit var eventManager: EventManager

    /**
     * Set in onActivityCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var storyAdViewItem: StoryAdViewItem

    private var _binding: ZsdkFragmentStoryAdViewBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window the !! throws.
     */
    private val binding get() = _binding!!

    private var htmlReaderInterface: HtmlReaderActivityInterface? = null

    @TargetApi(23)
    override fun onAttach(context: Context) {
        super.onAttach(context)
        onAttachToContext(context)
    }

    /**
     * Below API 23 the host interface is taken from the attached activity.
     */
    @Suppress("DEPRECATION")
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // On M and above the Context overload already ran onAttachToContext, so this guard keeps
        // it from running twice.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            onAttachToContext(activity)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered once per fragment instance, since each subscription is tied to
        // lifecycleScope.
        onSubscribeChangeThemeMode()
        onSubscribeAdAvailable()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = ZsdkFragmentStoryAdViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        arguments?.let {
            // If the "ARG_AD" entry is missing this throws; if arguments is null the item stays
            // unset.
            storyAdViewItem = it.getParcelable<StoryAdViewItem>("ARG_AD")!!
        }

        binding.rlBackground.setOnClickListener { view: View? ->
            htmlReaderInterface?.onActionUp()
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, including a return from the background, not just the first
        // display.
        presenter.loadAd(storyAdViewItem)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDestroy() {
        // The presenter is told before super runs.
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun loadAd(image: File, readerTheme: ReaderTheme) {
        binding.ivAd.loadImageWithDefaults(image.toUri())
        setTheme(readerTheme)
    }

    private fun setTheme(readerTheme: ReaderTheme) {
        // Any other theme keeps whatever background is already set.
        when (readerTheme) {
            ReaderTheme.LIGHT ->
                binding.rlBackground.setBackgroundResource(R.color.reader_light_background)
            ReaderTheme.SEPIA ->
                binding.rlBackground.setBackgroundResource(R.color.reader_sepia_background)
            ReaderTheme.GREY ->
                binding.rlBackground.setBackgroundResource(R.color.reader_grey_background)
            ReaderTheme.DARK ->
                binding.rlBackground.setBackgroundResource(R.color.reader_dark_background)
            else -> {
            } // do nothing
        }
    }

    override fun showLoading() {
        binding.progressBar.visibility = View.VISIBLE
        binding.ivAd.visibility = View.INVISIBLE
    }

    override fun hideLoading() {
        binding.progressBar.visibility = View.GONE
        binding.ivAd.visibility = View.VISIBLE
    }

    private fun onAttachToContext(context: Context) {
        // A host that does not implement the interface fails the cast, and the error is rethrown
        // with a clearer message.
        htmlReaderInterface = try {
            context as HtmlReaderActivityInterface?
        } catch (e: ClassCastException) {
            throw ClassCastException("You must implement HtmlReaderActivityInterface")
        }
    }

    private fun onSubscribeChangeThemeMode() {
        onSubscribeEvent<Event.ChangeThemeModeEvent> {
            setTheme(it.newTheme)
        }
    }

    @Throws(SQLException::class)
    private fun onSubscribeAdAvailable() {
        onSubscribeEvent<Event.AdAvailableEvent> {
            with(storyAdViewItem) {
                // Reloads only when all four ids match. For example, an event for another ad in
                // the same story differs in adId and is ignored.
                if (publicationId == it.publicationId &&
                    issueId == it.issueId &&
                    storyId == it.storyId &&
                    adId == it.adId
                ) {
                    presenter.loadAd(storyAdViewItem)
                }
            }
        }
    }

    private inline fun <reified T : Event> onSubscribeEvent(
        crossinline function: (T) -> Unit,
    ) {
        lifecycleScope.launch {
            // The block starts each time the fragment reaches RESUMED and is cancelled when it
            // drops below, so handlers do not run while paused or after the view is gone.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // The reified T supplies the event class that the manager filters on.
                eventManager.subscribe(T::class.java) {
                    function(it)
                }
            }
        }
    }

}
