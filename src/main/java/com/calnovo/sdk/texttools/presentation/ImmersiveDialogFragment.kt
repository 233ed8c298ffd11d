package com.calnovo.sdk.texttools.presentation

import android.app.Dialog
import android.os.Bundle
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * A dialog over a full-screen reader that leaves the reader full screen: its window takes the
 * activity's system bar flags before it gets focus, so the bars don't come back while it is open.
 */
internal open class ImmersiveDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply {
            // Without focus the window can't bring the system bars back when it appears.
            window?.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        }

    override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, tag)
        // The dialog exists only once the transaction has run.
        manager.executePendingTransactions()
        val window = dialog?.window ?: return
        activity?.window?.decorView?.let { window.decorView.systemUiVisibility = it.systemUiVisibility }
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
    }
}
