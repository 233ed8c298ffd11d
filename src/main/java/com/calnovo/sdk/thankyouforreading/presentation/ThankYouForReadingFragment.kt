/*
 * Shows the thank-you-for-reading screen inside a host activity that must implement
 * HtmlReaderActivityInterface. The issue and publication ids come from the fragment arguments in
 * onCreate. On every resume the fragment asks the presenter to load the issue details and button
 * text. The presenter answers through setTheme, showIssueInformation, showButtonInfo,
 * showThankYouMessage and closeScreen. Theme-change events from EventManager are forwarded to the
 * presenter while the view exists. The binding is valid only between onCreateView and
 * onDestroyView, so every callback that touches it must arrive in that window.
 */
package com.calnovo.sdk.thankyouforreading.presentation

import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.calnovo.sdk.R
import com.calnovo.sdk.CalnovoPro
import com.calnovo.sdk.base.presentation.events.Event
import com.calnovo.sdk.base.presentation.events.EventManager
import com.calnovo.sdk.databinding.ZsdkFragmentThankYouForReadingBinding
import com.calnovo.sdk.reader.presentation.HtmlReaderActivityInterface
import app.ui.util.loadImageWithDefaults
import androidx.core.net.toUri
import javax.inject.Inject
import kotlinx.coroutines.launch

internal class ThankYouForReadingFragment : Hilt_ThankYouForReadingFragment(),
    ThankYouForReadingContract.View {

    private var _binding: ZsdkFragmentThankYouForReadingBinding? = null
    /**
     * Non-null accessor over _binding; it throws NullPointerException if used before onCreateView
     * or after onDestroyView.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var eventManager: EventManager

    private var htmlReaderInterface: HtmlReaderActivityInterface? = null

    /**
     * Both ids stay 0 if the fragment has no arguments, and Bundle.getInt also yields 0 for a
     * missing key.
     */
    private var publicationId: Int = 0
    private var issueId: Int = 0
    @Inject
    lateinit var presenter: ThankYouForReadingContract.ViewActions

    private fun getExtras() {
        val args = arguments
        if (args != null) {
            issueId = args.getInt("ARG_ISSUE_ID")
            publicationId = args.getInt("ARG_PUBLICATION_ID")
        }
    }

    /**
     * Stores the host as HtmlReaderActivityInterface so the close and tap callbacks can reach it;
     * a host that does not implement it fails attach with a message naming the interface.
     */
    private fun onAttachToContext(context: Context) {
        htmlReaderInterface = try {
            context as HtmlReaderActivityInterface
        } catch (e: ClassCastException) {
            throw ClassCastException("You must implement HtmlReaderActivityInterface")
        }
    }

    private fun onSubscribeChangeThemeMode() {
        // Launched in the view's lifecycleScope, so this coroutine is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            // Each ChangeThemeModeEvent goes to the presenter, which maps the theme to a colour
            // pair and calls back setTheme.
            eventManager.subscribe(Event.ChangeThemeModeEvent::class.java) { event ->
                presenter.onThemeChanged(event.newTheme)
            }
        }
    }

    /**
     * A background tap is passed to the host as onActionUp, and the close label asks the host to
     * close the screen; the callback button goes through the presenter.
     */
    private fun setViews() {
        binding.btnGoToThankYouForReadingCallback.setOnClickListener {
            presenter.onClickThankYouForReadingCallback(publicationId, issueId)
        }

        binding.rlBackground.setOnClickListener {
            htmlReaderInterface?.onActionUp()
        }

        binding.tvClose.setOnClickListener {
            htmlReaderInterface?.closeScreen()
        }
    }

    override fun closeScreen() {
        htmlReaderInterface?.closeScreen()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after onCreateView, so the binding already exists when the listeners are attached.
        setViews()
    }

    // Older platforms only call the Activity variant of onAttach
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // This path covers platforms before M; from M on, the Context overload below performs the
        // attach.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            @Suppress("DEPRECATION")
            onAttachToContext(activity)
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    override fun onAttach(context: Context) {
        super.onAttach(context)
        onAttachToContext(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading the arguments here makes issueId available before onResume passes it to the
        // presenter.
        getExtras()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = ZsdkFragmentThankYouForReadingBinding.inflate(inflater, container, false)
        // Subscribing here ties the collection to this view's lifecycle, so a recreated view
        // subscribes again.
        onSubscribeChangeThemeMode()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference keeps the fragment from holding a destroyed view hierarchy.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Because this runs on every resume, returning to the screen reapplies the stored theme
        // and reloads the issue.
        presenter.loadIssueInformation(issueId)
        presenter.loadButtonInfo()
    }

    /**
     * Both arguments are resource ids, not colours. The text colour is resolved against the root
     * view's context and applied to all four text views.
     */
    override fun setTheme(@DrawableRes backgroundRes: Int, @ColorRes textColorRes: Int) {
        binding.apply {
            val context = root.context
            rlBackground.setBackgroundResource(backgroundRes)
            tvThankYouForReading.setTextColor(ContextCompat.getColor(context, textColorRes))
            tvIssueName.setTextColor(ContextCompat.getColor(context, textColorRes))
            tvIssueDate.setTextColor(ContextCompat.getColor(context, textColorRes))
            tvClose.setTextColor(ContextCompat.getColor(context, textColorRes))
        }
    }

    override fun showButtonInfo() {
        // The preference holds a string resource id, so the setText(Int) overload resolves it.
        binding.btnGoToThankYouForReadingCallback.setText(CalnovoPro.sdk().preferences.thankYouForReadingButtonTextRes)
    }

    override fun showIssueInformation(issueName: String, publicationName: String, coverImage: String) {
        binding.tvThankYouForReading.setText(R.string.zsdk_thank_you_for_reading)
        // The publication name fills tvIssueName, and the issue name fills tvIssueDate.
        binding.tvIssueName.text = publicationName
        binding.tvIssueDate.text = issueName
        binding.ivThankYouIssueImage.loadImageWithDefaults(coverImage.toUri())
    }

    override fun showThankYouMessage() {
        // The toast appears only when the SDK preferences configure a message.
        CalnovoPro.sdk().preferences.thankYouForReadingActionMessage?.let {
            Toast.makeText(activity, it, Toast.LENGTH_LONG).show()
        }
    }
}
