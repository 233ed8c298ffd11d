/*
 * Plays a one-shot bookmark confirmation on an image view: a bounce to 1.2x scale, then a slide
 * down past the reader's bottom bar, after which the view hides itself. The animators are built
 * lazily on first use and reused by each call to play, which wraps them in a new AnimatorSet and
 * first resets the view's translation and scale.
 */
package com.calnovo.sdk.bookmarks.presentation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.BounceInterpolator
import android.view.animation.LinearInterpolator
import androidx.appcompat.widget.AppCompatImageView
import app.ui.util.hide
import app.ui.util.show
import com.calnovo.sdk.R

class BookmarkAnimation(context: Context, attributeSet: AttributeSet) : AppCompatImageView(context, attributeSet) {

    // Slides the view down past the reader's bottom bar, then hides it
    private val moveDownAnim by lazy {
        // Target offset is the view's layout height plus the bottom bar height, e.g. 48 px + 56 px
        // gives translationY 104. Because the value is lazy, it is read on the first play only, so
        // layoutParams must already be set by then. No duration is set, so the animator's default
        // applies.
        ObjectAnimator.ofFloat(
            this,
            "translationY",
            layoutParams.height + resources.getDimension(R.dimen.reader_bottom_bar_height)
        ).apply {
            interpolator = LinearInterpolator()
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animator: Animator) {
                    hide()
                }
            })
        }
    }
    private val scaleXAnim by lazy {
        // A single target value animates from the property's current value, which is why play
        // resets scale to 1 before starting.
        ObjectAnimator.ofFloat(this, "scaleX", 1.2f).apply {
            interpolator = BounceInterpolator()
            duration = 350L
        }
    }
    private val scaleYAnim by lazy {
        ObjectAnimator.ofFloat(this, "scaleY", 1.2f).apply {
            interpolator = BounceInterpolator()
            duration = 350L
        }
    }
    private val bounceAnim by lazy {
        AnimatorSet().apply {
            playTogether(scaleXAnim, scaleYAnim)
        }
    }

    /**
     * Kept so a later play or stop can cancel the set still running.
     */
    private var playingAnim: AnimatorSet? = null

    fun play() {
        playingAnim?.cancel()
        // The animators end at scale 1.2 and a lowered translationY, so without this reset a
        // replay would start from those end values.
        translationY = 0f
        scaleX = 1f
        scaleY = 1f
        show()
        // Bounce first, then move down after a pause
        playingAnim = AnimatorSet().apply {
            play(bounceAnim)
            // moveDownAnim waits for both a 750 ms delay and the 350 ms bounce, each timed from
            // the set's start, so it begins at 750 ms.
            play(moveDownAnim).after(750L).after(bounceAnim)
            start()
        }
    }

    fun stop() {
        playingAnim?.cancel()
        clearAnimation()
    }
}
