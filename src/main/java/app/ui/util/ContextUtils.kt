package app.ui.util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

/**
 * The activity a context belongs to, found through the wrappers around it (a Compose or themed
 * context wraps the activity); null for an application or service context.
 */
fun Context.getActivity(): Activity? {
    var context: Context? = this
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    return null
}

object ContextUtils {
    @JvmStatic
    fun getActivity(context: Context): Activity? = context.getActivity()
}
