package com.calnovo.app.home.presentation.view.activity

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * Pager that ignores all touch events, so pages can't be swiped.
 */
internal class HomeViewPager : ViewPager {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * Returning false here and from onInterceptTouchEvent means the pager never handles a drag,
     * and touches still reach the page content; pages change only in code.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean = false

    override fun onInterceptTouchEvent(event: MotionEvent) = false
}
