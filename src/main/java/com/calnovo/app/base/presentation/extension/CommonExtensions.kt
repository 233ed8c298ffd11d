package com.calnovo.app.base.presentation.extension

import android.content.Context
import android.view.accessibility.AccessibilityManager

/** 1 for true and 0 for false, as the backend takes flags. */
fun Boolean.toInt(): Int = if (this) 1 else 0

/** True while a screen reader (touch exploration) is on. */
fun Context.isAccessibilityEnabled(): Boolean {
    val manager = getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager
    return manager?.isEnabled == true && manager.isTouchExplorationEnabled
}
