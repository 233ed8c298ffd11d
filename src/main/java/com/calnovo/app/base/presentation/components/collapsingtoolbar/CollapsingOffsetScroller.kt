package com.calnovo.app.base.presentation.components.collapsingtoolbar

import androidx.compose.runtime.MutableState

internal class CollapsingOffsetScroller(
  private val offsetY: MutableState<Int>
) {

  //stores scroll portions smaller than a unit of scroll, carries it over for the next scroll to accumulate.
  //e.g. scrolling 0.5 units then scrolling another 0.5 units has the same effect as scrolling 1 unit
  private var scrollToBeConsumed = 0f

  fun doScroll(delta: Float) {
    val newScrollAmount = scrollToBeConsumed + delta
    // toInt truncates toward zero, so negative remainders carry too: -1.7 moves by -1 and keeps
    // -0.7.
    val consumedAmount = newScrollAmount.toInt()
    scrollToBeConsumed = newScrollAmount - consumedAmount

    offsetY.value = offsetY.value + consumedAmount
  }
}
