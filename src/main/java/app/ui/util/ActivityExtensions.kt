/*
 * Android Activity helpers for the status bar, a single tagged progress dialog, snackbars and
 * tablet detection. Progress dialogs are found by the "PROGRESS_DIALOG_TAG" fragment tag. Showing
 * replaces or reshows the tagged dialog, while dismissing waits 250 ms and then repeats until no
 * tagged dialog remains. An IllegalStateException raised while showing or dismissing is logged
 * instead of thrown.
 */
package app.ui.util

import android.app.Activity
import android.content.DialogInterface
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import com.dennis.theweek.us.R
import com.google.android.material.snackbar.Snackbar
import progress.ProgressDialogFragment

/**
 * statusBarColor only takes effect when the window draws system bar backgrounds, so the flag is
 * set first.
 */
fun Activity.applyStatusBarColor(color: Int) {
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    window.statusBarColor = color
}

/**
 * Does nothing when the activity is finishing; otherwise the dismissal runs 250 ms later on the
 * calling thread's looper.
 */
fun AppCompatActivity.dismissProgressDialog() {
    if (!isFinishing) {
        Handler().postDelayed({ dismissProgressDialogNow() }, 250)
    }
}

private fun AppCompatActivity.dismissProgressDialogNow() {
    val progressDialog = findProgressDialog(this.supportFragmentManager)
    progressDialog?.apply {
        try {
            // Dismisses only while the dialog is attached to a live activity. If another tagged
            // dialog is still found afterwards, a new delayed pass is scheduled, so stacked
            // dialogs close one every 250 ms.
            if (isAdded && activity?.isFinishing == false) {
                dismiss()
                if (findProgressDialog(this@dismissProgressDialogNow.supportFragmentManager) != null) {
                    // There are more opened progress dialogs
                    dismissProgressDialog()
                }
            }
        } catch (ex: IllegalStateException) {
            Log.e("AppCompatActivity", "Trying to dismiss progress dialog after onSaveInstanceState has been called")
        }
    }
}

fun AppCompatActivity.showProgressDialog(
    isCancellable: Boolean = true,
    progressMessage: String? = null,
    onCancelListener: DialogInterface? = null
) {
    if (!isFinishing) {
        val progress = findProgressDialog(supportFragmentManager)

        if (progress != null) {
            // An attached dialog is removed and a new one is built from the current arguments. An
            // unattached one is shown again as it is, keeping its earlier message, cancel settings
            // and listener.
            if (progress.isAdded) {
                // Remove and fade out progress dialog
                supportFragmentManager.beginTransaction().remove(progress).commit()
                // Now show up a new one please
                showProgressDialogFragment(supportFragmentManager, isCancellable, progressMessage, onCancelListener)
            } else {
                progress.show(supportFragmentManager, "PROGRESS_DIALOG_TAG")
            }
        } else {
            showProgressDialogFragment(supportFragmentManager, isCancellable, progressMessage, onCancelListener)
        }
    }
}

fun Activity.makeSnackbar(
    message: String,
    duration: Int = Snackbar.LENGTH_LONG,
    maxLines: Int = 5,
    actionText: String? = null,
    listener: View.OnClickListener? = null
): Snackbar? {
    // Returns null when the activity has no content view. The action is set only when a listener
    // is given, with actionText as its label.
    val contentView = findViewById<View>(android.R.id.content)
    return contentView?.let {
        Snackbar.make(contentView, message, duration).apply {
            (view.findViewById<View>(R.id.snackbar_text) as? TextView)?.maxLines = maxLines
            listener?.let {
                this.setAction(actionText, listener)
            }
        }
    }
}

/**
 * Matches on both class and tag, so other dialogs and ProgressDialogFragments with a different tag
 * are ignored; returns the first match.
 */
private fun findProgressDialog(fm: FragmentManager): ProgressDialogFragment? =
    fm.fragments.find { it is ProgressDialogFragment && it.tag == "PROGRESS_DIALOG_TAG" } as? ProgressDialogFragment

private fun showProgressDialogFragment(
    fm: FragmentManager,
    isCancellable: Boolean,
    progressMessage: String?,
    onCancelListener: DialogInterface?
) {
    val dialog = ProgressDialogFragment(
        isCancellable,
        progressMessage,
        onCancelListener
    )
    try {
        dialog.show(fm, "PROGRESS_DIALOG_TAG")
    } catch (ex: IllegalStateException) {
        Log.e("AppCompatActivity", "Trying to dismiss progress dialog after onSaveInstanceState has been called")
    }
}

fun Activity.isTablet() =
    applicationContext.resources.getBoolean(R.bool.zsdk_isTablet)
