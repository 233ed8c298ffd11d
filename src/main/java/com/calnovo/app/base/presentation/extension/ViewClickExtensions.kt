/*
 * Sets a click listener that ignores clicks arriving within debounceTime milliseconds of the last
 * accepted click.
 */
package com.calnovo.app.base.presentation.extension

import android.os.SystemClock
import android.view.View

fun View.setClickListenerWithDebounce(
  debounceTime: Long = 600L,
  action: () -> Unit
) {
  val listener = object : View.OnClickListener {
    private var lastClickTime: Long = 0
    override fun onClick(v: View) {
      if ((SystemClock.elapsedRealtime() - lastClickTime) < debounceTime) {
        return
      }
      action()
      // The time is stamped after action finishes. With 600, clicks at 1000 and 1400 ms accept
      // only the first.
      lastClickTime = SystemClock.elapsedRealtime()
    }
  }
  setOnClickListener(listener)
}
