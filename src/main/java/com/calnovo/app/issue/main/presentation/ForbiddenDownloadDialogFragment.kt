/*
 * Warns that an issue download would use mobile data and offers three buttons. Change settings
 * opens the download-options preferences and closes, download in Wi-Fi just closes, and cancel
 * reports a cancellation and then closes. The listener comes from the host activity or parent
 * fragment at attach, or from the setter, and is told of each close exactly once via closeDialog
 * or onDetach. pageIndex and articleId are optional arguments set through newInstance.
 */
package com.calnovo.app.issue.main.presentation

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import app.ui.util.dismissProgressDialog
import com.dennis.theweek.us.R
import com.calnovo.app.profile.main.navigator.ProfileNavigator
import javax.inject.Inject

class ForbiddenDownloadDialogFragment : ForbiddenDownloadDialogFragmentBase() {

    /**
     * Clearing this after a close stops onDetach from reporting the close a second time.
     */
    private var listener: ForbiddenDownloadDialogListener? = null

    private var pageIndex: Int? = null
    private var articleId: Int? = null

    @Inject lateinit var profileNavigator: ProfileNavigator

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The activity is checked before the parent fragment. If neither implements the interface,
        // a listener given through the setter is kept.
        when {
            context is ForbiddenDownloadDialogListener -> listener = context
            parentFragment != null && parentFragment is ForbiddenDownloadDialogListener -> {
                listener = parentFragment as ForbiddenDownloadDialogListener
            }
        }
    }

    override fun onCreateDialog(bundle: Bundle?): Dialog {
        arguments?.let {
            // containsKey separates a missing argument from a stored 0, since getInt returns 0 for
            // an absent key.
            pageIndex =
                if (it.containsKey(ARGS_PAGE_INDEX)) it.getInt(ARGS_PAGE_INDEX) else null
            articleId =
                if (it.containsKey(ARGS_ARTICLE_ID)) it.getInt(ARGS_ARTICLE_ID) else null
        }

        // The builder's click handlers do nothing. The real actions are attached in the show
        // listener below.
        val dialog = AlertDialog.Builder(requireActivity())
            .setTitle(R.string.download_using_data_popup_title)
            .setMessage(R.string.download_using_data_popup_message)
            .setPositiveButton(R.string.download_using_data_popup_change_settings) { _, _ -> }
            .setNegativeButton(R.string.download_using_data_popup_download_in_wifi) { _, _ -> }
            .setNeutralButton(R.string.download_using_data_popup_cancel) { _, _ -> }
            .create()

        // The buttons are rebound once shown so that clicks don't auto-dismiss the dialog
        dialog.setOnShowListener {
            (this.dialog as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                // Navigation starts before the dialog closes and notifies the listener.
                openChangeSettings()
                closeDialog()
            }
            (this.dialog as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener {
                closeDialog()
            }
            (this.dialog as AlertDialog).getButton(AlertDialog.BUTTON_NEUTRAL).setOnClickListener {
                // The listener gets onDialogCancelIssueSuccess first and then onDialogClosed from
                // closeDialog.
                cancelDownload()
            }
        }

        return dialog
    }

    override fun onDetach() {
        // Unless the host is being recreated, the listener hears of a close not yet reported and is
        // then dropped, so nothing reaches it after detach.
        if (activity?.isChangingConfigurations != true) {
            listener?.onDialogClosed()
        }
        listener = null
        super.onDetach()
    }

    override fun onPause() {
        (activity as AppCompatActivity?)?.dismissProgressDialog()
        super.onPause()
    }

    private fun cancelDownload() {
        listener?.onDialogCancelIssueSuccess()
        closeDialog()
    }

    private fun openChangeSettings() {
        profileNavigator.navigateToDownloadOptionsPreferences()
    }

    private fun closeDialog() {
        // The order is dismiss, notify, then clear the listener, so the later onDetach finds no
        // listener and sends nothing further.
        dismiss()
        listener?.onDialogClosed()
        listener = null
    }

    /**
     * A host activity or parent fragment that implements the interface overrides this value on the
     * next attach.
     */
    fun setForbiddenDownloadDialogListener(listener: ForbiddenDownloadDialogListener) {
        this.listener = listener
    }

    interface ForbiddenDownloadDialogListener {
        fun onDialogCancelIssueSuccess()
        fun onDialogClosed()
    }

    companion object {
        val TAG: String = ForbiddenDownloadDialogFragment::class.java.simpleName

        private const val ARGS_PAGE_INDEX = "PAGE_INDEX"
        private const val ARGS_ARTICLE_ID = "ARGS_ARTICLE_ID"

        /**
         * JvmOverloads gives Java callers the shorter overloads. Null arguments are left out of
         * the Bundle, so onCreateDialog reads them back as null.
         */
        @JvmStatic
        @JvmOverloads
        fun newInstance(
            pageIndex: Int? = null,
            articleId: Int? = null
        ): ForbiddenDownloadDialogFragment {
            val fragment = ForbiddenDownloadDialogFragment()
            Bundle().apply {
                pageIndex?.let { putInt(ARGS_PAGE_INDEX, it) }
                articleId?.let { putInt(ARGS_ARTICLE_ID, it) }
            }.also { fragment.arguments = it }
            return fragment
        }
    }
}
