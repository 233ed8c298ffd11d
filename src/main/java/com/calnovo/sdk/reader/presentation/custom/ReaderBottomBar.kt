/*
 * Builds the reader's bottom bar: four buttons (contents, bookmarks, text tools, read mode) above
 * a progress bar, inflated from a binding in each constructor. Clicks arrive at onClick, which
 * forwards contents and bookmark taps to BottomBarListeners and text-tool taps to ToolsListener.
 * Read-mode taps flip the stored mode internally and report the old and new modes. Theme changes
 * flow from updateBottomBarTheme through changeBottomBarMode to each button's updateText. The host
 * supplies the theme, mode and bookmark state through setters, and only some of those setters
 * repaint anything.
 */
package com.calnovo.sdk.reader.presentation.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.calnovo.sdk.R
import com.calnovo.sdk.databinding.ZsdkBottomBarBinding
import com.calnovo.sdk.texttools.presentation.ReadMode
import com.calnovo.sdk.texttools.presentation.ReaderFontSize
import com.calnovo.sdk.texttools.presentation.ReaderTheme

class ReaderBottomBar : ConstraintLayout, View.OnClickListener {

    /**
     * Assigned in both constructors before any click wiring, so every other method can assume it
     * is initialised.
     */
    private lateinit var readerBottomBar: ZsdkBottomBarBinding

    /**
     * Both listeners are optional; while either is null, taps on its buttons are silently dropped.
     */
    private var bottomBarListeners: BottomBarListeners? = null
    private var toolsListener: ToolsListener? = null

    /**
     * Drives both the toggle in onReadModeChanged and the icon chosen by updateReadModeIcon.
     */
    private var currentReadMode: ReadMode = ReadMode.PDF
    /**
     * Read by setBookmarkStatus to colour the unbookmarked icon; changing it alone repaints
     * nothing.
     */
    private var currentTheme: ReaderTheme = ReaderTheme.LIGHT
    private var currentFontSize: ReaderFontSize = ReaderFontSize.S6

    constructor(context: Context) : super(context) {
        val inflater = LayoutInflater.from(getContext())
        // Passing this with attachToParent true makes the inflated buttons direct children of this
        // layout.
        readerBottomBar = ZsdkBottomBarBinding.inflate(inflater, this, true)

        readerBottomBar.contents.setOnClickListener(this)
        readerBottomBar.bookmarks.setOnClickListener(this)
        readerBottomBar.textTools.setOnClickListener(this)
        readerBottomBar.readMode.setOnClickListener(this)
    }

    /**
     * Used by XML inflation; repeats the same inflate-and-wire steps as the plain constructor.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val inflater = LayoutInflater.from(getContext())
        readerBottomBar = ZsdkBottomBarBinding.inflate(inflater, this, true)

        readerBottomBar.contents.setOnClickListener(this)
        readerBottomBar.bookmarks.setOnClickListener(this)
        readerBottomBar.textTools.setOnClickListener(this)
        readerBottomBar.readMode.setOnClickListener(this)
    }

    /**
     * Sets the bar background, re-applies the progress drawable, then recolours all four buttons
     * for the theme.
     */
    private fun changeBottomBarMode(@ColorRes bckColor: Int, readTheme: ReaderTheme, isBookmarked: Boolean) {
        readerBottomBar.readerBottomBar.setBackgroundColor(ContextCompat.getColor(getContext(), bckColor))
        readerBottomBar.bottomBarProgress.progressDrawable =
            ContextCompat.getDrawable(getContext(), R.drawable.zsdk_custom_progress_bar)
        updateIconsTextColor(readTheme, isBookmarked)
    }

    /**
     * Toggles PDF to TEXT; TEXT or any other mode becomes PDF. The button icon is not refreshed
     * here, only through setReadingMode.
     */
    private fun onReadModeChanged() {
        val oldMode = currentReadMode
        currentReadMode = when (currentReadMode) {
            ReadMode.PDF -> ReadMode.TEXT
            else -> ReadMode.PDF
        }
        // The listener gets both values, e.g. (PDF, TEXT) after the first tap from the default
        // state.
        bottomBarListeners?.onReaderModeChanged(oldMode, currentReadMode)
    }

    /**
     * The bookmark button is recoloured only when not bookmarked, so a highlighted bookmark keeps
     * its primary colour across theme changes.
     */
    private fun updateIconsTextColor(theme: ReaderTheme, isBookmarked: Boolean) {
        readerBottomBar.bookmarks.updateBookmarksWithTheme(
            isBookmarked, theme
        )
        readerBottomBar.contents.updateText(theme)
        readerBottomBar.textTools.updateText(theme)
        readerBottomBar.readMode.updateText(theme)
    }

    /**
     * The button offers the other mode: in PDF it shows the text icon with the switch-to-text
     * label, and in TEXT it shows the PDF icon.
     */
    private fun updateReadModeIcon() {
        // Re-enables the button even if disableReadMode was called earlier.
        readerBottomBar.readMode.isEnabled = true

        var drawableResId = R.drawable.ic_text
        var text = getContext().getString(R.string.zsdk_bottom_bar_switch_to_text)

        if (currentReadMode == ReadMode.TEXT) {
            drawableResId = R.drawable.ic_pdf
            text = getContext().getString(R.string.zsdk_bottom_bar_switch_to_pdf)
        }
        readerBottomBar.readMode.setNewState(drawableResId, text)
    }

    /**
     * setDisableMode makes the button skip later theme recolouring, and clearing the description
     * drops its accessibility label.
     */
    fun disableBookmark() {
        readerBottomBar.bookmarks.run {
            setDisableMode()
            isEnabled = false
            contentDescription = null
        }
    }

    fun disableReadMode() {
        readerBottomBar.readMode.run {
            setDisableMode()
            isEnabled = false
        }
    }

    /**
     * Only restores clickability; the button's disabled flag stays set until setReadingMode calls
     * setNewState.
     */
    fun enableReadMode() {
        readerBottomBar.readMode.run {
            isEnabled = true
        }
    }

    fun hideProgressBar() {
        readerBottomBar.bottomBarProgress.visibility = View.GONE
    }

    fun isPdfModeActionEnabled(isEnabled: Boolean) {
        readerBottomBar.readMode.isEnabled = isEnabled
    }

    fun isTextToolsActionEnabled(isEnabled: Boolean) {
        readerBottomBar.textTools.isEnabled = isEnabled
    }

    /**
     * Acts on the same read-mode button as isPdfModeActionEnabled.
     */
    fun isViewModeActionEnabled(isEnabled: Boolean) {
        readerBottomBar.readMode.isEnabled = isEnabled
    }

    /**
     * Only stores the values; call updateBottomBarTheme to repaint with the theme.
     */
    fun loadBottomBarPreferences(fontSizeFromPreferences: ReaderFontSize, viewModeFromPreferences: ReaderTheme) {
        currentTheme = viewModeFromPreferences
        currentFontSize = fontSizeFromPreferences
    }

    /**
     * Dispatch is by view id, so each id must match a button wired in the constructors.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.contents -> {
                bottomBarListeners?.onTableOfContentsClicked()
            }
            R.id.bookmarks -> {
                bottomBarListeners?.onBookmarkClicked()
            }
            R.id.text_tools -> {
                toolsListener?.onTextToolsClicked()
            }
            R.id.read_mode -> {
                onReadModeChanged()
            }
        }
    }

    /**
     * Also re-enables the button, which undoes disableBookmark's clickability change but not its
     * accessibility text.
     */
    fun setBookmarkStatus(isBookmarked: Boolean) {
        readerBottomBar.bookmarks.run {
            isEnabled = true
            if (isBookmarked) {
                // Highlight ignores the theme and tints with the primary colour.
                setHighlightMode(R.drawable.ic_bookmark_filled)
                contentDescription = getContext().getString(R.string.zsdk_a11y_delete_bookmark)
            } else {
                // Uses currentTheme, so the outlined icon matches whatever theme was last stored.
                setNormalMode(currentTheme, R.drawable.ic_bookmark_outlined)
                contentDescription = getContext().getString(R.string.zsdk_a11y_add_bookmark)
            }
        }
    }

    fun setCurrentFontSize(currentFontSize: ReaderFontSize) {
        this.currentFontSize = currentFontSize
    }

    fun setCurrentTheme(currentTheme: ReaderTheme) {
        this.currentTheme = currentTheme
    }

    /**
     * Download progress uses the secondary track, so it can show alongside reading progress on the
     * same bar.
     */
    fun setDownloadProgress(progress: Int) {
        readerBottomBar.bottomBarProgress.secondaryProgress = progress
    }

    /**
     * Every flag defaults to false, so any button not named in the call is hidden.
     */
    fun setElements(contents: Boolean = false, bookmarks: Boolean = false, textTools: Boolean = false, readMode: Boolean = false) {
        readerBottomBar.contents.visibility = if (contents) View.VISIBLE else View.GONE
        readerBottomBar.bookmarks.visibility = if (bookmarks) View.VISIBLE else View.GONE

        readerBottomBar.textTools.visibility = if (textTools) View.VISIBLE else View.GONE

        readerBottomBar.readMode.visibility = if (readMode) View.VISIBLE else View.GONE
    }

    /**
     * Replaces only the bar listener; the tools listener set through the other overload is kept.
     */
    fun setElementsListeners(bottomBarListeners: BottomBarListeners) {
        this.bottomBarListeners = bottomBarListeners
    }

    /**
     * Overload by parameter type; replaces only the tools listener.
     */
    fun setElementsListeners(
        toolsListener: ToolsListener
    ) {
        this.toolsListener = toolsListener
    }

    /**
     * Unlike a tap, this path refreshes the icon and label and re-enables the button.
     */
    fun setReadingMode(readMode: ReadMode) {
        currentReadMode = readMode
        updateReadModeIcon()
    }

    /**
     * toInt truncates the fraction, so 42.9 shows as 42.
     */
    fun setReadingProgress(progress: Float) {
        readerBottomBar.bottomBarProgress.progress = progress.toInt()
    }

    fun setTableOfContentVisibility(isVisible: Boolean) {
        readerBottomBar.contents.run {
            visibility = if (isVisible) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    fun setViewModeVisibility(isVisible: Boolean) {
        readerBottomBar.readMode.run {
            visibility = if (isVisible) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    fun showProgressBar() {
        readerBottomBar.bottomBarProgress.visibility = View.VISIBLE
    }

    /**
     * Each known theme maps to its own bar colour; any other value falls to the empty branch and
     * leaves the bar unchanged.
     */
    fun updateBottomBarTheme(theme: ReaderTheme, isBookmarked: Boolean) {
        return when (theme) {
            ReaderTheme.LIGHT -> {
                changeBottomBarMode(R.color.reader_light_bottom_bar, theme, isBookmarked = isBookmarked)
            }
            ReaderTheme.GREY -> {
                changeBottomBarMode(R.color.reader_grey_bottom_bar, theme, isBookmarked = isBookmarked)
            }
            ReaderTheme.SEPIA -> {
                changeBottomBarMode(R.color.reader_sepia_bottom_bar, theme, isBookmarked = isBookmarked)
            }
            ReaderTheme.DARK -> {
                changeBottomBarMode(R.color.reader_dark_bottom_bar, theme, isBookmarked = isBookmarked)
            }
            else -> {}
        }
    }

    /**
     * onReaderModeChanged fires after the internal mode has already been switched.
     */
    interface BottomBarListeners {
        fun onBookmarkClicked()
        fun onTableOfContentsClicked()
        fun onReaderModeChanged(oldMode: ReadMode, newMode: ReadMode)
    }

    interface ToolsListener {
        fun onTextToolsClicked()
    }
}
