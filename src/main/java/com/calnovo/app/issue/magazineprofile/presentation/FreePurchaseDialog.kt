package com.calnovo.app.issue.magazineprofile.presentation

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.binding.DialogFreePurchaseBinding
import app.ui.util.loadImageWithDefaults
import androidx.core.net.toUri
import issue.IssueDetail
import com.dennis.theweek.us.R

/**
 * This dialog shows the free purchase information
 */
class FreePurchaseDialog : DialogFragment() {

    private var _binding: DialogFreePurchaseBinding? = null
    /**
     * Throws if read before onCreateDialog has set _binding.
     */
    private val binding: DialogFreePurchaseBinding get() = _binding!!

    /**
     * Stays null unless the host Context implements Listener. In that case the positive button
     * only dismisses.
     */
    private var listener: Listener? = null

    // Interface to communicate with the activity
    interface Listener {
        fun onFreePurchasePositiveButtonClicked()
    }

    companion object {
        const val EXTRA_ISSUE_DETAIL = "EXTRA_ISSUE_DETAIL"

        val TAG: String = FreePurchaseDialog::class.java.name

        /**
         * Creates a new [FreePurchaseDialog]
         * @param issueDetail the [IssueDetail] to be displayed in the dialog
         */
        fun newInstance(
            issueDetail: IssueDetail,
        ): FreePurchaseDialog {
            val dialog = FreePurchaseDialog()
            val args = Bundle().apply {
                // Kept in the arguments Bundle so the fragment can restore the issue when it is
                // recreated.
                putParcelable(EXTRA_ISSUE_DETAIL, issueDetail)
            }
            dialog.arguments = args
            return dialog
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // make the view using ViewBinding
        _binding = DialogFreePurchaseBinding.inflate(LayoutInflater.from(context))

        val dialog = AlertDialog.Builder(requireActivity())
            .setView(binding.root)
            .create()

        // don't cancel the dialog when touching outside of it
        dialog.setCanceledOnTouchOutside(false)

        return dialog
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is Listener)
            listener = context
    }

    /**
     * onCreateDialog has already built the binding by now. Listeners are set again on each start,
     * which simply replaces the previous ones.
     */
    override fun onStart() {
        super.onStart()

        // let's setup the button listeners
        setupListeners()

        // show the issue details
        arguments?.apply {
            (getParcelable<Parcelable>(EXTRA_ISSUE_DETAIL) as? IssueDetail)?.also { magazine ->
                // let's show the magazine cover
                magazine.coverImage?.let { binding.ivCover.loadImageWithDefaults(it.toUri()) }

                // If the argument is missing or not an IssueDetail, the cover and texts are left
                // unfilled.
                binding.tvPublicationName.text = magazine.publicationName
                binding.tvTitle.text = getString(R.string.title_free_purchase_information, magazine.issueName)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        listener = null // destroy listener
    }

    private fun setupListeners() {
        // positive button logic
        binding.buttonPositive.setOnClickListener {
            // trigger the callback first and then dismiss the dialog
            listener?.onFreePurchasePositiveButtonClicked()
            // The listener runs while the dialog is still showing. Any work it starts must not
            // rely on this dialog staying open.
            dismiss()
        }

        // negative button logic. Simply dismiss this
        binding.buttonNegative.setOnClickListener {
            dismiss()
        }
    }
}
