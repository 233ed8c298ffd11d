/*
 * Shows a snackbar through the host activity's makeSnackbar, with two lines by default, and
 * returns null when the fragment is not added or has no activity.
 */
package app.ui.util

import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar

fun Fragment.showSnackbar(
    message: String,
    duration: Int = Snackbar.LENGTH_LONG,
    maxLines: Int = 2,
    actionText: String? = null,
    listener: View.OnClickListener? = null
): Snackbar? {
    return if (isAdded) {
        activity?.makeSnackbar(
            message,
            duration,
            maxLines,
            actionText,
            listener
        )
    } else {
        null
    }
}
