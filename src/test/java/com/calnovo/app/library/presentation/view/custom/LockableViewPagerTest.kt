/*
 * Checks that a LockableViewPager, once setSwipeable(false) is called, neither intercepts nor
 * handles a touch-down, so no swipe can start.
 */
package com.calnovo.app.library.presentation.view.custom

import android.os.SystemClock
import android.view.MotionEvent
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LockableViewPagerTest {

  @Test
  fun aLockedPagerTakesNoSwipe() {
    val attributes = Robolectric.buildAttributeSet().build()
    val pager = LockableViewPager(ApplicationProvider.getApplicationContext(), attributes)
    val now = SystemClock.uptimeMillis()
    // A plain down event at (10, 10) with no meta state.
    val down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, 10f, 0)

    pager.setSwipeable(false)

    assertFalse(pager.onInterceptTouchEvent(down))
    assertFalse(pager.onTouchEvent(down))
  }
}
