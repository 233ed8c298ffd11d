package com.calnovo.sdk.base.presentation.utils

import android.app.PendingIntent

object IntentUtils {

    /** Replaces the extras of a pending intent already made; immutable, as Android 12 asks. */
    val flagUpdateCurrent: Int
        get() = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
}
