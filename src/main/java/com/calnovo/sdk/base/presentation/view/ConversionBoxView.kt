/*
 * Animated box inflated into a RelativeLayout that shows an article's cover image, publication and
 * issue names, a navigate button and a close icon. Every constructor inflates the layout and wires
 * the clicks, so the box is usable straight after creation. setData fills the content and resets
 * the box to hidden, and show and hide then animate it in and out. An isShowing flag makes
 * repeated show or hide calls do nothing, and hide tells the listener the box was closed.
 * setViewMode recolors the background and texts for a reader theme.
 */
package com.calnovo.sdk.base.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import app.ui.util.loadImageWithDefaults
import app.ui.util.TextUtils
import com.calnovo.sdk.R
import com.calnovo.sdk.CalnovoPro
import com.calnovo.sdk.article.presentation.model.ArticleViewItem
import com.calnovo.sdk.databinding.ZsdkConversionBoxBinding
import com.calnovo.sdk.texttools.presentation.ReaderTheme

class ConversionBoxView : RelativeLayout {
    /**
     * Set by initializeView in every constructor; the binding getter throws IllegalStateException
     * if read before that.
     */
    private var _binding: ZsdkConversionBoxBinding? = null

    private val binding: ZsdkConversionBoxBinding get() = checkNotNull(_binding)

    /**
     * Computed once, before any constructor body runs, so setViewsListener can read it;
     * isInEditMode short-circuits so the layout preview never calls the SDK, and later changes to
     * the preference do not update it.
     */
    private val isConversionBoxEnabled = isInEditMode || CalnovoPro.sdk().preferences.conversionBoxActionListener != null
    /**
     * Holds the requested state, not actual visibility: it flips when an animation starts, before
     * it finishes.
     */
    private var isShowing = false

    private var listener: OnConversionBoxListener? = null

    constructor(context: Context) : super(context) {
        initializeView(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initializeView(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        initializeView(context)
    }

    private fun getViews(context: Context) {
        // attachToRoot is true, so the inflated layout becomes a child of this view.
        _binding = ZsdkConversionBoxBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private fun initializeView(context: Context) {
        getViews(context)
        setViewsListener()
    }

    private fun setViewsListener() {
        // GONE removes the button from the layout entirely when the box is disabled.
        binding.btNavigate.visibility = if (isConversionBoxEnabled) View.VISIBLE else View.GONE
        // Clicks before setOnConversionBoxListener find a null listener and do nothing.
        binding.btNavigate.setOnClickListener { listener?.onNavigateClicked() }
        // The close icon takes the same path as an external hide call, so the listener gets
        // onConversionBoxClosed.
        binding.ivClose.setOnClickListener { hide() }
    }

    private fun setupDialogDarkAppearance() {
        binding.conversionBoxContainer.setBackgroundColor(ContextCompat.getColor(context, R.color.reader_dark_background))
        binding.tvPublicationName.setTextColor(ContextCompat.getColor(context, R.color.reader_dark_primary_text))
        binding.tvIssueName.setTextColor(ContextCompat.getColor(context, R.color.reader_dark_primary_text))
    }

    private fun setupDialogGreyAppearance() {
        binding.conversionBoxContainer.setBackgroundColor(ContextCompat.getColor(context, R.color.reader_grey_background))
        binding.tvPublicationName.setTextColor(ContextCompat.getColor(context, R.color.reader_grey_primary_text))
        binding.tvIssueName.setTextColor(ContextCompat.getColor(context, R.color.reader_grey_primary_text))
    }

    private fun setupDialogLightAppearance() {
        binding.conversionBoxContainer.setBackgroundColor(ContextCompat.getColor(context, R.color.reader_light_background))
        binding.tvPublicationName.setTextColor(ContextCompat.getColor(context, R.color.reader_light_primary_text))
        binding.tvIssueName.setTextColor(ContextCompat.getColor(context, R.color.reader_light_primary_text))
    }

    private fun setupDialogSepiaAppearance() {
        binding.conversionBoxContainer.setBackgroundColor(ContextCompat.getColor(context, R.color.reader_sepia_background))
        binding.tvPublicationName.setTextColor(ContextCompat.getColor(context, R.color.reader_sepia_primary_text))
        binding.tvIssueName.setTextColor(ContextCompat.getColor(context, R.color.reader_sepia_primary_text))
    }

    /**
     * Hide the view with a default animation.
     */
    fun hide() {
        // An already hidden box neither notifies the listener again nor restarts the animation.
        if (isShowing) {
            isShowing = false
            // The listener is notified as soon as hiding begins, before the animation ends.
            listener?.onConversionBoxClosed()
            val hide = AnimationUtils.loadAnimation(context, R.anim.conversion_box_hide)
            hide.setAnimationListener(
                object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation) {}
                    override fun onAnimationEnd(animation: Animation) {
                        // The view becomes GONE only when the animation ends and keeps its layout
                        // space until then.
                        visibility = View.GONE
                    }

                    override fun onAnimationRepeat(animation: Animation) {}
                }
            )
            startAnimation(hide)
        }
    }

    /**
     * Sets the view with correlated data, frequently used with [ArticleViewItem].
     * @param articleViewItem Item that contains info from a story.
     */
    fun setData(articleViewItem: ArticleViewItem, hasAccess: Boolean) {
        binding.ivCoverImage.loadImageWithDefaults(TextUtils.toUri(articleViewItem.coverImage))
        binding.tvPublicationName.text = articleViewItem.publicationName
        binding.tvIssueName.text = articleViewItem.issueName
        // Hides at once without animation or listener callback and clears isShowing, so a later
        // show() animates in even if the box was showing before.
        visibility = View.GONE
        isShowing = false
        // A featured article or one the user can access gets the navigate-to-issue label; for
        // example, a non-featured article with hasAccess false gets the read-issue label.
        when {
            articleViewItem.isFeaturedArticle || hasAccess -> binding.btNavigate.text = resources.getString(R.string.zsdk_conversion_box_navigate_to_issue)
            else -> binding.btNavigate.text = resources.getString(R.string.zsdk_conversion_box_read_issue)
        }
    }

    fun setOnConversionBoxListener(listener: OnConversionBoxListener) {
        this.listener = listener
    }

    /**
     * Sets visual elements according to the selected mode for screen viewing
     * @param viewMode selected mode for visual elements
     */
    fun setViewMode(viewMode: ReaderTheme) {
        // Only the container background and the two name texts change; the button and close icon
        // keep their colors.
        when (viewMode) {
            ReaderTheme.LIGHT -> setupDialogLightAppearance()
            ReaderTheme.SEPIA -> setupDialogSepiaAppearance()
            ReaderTheme.GREY -> setupDialogGreyAppearance()
            ReaderTheme.DARK -> setupDialogDarkAppearance()
        }
    }

    /**
     * Show the view with a default animation.
     */
    fun show() {
        // A box that is already showing ignores the call, so the animation is not restarted.
        if (!isShowing) {
            isShowing = true
            val show = AnimationUtils.loadAnimation(context, R.anim.conversion_box_show)
            show.setAnimationListener(
                object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation) {
                        // Made visible at the start so the show animation can be seen.
                        visibility = View.VISIBLE
                    }

                    override fun onAnimationEnd(animation: Animation) {}
                    override fun onAnimationRepeat(animation: Animation) {}
                }
            )
            startAnimation(show)
        }
    }

    /**
     * Represents an interface with some callbacks to respond to the activity
     */
    interface OnConversionBoxListener {
        /**
         * Called from hide(), including close-icon taps, once for each change from shown to
         * hidden.
         */
        fun onConversionBoxClosed()

        /**
         * Called only from the navigate button, which is GONE when the box is disabled.
         */
        fun onNavigateClicked()
    }
}
