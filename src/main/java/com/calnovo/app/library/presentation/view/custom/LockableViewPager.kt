/*
 * Lets swiping be switched off. While it is disabled, both touch hooks return false without
 * reaching ViewPager, so drags never change pages, but setCurrentItem is not overridden and still
 * moves pages.
 */
package com.calnovo.app.library.presentation.view.custom

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class LockableViewPager(context: Context, attributeSet: AttributeSet) :
  ViewPager(context, attributeSet) {
  private var isSwipeEnabled = true

  override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
    return if (isSwipeEnabled) {
      super.onInterceptTouchEvent(ev)
    } else false
  }

  override fun onTouchEvent(ev: MotionEvent): Boolean {
    return if (isSwipeEnabled) {
      super.onTouchEvent(ev)
    } else false
  }

  fun setSwipeable(swipeable: Boolean) {
    isSwipeEnabled = swipeable
  }
}
