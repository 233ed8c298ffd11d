/*
 * Slides a view in or out along its top or bottom edge by animating that margin between the view's
 * negative height and zero. Each public extension calls animate with an edge and a direction.
 * animate drives a ValueAnimator whose updates rewrite the margin and request layout. Its start
 * and end callbacks set VISIBLE before a show and GONE after a hide.
 */
package com.calnovo.sdk.base.presentation.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator

object SlideAnimation {

    private sealed class ViewVisibility {
        object Show : ViewVisibility()
        object Hide : ViewVisibility()
    }

    private sealed class ViewAlignment {
        object Top : ViewAlignment()
        object Bottom : ViewAlignment()
    }

    private fun animate(
        view: View,
        alignment: ViewAlignment,
        visibility: ViewVisibility,
        duration: Long = 300,
    ) {
        // Example: a 100 px view shows by moving its margin from -100 to 0 and hides by moving it
        // from 0 to -100. The height is read now, so for a view not yet laid out it is 0 and only
        // the visibility changes.
        val z = when (visibility) {
            ViewVisibility.Show -> -view.height to 0
            ViewVisibility.Hide -> 0 to -view.height
        }
        val va: ValueAnimator = ValueAnimator.ofInt(z.first, z.second)
        val mDuration = duration

        va.interpolator = AccelerateDecelerateInterpolator()
        va.addUpdateListener { animation ->
            val layoutParams = view.layoutParams

            // Views whose layout params carry no margins are not moved, but they still change
            // visibility at the start or end.
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                when (alignment) {
                    ViewAlignment.Top -> {
                        layoutParams.topMargin = animation.animatedValue as Int
                    }
                    ViewAlignment.Bottom -> {
                        layoutParams.bottomMargin = animation.animatedValue as Int
                    }
                }
            }
            view.requestLayout()
        }
        va.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                when (visibility) {
                    ViewVisibility.Show -> {}
                    ViewVisibility.Hide -> view.visibility = GONE
                }
            }

            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                when (visibility) {
                    ViewVisibility.Show -> view.visibility = VISIBLE
                    ViewVisibility.Hide -> {}
                }
            }
        })
        va.duration = mDuration
        va.start()
    }

    fun View.slideShowTop() = animate(this, ViewAlignment.Top, ViewVisibility.Show)

    fun View.slideHideTop() = animate(this, ViewAlignment.Top, ViewVisibility.Hide)

    /**
     * Same as slideHideTop but over 10 ms, so the view is out of sight almost at once.
     */
    fun View.hideTop() = animate(this, ViewAlignment.Top, ViewVisibility.Hide, duration = 10)

    fun View.slideShowBottom() = animate(this, ViewAlignment.Bottom, ViewVisibility.Show)

    fun View.slideHideBottom() = animate(this, ViewAlignment.Bottom, ViewVisibility.Hide)

}
