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

/** Shows each of the views; null ones are skipped. */
fun show(vararg views: View?) = views.forEach { it?.show() }

/** Hides (GONE) each of the views; null ones are skipped. */
fun hide(vararg views: View?) = views.forEach { it?.hide() }

fun invisible(vararg views: View?) = views.forEach { it?.invisible() }

fun View.isVisible(): Boolean = visibility == View.VISIBLE

fun View.isGone(): Boolean = visibility == View.GONE

/**
 * Fades the view out while it moves down by [translationY] pixels; at the end it is back in place
 * and shown as before (a story's preview keeps its text under its shadow).
 */
fun View.fadeOut(translationY: Float = 0f, duration: Long = 300L) {
    animate()
        .alpha(0f)
        .translationY(translationY)
        .setDuration(duration)
        .withEndAction {
            alpha = 1f
            this.translationY = 0f
        }
        .start()
}
