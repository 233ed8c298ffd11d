/*
 * Shows a dialog that offers to open the latest issue of a publication, built from an IssueDetail
 * passed through the fragment arguments. The buttons hand work to the injected presenter, and the
 * presenter calls back through the view methods to show or hide loading, to dismiss, or to report
 * errors. Network and unexpected errors are passed to the host activity's listener before the
 * dialog closes. A forbidden download swaps this dialog for a ForbiddenDownloadDialogFragment.
 */
package com.calnovo.app.issue.latestissues.presentation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import app.binding.ReadLatestSubscriptionDialogBinding
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.dennis.theweek.us.R
import com.calnovo.app.home.presentation.view.activity.HomeActivity
import com.calnovo.app.issue.main.presentation.ForbiddenDownloadDialogFragment
import javax.inject.Inject
import issue.IssueDetail
import app.ui.util.dismissProgressDialog
import app.ui.util.loadImageWithDefaults
import app.ui.util.showProgressDialog
import androidx.core.net.toUri

class ReadLatestIssueDialogFragment : BaseLatestIssueDialogFragment(),
    ReadLatestIssueDialogView {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it never holds a destroyed view.
     */
    private var _binding: ReadLatestSubscriptionDialogBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, for example from a presenter
     * callback that arrives late.
     */
    private val binding get() = _binding!!
    /**
     * Stays null when the activity does not implement the listener; error callbacks then only
     * dismiss the dialog.
     */
    private var onReadLatestIssueListener: ReadLatestIssueDialogListener? = null

    /**
     * Must be injected before a button click or a presenter call uses it; otherwise Kotlin throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var presenter: ReadLatestIssuePresenter
    private var issueDetail: IssueDetail? = null

    // Outside the home screen, navigate back home before closing the dialog
    private fun onClickBackHome() {
        if (activity !is HomeActivity) {
            presenter.navigateToBackHome()
        }
        dismiss()
    }

    private fun onClickReadIssue() {
        // If the arguments had no issue detail, the click does nothing.
        issueDetail?.let { presenter.navigateToReadLatestIssue(it) }
    }

    override fun showForbiddenDownloadError(publicationId: Int, issueId: Int) {
        // The new dialog goes on the parent fragment manager, so it still shows after this one is
        // dismissed.
        with(ForbiddenDownloadDialogFragment) {
            newInstance().show(parentFragmentManager, TAG)
        }
        dismiss()
    }

    override fun showLoading(isLoading: Boolean) {
        (activity as? AppCompatActivity)?.showProgressDialog()
    }

    override fun hideLoading() {
        (activity as? AppCompatActivity)?.dismissProgressDialog()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (activity is ReadLatestIssueDialogListener) {
            onReadLatestIssueListener = activity as ReadLatestIssueDialogListener
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set in onCreate, before the dialog window is created, for the alert
        // overlay theme to apply.
        setStyle(STYLE_NORMAL, R.style.Base_ThemeOverlay_AppCompat_Dialog_Alert)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ReadLatestSubscriptionDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onNetworkError() {
        onReadLatestIssueListener?.onNetworkError()
        dismiss()
    }

    override fun onUnexpectedError() {
        onReadLatestIssueListener?.onUnexpectedError()
        dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let {
            // If there are no arguments or no entry under this key, issueDetail stays null and the
            // text fields below receive null.
            issueDetail = it.getParcelable(ARGS_ISSUE_DETAIL)
        }

        with(binding) {
            subcriptionTitleText.text = issueDetail?.publicationName
            subscriptionInfoText.text = getString(
                com.dennis.theweek.us.R.string.multi_subscription_read_latest_issue,
                issueDetail?.publicationName
            )
            issueName.text = issueDetail?.issueName
            // The cover loads only when coverImage is non-null. Its string is parsed with toUri
            // and drawn with corners rounded to the SDK dimension.
            issueDetail?.coverImage?.toUri()?.let {
                subscriptionCover.loadImageWithDefaults(
                    uri = it,
                    RoundedCorners(
                        resources.getDimensionPixelOffset(com.calnovo.sdk.R.dimen.rounded_image_corner)
                    )
                )
            }
            btnBackHome.setOnClickListener { onClickBackHome() }
            btnReadIssue.setOnClickListener { onClickReadIssue() }
        }
    }

    override fun hide() = dismiss()

    companion object {
        val TAG: String = ReadLatestIssueDialogFragment::class.java.simpleName
        const val ARGS_ISSUE_DETAIL = "ISSUE_DETAIL"

        // The issue goes into the arguments rather than a field, so the fragment framework can
        // restore it when it recreates the dialog.
        fun newInstance(issueDetail: IssueDetail): ReadLatestIssueDialogFragment =
            ReadLatestIssueDialogFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARGS_ISSUE_DETAIL, issueDetail)
                }
            }
    }
}
