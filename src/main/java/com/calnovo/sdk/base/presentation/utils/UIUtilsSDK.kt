/*
 * Answers screen questions from the Context's resources and configuration, and hides the soft
 * keyboard.
 */
package com.calnovo.sdk.base.presentation.utils

import android.content.Context
import android.content.res.Configuration
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.calnovo.sdk.R

/** Screen facts that the reader's views ask for: the resource qualifiers decide them. */
object UIUtilsSDK {

    fun isTablet(context: Context): Boolean = context.resources.getBoolean(R.bool.zsdk_isTablet)

    fun isLandscape(context: Context): Boolean =
        context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    /**
     * Maps isTablet to the string label "tablet" or "phone".
     */
    fun getReaderDeviceType(context: Context): String = if (isTablet(context)) "tablet" else "phone"

    /**
     * Every orientation other than landscape, including undefined, yields "portrait".
     */
    fun getReaderOrientation(context: Context): String = if (isLandscape(context)) "landscape" else "portrait"

    fun closeKeyboard(context: Context, view: View) {
        val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Hides the keyboard of the window that holds the view, with no extra flags, so the view
        // should be attached for its window token to be set.
        manager.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
