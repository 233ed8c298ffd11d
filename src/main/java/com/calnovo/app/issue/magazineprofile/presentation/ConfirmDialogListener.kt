/*
 * Adapts an optional accept callback to the subscription warning dialog's listener: the positive
 * button runs the callback and then dismisses, while the negative button only dismisses.
 */
package com.calnovo.app.issue.magazineprofile.presentation

import androidx.fragment.app.DialogFragment
import com.calnovo.app.issue.subscription.presentation.SubscriptionWarningDialog

class ConfirmDialogListener(private val onAccept: (() -> Unit)?) :
    SubscriptionWarningDialog.SubscriptionWarningDialogListener {

    override fun onDialogPositiveClick(dialog: DialogFragment?) {
        // With a null callback, accept acts like cancel.
        onAccept?.invoke()
        dialog?.dismiss()
    }

    override fun onDialogNegativeClick(dialog: DialogFragment?) {
        dialog?.dismiss()
    }
}
