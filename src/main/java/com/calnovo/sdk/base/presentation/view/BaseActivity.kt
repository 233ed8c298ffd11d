/*
 * Base activity that, on creation, locks phones to portrait and, unless a subclass turns it off,
 * makes the window fullscreen and immersive. The fullscreen flags are applied once in onCreate and
 * again each time the system UI visibility changes, so bars that reappear are hidden again. The
 * toolbar home item goes back, and setToolbarTheme colors a toolbar, its close icon and a title
 * view from a ReaderTheme.
 */
package com.calnovo.sdk.base.presentation.view

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.calnovo.sdk.R
import com.calnovo.sdk.base.presentation.utils.UIUtilsSDK
import com.calnovo.sdk.base.presentation.utils.tintIcon
import com.calnovo.sdk.texttools.presentation.ReaderTheme

abstract class BaseActivity : AppCompatActivity() {

    /**
     * Read only once, in onCreate, so an override must already return its final value by then;
     * returning false skips both the window flags and the visibility listener.
     */
    open val isFullscreen: Boolean get() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // lockOrientationOnPhone is open, so a subclass can change or drop this portrait lock;
        // tablets keep their default orientation.
        lockOrientationOnPhone()

        enableFullScreen()
    }

    private fun enableFullScreen() {
        if (isFullscreen) {
            setFullScreenFlags()
            // Re-apply the flags whenever the system bars come back
            window?.decorView?.setOnSystemUiVisibilityChangeListener {
                setFullScreenFlags()
            }
        }
    }

    private fun setFullScreenFlags() {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        // Assignment replaces the whole visibility bitmask rather than adding to it;
        // IMMERSIVE_STICKY lets a swipe show the bars briefly before they hide again.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    }

    protected open fun lockOrientationOnPhone() {
        if (!UIUtilsSDK.isTablet(this)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        // The home/up item calls onBackPressed, and the event still goes on to super, whose result
        // is returned.
        if (menuItem.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(menuItem)
    }

    protected fun setToolbarTheme(
        toolbar: Toolbar?,
        articleTypeTitleTextView: TextView?,
        readerTheme: ReaderTheme
    ) {
        // The when covers all four ReaderTheme values with no else branch; first is the toolbar
        // background color resource, second the text color, which is also used to tint the close
        // icon.
        val colors = when (readerTheme) {
            ReaderTheme.LIGHT -> Pair(R.color.reader_light_top_bar, R.color.reader_light_primary_text)
            ReaderTheme.SEPIA -> Pair(R.color.reader_sepia_top_bar, R.color.reader_sepia_primary_text)
            ReaderTheme.GREY -> Pair(R.color.reader_grey_top_bar, R.color.reader_grey_primary_text)
            ReaderTheme.DARK -> Pair(R.color.reader_dark_top_bar, R.color.reader_dark_primary_text)
        }

        val background = colors.first
        val text = colors.second

        articleTypeTitleTextView?.setTextColor(ContextCompat.getColor(this, text))
        // Toolbar styling, the icon tint and the menu invalidation run only when a toolbar is
        // passed; the title view is colored either way.
        toolbar?.run {
            setBackgroundColor(ContextCompat.getColor(this@BaseActivity, background))
            navigationIcon = this@BaseActivity.tintIcon(R.drawable.ic_close, text)
            invalidateOptionsMenu()
        }
    }
}
