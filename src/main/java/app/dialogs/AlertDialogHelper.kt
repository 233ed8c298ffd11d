/*
 * Builds and immediately shows AndroidX alert dialogs on the injected Activity. The four public
 * methods differ in whether the message is a string resource or literal text and whether cancel
 * and neutral buttons are offered, and all of them funnel into one builder. Any button handler
 * left unset falls back to a shared listener that just cancels the dialog.
 */
package app.dialogs

import android.app.Activity
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import javax.inject.Inject

class AlertDialogHelper @Inject constructor(private val activity: Activity) {
    /**
     * Shared default for every unset button handler; it ignores which button fired and simply
     * cancels the dialog.
     */
    private val cancelListener = DialogInterface.OnClickListener { dialog, which -> cancelDialog(dialog, which) }

    private fun cancelDialog(dialog: DialogInterface, which: Int) {
        dialog.cancel()
    }

    /**
     * The title, negative button and neutral button are added only when their ids are non-null, so
     * passing null leaves them out, while the positive button is always present. show() both
     * creates and displays the dialog, so callers get back an instance that is already visible.
     */
    private fun createDialog(title: Int?, message: String?, positiveButtonTextResourceId: Int, positiveHandler: DialogInterface.OnClickListener,
                             cancelable: Boolean, negativeButtonTextResourceId: Int?, negativeHandler: DialogInterface.OnClickListener, neutralButtonTextResourceId: Int?,
                             neutralHandler: DialogInterface.OnClickListener): AlertDialog =
            AlertDialog.Builder(activity)
                    .setMessage(message)
                    .setPositiveButton(positiveButtonTextResourceId, positiveHandler)
                    .setCancelable(cancelable)
                    .apply {
                        title?.let { setTitle(it) }
                        negativeButtonTextResourceId?.let { setNegativeButton(it, negativeHandler) }
                        neutralButtonTextResourceId?.let { setNeutralButton(it, neutralHandler) }
                    }.show()

    /**
     * Looks up the message resource through the Activity before building. The negative id is
     * non-nullable and defaults to Cancel, so this variant always shows a cancel button, while the
     * neutral button appears only if an id is given.
     */
    fun showResourceDialog(message: Int, titleResourceId: Int? = null, positiveButtonTextResourceId: Int = android.R.string.ok, negativeButtonTextResourceId: Int = android.R.string.cancel,
                           neutralButtonTextResourceId: Int? = null, positiveHandler: DialogInterface.OnClickListener = cancelListener, negativeHandler: DialogInterface.OnClickListener = cancelListener,
                           neutralHandler: DialogInterface.OnClickListener = cancelListener, cancelable: Boolean = true): AlertDialog =
            createDialog(titleResourceId, activity.getString(message), positiveButtonTextResourceId, positiveHandler, cancelable,
                    negativeButtonTextResourceId, negativeHandler, neutralButtonTextResourceId, neutralHandler)

    /**
     * Same as showResourceDialog, except that the message text is used as passed instead of being
     * looked up.
     */
    fun showDialog(message: String, titleResourceId: Int? = null, positiveButtonTextResourceId: Int = android.R.string.ok, negativeButtonTextResourceId: Int = android.R.string.cancel,
                   neutralButtonTextResourceId: Int? = null, positiveHandler: DialogInterface.OnClickListener = cancelListener, negativeHandler: DialogInterface.OnClickListener = cancelListener,
                   neutralHandler: DialogInterface.OnClickListener = cancelListener, cancelable: Boolean = true): AlertDialog =
            createDialog(titleResourceId, message, positiveButtonTextResourceId,
                    positiveHandler, cancelable, negativeButtonTextResourceId, negativeHandler, neutralButtonTextResourceId, neutralHandler)

    /**
     * Single-button variant: null negative and neutral ids leave only the positive button, and the
     * created dialog is not returned to the caller.
     */
    fun showResourceMessage(message: Int, titleResourceId: Int? = null, positiveButtonTextResourceId: Int = android.R.string.ok, positiveHandler: DialogInterface.OnClickListener = cancelListener,
                            cancelable: Boolean = true) {
        createDialog(titleResourceId, activity.getString(message), positiveButtonTextResourceId,
                positiveHandler, cancelable, null, cancelListener, null, cancelListener)
    }

    /**
     * Literal-text counterpart of showResourceMessage.
     */
    fun showMessage(message: String, titleResourceId: Int? = null, positiveButtonTextResourceId: Int = android.R.string.ok, positiveHandler: DialogInterface.OnClickListener = cancelListener,
                    cancelable: Boolean = true) {
        createDialog(titleResourceId, message, positiveButtonTextResourceId,
                positiveHandler, cancelable, null, cancelListener, null, cancelListener)
    }
}
