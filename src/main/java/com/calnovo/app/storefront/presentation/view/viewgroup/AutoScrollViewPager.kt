package com.calnovo.app.storefront.presentation.view.viewgroup

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * The storefront's banner pager: while it is on screen it moves to the next banner every
 * [interval] milliseconds, back to the first after the last. A touch holds it until released.
 */
class AutoScrollViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ViewPager(context, attrs) {

    var interval: Long = DEFAULT_INTERVAL

    private var isTouched = false

    private val scrollToNext = object : Runnable {
        override fun run() {
            val count = adapter?.count ?: 0
            if (count > 1 && !isTouched) {
                setCurrentItem((currentItem + 1) % count, true)
            }
            postDelayed(this, interval)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startAutoScroll()
    }

    override fun onDetachedFromWindow() {
        stopAutoScroll()
        super.onDetachedFromWindow()
    }

    fun startAutoScroll() {
        removeCallbacks(scrollToNext)
        postDelayed(scrollToNext, interval)
    }

    fun stopAutoScroll() {
        removeCallbacks(scrollToNext)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> isTouched = true
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                isTouched = false
                // The next move waits a full interval after the user lets go.
                startAutoScroll()
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    private companion object {
        const val DEFAULT_INTERVAL = 5_000L
    }
}
