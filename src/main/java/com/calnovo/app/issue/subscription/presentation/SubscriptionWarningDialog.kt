/*
 * DialogFragment that shows a warning in a layout chosen by the caller, with a title, a message,
 * two button labels and an optional cover image. newInstance packs these into the arguments
 * Bundle, onCreate reads them back into fields, and onCreateDialog inflates the layout and fills
 * whichever known view IDs it contains. Button taps go to a listener set through
 * setSubscriptionWarningDialogListener. That listener is a plain field, not part of the arguments,
 * so a recreated fragment has none until it is set again.
 */
package com.calnovo.app.issue.subscription.presentation

import android.app.Dialog
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.dennis.theweek.us.R
import androidx.core.net.toUri
import app.ui.util.loadImageWithDefaults

class SubscriptionWarningDialog : DialogFragment() {

    /**
     * Stays 0 unless onCreate finds arguments, and it is used as-is as the layout to inflate.
     */
    private var layoutRes: Int = 0
    private var title: String? = null
    private var message: String? = null
    private var positiveButtonText: String? = null
    private var negativeButtonText: String? = null
    private var latestIssueCoverImage: String? = null

    private var dialogListener: SubscriptionWarningDialogListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments every field keeps its default, so the dialog gets no texts and no
        // cover image.
        arguments?.also {
            title = it.getString(TITLE_EXTRA)
            message = it.getString(MESSAGE_EXTRA)
            layoutRes = it.getInt(LAYOUT_RES_EXTRA)
            positiveButtonText = it.getString(TITLE_POSITIVE_BUTTON)
            negativeButtonText = it.getString(TITLE_NEGATIVE_BUTTON)
            latestIssueCoverImage = it.getString(LATEST_ISSUE_COVER_IMAGE_EXTRA)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // activity!! throws when the fragment is not attached to an activity.
        return activity!!.let {
            AlertDialog.Builder(it).apply {
                // The view is inflated without a parent because the AlertDialog hosts it through
                // setView.
                val dialogView = activity?.layoutInflater?.inflate(layoutRes, null)

                // Every lookup is null-safe, so a layout without a given ID simply skips that
                // part, letting one class serve several layouts.
                dialogView?.findViewById<Button>(R.id.btn_positive)?.apply {
                    setOnClickListener {
                        // The fragment itself is passed, so the listener can act on the dialog; a
                        // tap with no listener set does nothing.
                        dialogListener?.onDialogPositiveClick(this@SubscriptionWarningDialog)
                    }
                    text = positiveButtonText
                }
                dialogView?.findViewById<Button>(R.id.btn_cancel)?.apply {
                    setOnClickListener {
                        dialogListener?.onDialogNegativeClick(this@SubscriptionWarningDialog)
                    }
                    text = negativeButtonText
                }
                dialogView?.findViewById<TextView>(R.id.tv_title)?.text = title
                // The message ID comes from the SDK's R class, while the other IDs come from the
                // app's R class.
                dialogView?.findViewById<TextView>(com.calnovo.sdk.R.id.tv_message)?.text = message
                val imageView = dialogView?.findViewById<ImageView>(R.id.iv_cover)
                // The cover loads only when the string is non-null. newInstance always stores a
                // non-null string, so it is null only when arguments are absent. The corner radius
                // is the rounded_image_corner dimension converted to pixels.
                latestIssueCoverImage?.also { coverImage ->
                    imageView?.loadImageWithDefaults(coverImage.toUri(), RoundedCorners(resources.getDimensionPixelOffset(
                        com.calnovo.sdk.R.dimen.rounded_image_corner)))
                }

                setView(dialogView)
            }
        }.create()
    }

    /**
     * Must be called before a button is tapped for the taps to reach anyone, and again after the
     * fragment is recreated.
     */
    fun setSubscriptionWarningDialogListener(subscriptionWarningDialogListener: SubscriptionWarningDialogListener) {
        dialogListener = subscriptionWarningDialogListener
    }

    companion object {

        /**
         * Keys shared by newInstance when writing the arguments and by onCreate when reading them.
         */
        private const val MESSAGE_EXTRA = "MESSAGE_EXTRA"
        private const val TITLE_EXTRA = "TITLE_EXTRA"
        private const val LAYOUT_RES_EXTRA = "LAYOUT_RES_EXTRA"
        private const val TITLE_POSITIVE_BUTTON = "TITLE_POSITIVE_BUTTON"
        private const val TITLE_NEGATIVE_BUTTON = "TITLE_NEGATIVE_BUTTON"
        private const val LATEST_ISSUE_COVER_IMAGE_EXTRA = "LATEST_ISSUE_COVER_IMAGE_EXTRA"

        /**
         * The class's simple name, usable as the fragment tag.
         */
        val TAG: String = SubscriptionWarningDialog::class.java.simpleName

        /**
         * Creates a [SubscriptionWarningDialog] Fragment and return its instance.
         */
        fun newInstance(
            latestIssueCoverImage: String,
            layoutRes: Int,
            title: String,
            message: String,
            positiveButton: String,
            negativeButton: String
        ): SubscriptionWarningDialog {
            val subscriptionWarningDialog = SubscriptionWarningDialog()

            val extras = Bundle().also {
                it.putString(LATEST_ISSUE_COVER_IMAGE_EXTRA, latestIssueCoverImage)
                it.putInt(LAYOUT_RES_EXTRA, layoutRes)
                it.putString(MESSAGE_EXTRA, message)
                it.putString(TITLE_EXTRA, title)
                it.putString(TITLE_POSITIVE_BUTTON, positiveButton)
                it.putString(TITLE_NEGATIVE_BUTTON, negativeButton)
            }
            // The values travel in arguments, not fields, because the framework keeps a fragment's
            // arguments when it recreates the fragment, and onCreate reads them from there.
            subscriptionWarningDialog.arguments = extras

            return subscriptionWarningDialog
        }
    }

    /**
     * Interface for callbacks on subscription dialog buttons.
     */
    interface SubscriptionWarningDialogListener {
        /**
         * Both callbacks receive the dialog that was tapped.
         */
        fun onDialogPositiveClick(dialog: DialogFragment?)
        fun onDialogNegativeClick(dialog: DialogFragment?)
    }
}
