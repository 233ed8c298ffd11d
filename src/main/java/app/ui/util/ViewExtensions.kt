package app.ui.util

import android.view.View

fun View.show() {
    visibility = View.VISIBLE
}

/** Hidden views take no room in the layout (GONE); [invisible] keeps their room. */
fun View.hide() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.isVisible(): Boolean = visibility == View.VISIBLE

fun View.isGone(): Boolean = visibility == View.GONE
